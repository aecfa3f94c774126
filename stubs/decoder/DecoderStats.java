// Stand-in for media2-exoplayer's DecoderCounters under the name R8 gave it (the merged lambda only locks it).
package decoder;

public class DecoderStats {
}
