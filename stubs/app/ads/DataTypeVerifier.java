// Stand-in for a Play-services ads internal proto enum verifier (not served): accepts every value.
package app.ads;

public final class DataTypeVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new DataTypeVerifier();

    @Override
    public boolean isValid(int value) {
        return true;
    }
}
