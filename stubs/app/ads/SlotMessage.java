// Stand-in for a Play-services ads internal proto message (not served).
package app.ads;

public final class SlotMessage {
}
