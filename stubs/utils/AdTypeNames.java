// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the tag name of an ad type.
package utils;

public final class AdTypeNames {
    private AdTypeNames() {
    }

    public static String getName(int adType) {
        switch (adType) {
            case 1:
                return "banner_ad";
            case 2:
                return "interaction";
            case 5:
                return "embeded_ad";
            default:
                return "embeded_ad";
        }
    }
}
