/*
 * Adds no behaviour of its own: its only member is a constructor that passes all four arguments to
 * ClickListener, so both listeners run the same NativeAdClickListener code.
 */
package ad.express;

import android.content.Context;

import androidx.annotation.NonNull;

import model.AdData;

/**
 * The listener for clicks on an express ad's creative (its call-to-action), which ExpressAdImpl keeps apart from the
 * plain click listener; it handles the click the same way.
 */
public class ClickCreativeListener extends ClickListener {
    public ClickCreativeListener(@NonNull Context context, @NonNull AdData adData, @NonNull String adTag, int adType) {
        super(context, adData, adTag, adType);
    }
}
