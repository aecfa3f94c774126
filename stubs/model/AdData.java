// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the ad's material data as the click listeners read it.
package model;

public class AdData {
    public boolean tagEnabled;
    public MaterialInfo materialInfo;
    public String deepLink;
    public NativeMaterial nativeMaterial;
    public boolean playable;

    public boolean isPlayable() {
        return playable;
    }

    public static class MaterialInfo {
        public int type;
    }

    public static class NativeMaterial {
        public String url;
    }
}
