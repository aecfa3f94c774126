// Stand-in for a Play-services ads internal proto enum verifier (not served): accepts every value.
package app.ads;

public final class ItemTypeVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new ItemTypeVerifier();

    @Override
    public boolean isValid(int value) {
        return true;
    }
}
