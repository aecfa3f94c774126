/*
 * Routes a click to one of five screen actions by the kind code its constructor sets. The actions
 * are forwarding to a FadeOverlayController, closing a sale screen, an about screen's action
 * button, picking an image from the gallery, or sharing the saved result bitmap to WhatsApp
 * through a chooser after logging analytics.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ads.MapUtils;

import app.clicks.StandAloneSaleFragment;
import app.feedback.AboutFragment;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

import app.faces.ShareHelper;
import device.BitmapSaver;
import analytics.AnalyticsLogger;
import app.util.ParamPair;

import java.util.Locale;
import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch and must match the target's type; kind 4 and any unlisted value
     * fall to the default branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FadeOverlayController.onButtonClick((FadeOverlayController) this.target, view);
                return;
            case 1:
                StandAloneSaleFragment standAloneSaleFragment = (StandAloneSaleFragment) this.target;
                Intrinsics.checkNotNullParameter(standAloneSaleFragment, "this$0");
                // The event is logged first, then closeScreen runs.
                standAloneSaleFragment.logEvent("closeButtonClicked");
                standAloneSaleFragment.closeScreen();
                return;
            case 2:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                aboutFragment.onActionButtonClicked();
                return;
            case 3:
                ChooserBottomSheetDialog chooserBottomSheetDialog = (ChooserBottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(chooserBottomSheetDialog, "this$0");
                // Builds a GET_CONTENT intent for any image type and shows it in a system chooser
                // titled Select Picture.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                chooserBottomSheetDialog.getAnalyticsLogger().log("galleryButtonClicked", null);
                // The picked image comes back through the dialog's activity result with request
                // code 1022, so the result handling has to use the same code.
                chooserBottomSheetDialog.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1022);
                return;
            default:
                SaveShareFragmentNew saveShareFragmentNew = (SaveShareFragmentNew) this.target;
                Intrinsics.checkNotNullParameter(saveShareFragmentNew, "this$0");
                AnalyticsLogger logger = saveShareFragmentNew.getAnalytics();
                // Parameters go in order as effect name, device language and orientation. A null
                // activeShare at either read throws UninitializedPropertyAccessException.
                ParamPair[] params = new ParamPair[3];
                ShareEffectDM effect = saveShareFragmentNew.activeShare;
                if (effect != null) {
                    params[0] = new ParamPair("photoShareEffectName", effect.getName());
                    params[1] = new ParamPair("photoShareLocale", Locale.getDefault().getLanguage());
                    ShareEffectDM orientationEffect = saveShareFragmentNew.activeShare;
                    if (orientationEffect != null) {
                        params[2] = new ParamPair("photoShareOrientation", saveShareFragmentNew.getOrientation(orientationEffect));
                        logger.log("whatappPhotoButtonClicked", MapUtils.mapOf(params));
                        // The share helper comes from a lazy holder and is created on the first
                        // getValue.
                        ShareHelper shareHelper = (ShareHelper) saveShareFragmentNew.shareHelperLazy.getValue();
                        BitmapSaver bitmapSaver = saveShareFragmentNew.getBitmapSaver();
                        Bitmap bitmap = saveShareFragmentNew.resultBitmap;
                        Intrinsics.checkNotNull(bitmap);
                        // The bitmap is saved with share and the current time in milliseconds. A
                        // null bitmap or a null Uri throws NullPointerException before any intent
                        // is built.
                        Uri uri = bitmapSaver.saveBitmap(bitmap, "share", String.valueOf(System.currentTimeMillis()));
                        Intrinsics.checkNotNull(uri);
                        Objects.requireNonNull(shareHelper);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        // setPackage limits the SEND intent to the WhatsApp package, and the
                        // stream extra carries the saved image Uri.
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        // Starts the chooser titled Share to from the helper's context.
                        shareHelper.context.startActivity(Intent.createChooser(shareIntent, "Share to"));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                    // Unreachable, because the call above always throws.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                throw null;
        }
    }

    /**
     * Gallery picker of a ChooserBottomSheetDialog.
     */
    public ShareClickListener(ChooserBottomSheetDialog target) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * WhatsApp share of a SaveShareFragmentNew.
     */
    public ShareClickListener(SaveShareFragmentNew target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Close action of a StandAloneSaleFragment.
     */
    public ShareClickListener(StandAloneSaleFragment target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Action button of an AboutFragment.
     */
    public ShareClickListener(AboutFragment target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Forwards to FadeOverlayController.onButtonClick.
     */
    public ShareClickListener(FadeOverlayController target) {
        this.kind = 0;
        this.target = target;
    }
}
