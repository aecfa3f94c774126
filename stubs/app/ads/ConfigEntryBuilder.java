// Stand-in for the Play-services ads internal builder of an AdRequestMessage entry (not served).
package app.ads;

public class ConfigEntryBuilder {
    public Object build() {
        return new Object();
    }
}
