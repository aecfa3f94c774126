/*
 * Adds nothing to NativeAdClickListener: it is abstract, so it is only used through subclasses,
 * and its constructor forwards all four arguments unchanged.
 */
package ads.click;

import android.content.Context;

import androidx.annotation.NonNull;

import model.AdData;

/**
 * The Pangle click listener under the name RewardActivityClickListener extends: NativeAdClickListener.
 */
public abstract class BaseAdClickListener extends NativeAdClickListener {
    public BaseAdClickListener(@NonNull Context context, @NonNull AdData adData, @NonNull String adTag, int adType) {
        super(context, adData, adTag, adType);
    }
}
