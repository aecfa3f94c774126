// Stand-in for the Pangle SDK's internal TTRatingBar (the Pangle SDK is not served): a row of star images,
// filled ones first, then empty ones, laid out again by a().
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TTRatingBar extends LinearLayout {
    private int starEmptyNum;
    private int starFillNum;
    private int starImageWidth;
    private int starImageHeight;
    private int starImagePadding;

    public TTRatingBar(Context context) {
        super(context);
    }

    public TTRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarEmptyNum(int starEmptyNum) {
        this.starEmptyNum = starEmptyNum;
    }

    public void setStarFillNum(int starFillNum) {
        this.starFillNum = starFillNum;
    }

    public void setStarImageWidth(int starImageWidth) {
        this.starImageWidth = starImageWidth;
    }

    public void setStarImageHeight(int starImageHeight) {
        this.starImageHeight = starImageHeight;
    }

    public void setStarImagePadding(int starImagePadding) {
        this.starImagePadding = starImagePadding;
    }

    /** The SDK's own (obfuscated) name for laying out the stars. */
    public void a() {
        removeAllViews();
        for (int i = 0; i < starFillNum + starEmptyNum; i++) {
            ImageView star = new ImageView(getContext());
            star.setSelected(i < starFillNum);
            LayoutParams params = new LayoutParams(starImageWidth, starImageHeight);
            params.rightMargin = starImagePadding;
            addView(star, params);
        }
    }
}
