// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the ad's material data as the click listeners
// and the express ad (ad/express/ExpressAdImpl) read it.
package model;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import meta.AppInfo;

public class AdData {
    public boolean tagEnabled;
    public MaterialInfo materialInfo;
    public String deepLink;
    public NativeMaterial nativeMaterial;
    public boolean playable;
    /** The slot's JSON ("slot_type", "slot_value"), read by utils.AdTypeNames. */
    public String slotInfo;
    public int imageMode;
    public int interactionType;
    public String title;
    public String description;
    public String source;
    public String buttonText;
    public Image icon;
    public List<Image> imageList = new ArrayList<>();
    public AppInfo appInfo;
    public boolean hasExtra;
    public List<FilterWord> filterWords;
    public Map<String, Object> mediaExtraInfo;

    public boolean isPlayable() {
        return playable;
    }

    public static class MaterialInfo {
        public int type;
    }

    public static class NativeMaterial {
        public String url;
    }

    public static class Image {
        public String url;
    }
}
