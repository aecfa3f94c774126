// Stand-in for the Pangle SDK's TTDislikeDialogAbstract (the Pangle SDK is not served): the app's own dislike dialog,
// handed the ad it is shown for.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

import model.AdData;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public AdData adData;

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public void setMaterialMeta(AdData adData) {
        this.adData = adData;
    }
}
