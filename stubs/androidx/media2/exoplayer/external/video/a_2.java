// Stand-in for media2-exoplayer's VideoRendererEventListener under the name R8 gave it: a_3 is its EventDispatcher,
// whose b is the listener and u its onVideoDisabled (these names are not in the served media2 1.0.1).
package androidx.media2.exoplayer.external.video;

public interface a_2 {
    void u(decoder.DecoderStats counters);

    class a_3 {
        public a_2 b;
    }
}
