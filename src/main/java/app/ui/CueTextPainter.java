/*
 * Paints one subtitle cue onto a Canvas, either as laid-out text with an optional window
 * background and edge effect or as a bitmap scaled into a rectangle. The constructor reads line
 * spacing from the theme and sizes edge effects from screen density. Callers then fill the public
 * fields, either both StaticLayouts or the bitmap with its rectangle, before calling drawCue.
 * textPaint is reused across draws, so drawCue clears its shadow afterwards.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.Objects;

public final class CueTextPainter {
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public final float outlineWidth;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;

    /**
     * The text branch draws nothing unless both this and outlineLayout are set.
     */
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;

    public int windowColor, textColor;
    public int edgeColor;
    // 1 = outline, 2 = drop shadow, 3 = raised, 4 = depressed
    public int edgeType;
    public int backgroundColor;
    public int translateX, translateY;
    public int horizontalPadding;
    public int boundsLeft, boundsTop, boundsRight, boundsBottom;
    public float lineHeight;
    public float positionX, positionY;
    public int textSizeType;
    public float textSize;
    public float scaledTextSize;
    public float bottomPaddingFraction;
    public float fractionalLine;
    public int positionAnchor;

    public int alignment;
    public Layout.Alignment alignmentEnum;
    public Bitmap bitmap;
    public Rect bitmapRect;

    public CharSequence text;

    public final float shadowRadius, shadowOffset;


    public CueTextPainter(Context context) {
        // A null AttributeSet with zero default style reads both attributes from the theme;
        // missing values fall back to 0 extra pixels and a multiplier of 1.
        TypedArray a = context.obtainStyledAttributes(null, new int[] {
                android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier
        }, 0, 0);

        lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = a.getFloat(1, 1);
        a.recycle();

        // Scales 2 dp to whole pixels: at 480 dpi, 2 × 480 / 160 = 6; at 420 dpi, 5.25 rounds to
        // 5. Shadow radius and offset reuse this width.
        outlineWidth = Math.round((2.0F
                * context.getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
        shadowRadius = outlineWidth;
        shadowOffset = shadowRadius;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    // --- The actual drawing process
    public final void drawCue(final Canvas canvas, final boolean applyEmbeddedStyles) {
        if (applyEmbeddedStyles) {
            final StaticLayout cueTextLayout = textLayout;
            final StaticLayout cueOutlineLayout = outlineLayout;
            if (cueTextLayout == null || cueOutlineLayout == null) {
                return;
            }

            int saveCount = canvas.save();
            canvas.translate(translateX, translateY);

            // Draw the window color rectangle
            if (Color.alpha(windowColor) > 0) {
                backgroundPaint.setColor(windowColor);

                // The window covers the layout plus horizontalPadding on each side, measured from
                // the translated origin.
                canvas.drawRect(-horizontalPadding, 0, cueTextLayout.getWidth() + horizontalPadding,
                        cueTextLayout.getHeight(), backgroundPaint);
            }

            if (edgeType == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(outlineWidth);
                textPaint.setColor(edgeColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The outline layout is stroked in the edge colour first, so the filled text drawn
                // later covers it except at the rim.
                cueOutlineLayout.draw(canvas);
            } else if (edgeType == 2) {
                textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, edgeColor);
            } else if (edgeType == 3
                    || edgeType == 4) {
                boolean raised = edgeType == 3;
                int colorUp = raised ? Color.WHITE : edgeColor;
                int colorDown = raised ? edgeColor : Color.WHITE;
                // With shadowRadius 6, offset is 3: the outline layout gets a shadow 3 px up-left
                // in colorUp, then the text gets one 3 px down-right in colorDown; raised puts
                // white above, depressed below.
                float offset = shadowRadius / 2f;
                textPaint.setColor(textColor);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
                cueOutlineLayout.draw(canvas);
                textPaint.setShadowLayer(shadowRadius, offset, offset, colorDown);
            }

            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            cueTextLayout.draw(canvas);
            // Clears any shadow set above so it does not carry into the next cue drawn with this
            // paint.
            textPaint.setShadowLayer(0, 0, 0, 0);

            canvas.restoreToCount(saveCount);
        } else {
            // Throws NullPointerException if either field is unset; a null source rectangle
            // stretches the whole bitmap into bitmapRect, filtered for smooth scaling.
            Objects.requireNonNull(bitmapRect);
            Objects.requireNonNull(bitmap);

            canvas.drawBitmap(bitmap, null, bitmapRect, bitmapPaint);
        }


    }
}
