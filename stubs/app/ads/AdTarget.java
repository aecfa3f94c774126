// Stand-in for a Play-services ads internal type held by app.internal.adapters.TaggedAdapter (not served).
package app.ads;

public class AdTarget {
}
