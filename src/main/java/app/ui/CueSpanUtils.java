/*
 * Normalizes cue text size: resetSpans clears a builder's size and strips size spans, and
 * scaleByUnit turns a size given with a unit code into pixels, treating -Float.MAX_VALUE as unset.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.text.Cue;

import java.util.Objects;

public final class CueSpanUtils {

    // Clears the text size settings and strips size spans from the text.
    public static void resetSpans(Cue.Builder builder) {
        // -3.4028235E38F equals -Float.MAX_VALUE, the value scaleByUnit passes through untouched
        // as unset.
        builder.setTextSize(-3.4028235E38F, Integer.MIN_VALUE);

        if (builder.getText() instanceof Spanned) {
            // A Spanned that is not Spannable is read-only, so it is copied into a SpannableString
            // before spans are removed; non-Spanned text, including null, is left as is.
            if (!(builder.getText() instanceof Spannable)) {
                builder.setText(SpannableString.valueOf(builder.getText()));
            }
            CharSequence text = builder.getText();
            Objects.requireNonNull(text);
            Spannable spannableText = (Spannable) text;
            Object[] spans = spannableText.getSpans(0, spannableText.length(), Object.class);
            for (Object span : spans) {
                // Only size spans go; colour, style and any other spans stay.
                boolean isRemovable = span instanceof AbsoluteSizeSpan
                        || span instanceof RelativeSizeSpan;

                if (isRemovable) {
                    spannableText.removeSpan(span);
                }
            }
        }
    }

    public static float scaleByUnit(int valueType, float value, int bounds_width, int bounds_height) {
        if (value == -3.4028235E38F)
            return value;
        // Example: type 0 with value 0.05 and height 1080 gives about 54; type 1 uses width, type
        // 2 keeps the value, any other type yields the unset marker.
        switch (valueType) {
            case 0:
                value *= bounds_height;
                break;
            case 1:
                value *= bounds_width;
                break;
            case 2:
                break;
            default:
                return -3.4028235E38F;
        }
        return value;
    }
}
