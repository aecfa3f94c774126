// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the tag name of an ad type and back, the slot
// values an ad's slot JSON carries, and the SDK's shared executor.
package utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdTypeNames {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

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

    public static int resolveType(String tag) {
        if ("banner_ad".equals(tag)) {
            return 1;
        }
        if ("interaction".equals(tag)) {
            return 2;
        }
        return 5;
    }

    public static int parseSlotType(String slotInfo) {
        return readInt(slotInfo, "slot_type");
    }

    public static int parseSlotValue(String slotInfo) {
        return readInt(slotInfo, "slot_value");
    }

    // No slot JSON, or no such key in it, gives 0.
    private static int readInt(String slotInfo, String key) {
        if (slotInfo == null) {
            return 0;
        }
        try {
            return new JSONObject(slotInfo).optInt(key, 0);
        } catch (JSONException e) {
            return 0;
        }
    }
}
