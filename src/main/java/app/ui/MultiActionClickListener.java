/*
 * Routes a click to one of six screen actions, chosen by the kind code that each constructor sets
 * for its target type. The actions are forwarding to a FadeOverlayController, opening the privacy
 * policy link, dismissing the about screen, the camera flow with its permission check, going back
 * from a save screen, and logging then sharing a saved result bitmap.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import app.ads.MapUtils;

import app.clicks.StandAloneSaleFragment;
import app.feedback.AboutFragment;
import app.resources.LinkStrings;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;
import com.zalrirel.facie.R;

import app.binding.EditorBinding;
import device.BitmapSaver;
import device.ShareSender;
import analytics.AnalyticsLogger;
import app.util.ParamPair;

import java.util.Locale;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and each constructor fixes it, from 0 for
     * FadeOverlayController to 5 for SaveShareFragmentNew.
     */
    public final int kind;
    /**
     * The object the action runs on. onClick casts it to the type that matches kind, so the two
     * must stay paired or the cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FadeOverlayController.onButtonClick((FadeOverlayController) this.target, view);
                return;
            case 1:
                StandAloneSaleFragment standAloneSaleFragment = (StandAloneSaleFragment) this.target;
                // checkNotNullParameter throws NullPointerException naming this$0 if the target is
                // null.
                Intrinsics.checkNotNullParameter(standAloneSaleFragment, "this$0");
                standAloneSaleFragment.logEvent("privacyPolicyClicked");
                // After logging the event, opens the privacy policy link from the string resource
                // with an ACTION_VIEW intent.
                standAloneSaleFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(standAloneSaleFragment.getString(LinkStrings.privacy_policy_url))));
                return;
            case 2:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                aboutFragment.dismiss();
                return;
            case 3:
                ChooserBottomSheetDialog chooserBottomSheetDialog = (ChooserBottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(chooserBottomSheetDialog, "this$0");
                chooserBottomSheetDialog.getAnalyticsLogger().log("cameraButtonClicked", null);
                // Without the camera permissions, it asks for them with the dialog's request code
                // and returns, so the picture intent is sent only when they are already held.
                if (!chooserBottomSheetDialog.hasPermissions(chooserBottomSheetDialog.requireContext(), chooserBottomSheetDialog.cameraPermissions)) {
                    String[] permissions = chooserBottomSheetDialog.cameraPermissions;
                    int requestCode = chooserBottomSheetDialog.PERMISSION_REQUEST_CODE;
                    // Requesting permissions needs an attached fragment, or it throws
                    // IllegalStateException.
                    chooserBottomSheetDialog.requestPermissions(permissions, requestCode);
                    return;
                }
                Log.d("Realm", "Dispatching ");
                chooserBottomSheetDialog.dispatchTakePictureIntent();
                return;
            case 4:
                SaveShareFragment saveShareFragment = (SaveShareFragment) this.target;
                Intrinsics.checkNotNullParameter(saveShareFragment, "this$0");
                // Back press goes through the host activity, and requireActivity throws
                // IllegalStateException if the fragment is not attached.
                saveShareFragment.requireActivity().onBackPressed();
                return;
            default:
                // Kind 5 and any unlisted value land here, so the target must be a
                // SaveShareFragmentNew.
                SaveShareFragmentNew saveShareFragmentNew = (SaveShareFragmentNew) this.target;
                Intrinsics.checkNotNullParameter(saveShareFragmentNew, "this$0");
                EditorBinding editorBinding = saveShareFragmentNew.binding;
                // checkNotNull throws NullPointerException if the binding is null.
                Intrinsics.checkNotNull(editorBinding);
                // When the photo button is checked, logs the share effect name, device language
                // and orientation, then saves and shares the result bitmap.
                if (editorBinding.toggleGroup.getCheckedButtonId() == R.id.photo_button) {
                    AnalyticsLogger photoLogger = saveShareFragmentNew.getAnalytics();
                    // The three slots are filled in order with effect name, locale language and
                    // orientation, then turned into a map for the event.
                    ParamPair[] photoParams = new ParamPair[3];
                    ShareEffectDM photoEffect = saveShareFragmentNew.activeShare;
                    if (photoEffect != null) {
                        photoParams[0] = new ParamPair("photoShareEffectName", photoEffect.getName());
                        photoParams[1] = new ParamPair("photoShareLocale", Locale.getDefault().getLanguage());
                        ShareEffectDM photoOrientationEffect = saveShareFragmentNew.activeShare;
                        if (photoOrientationEffect != null) {
                            photoParams[2] = new ParamPair("photoShareOrientation", saveShareFragmentNew.getOrientation(photoOrientationEffect));
                            photoLogger.log("nativeSharePhotoButtonClicked", MapUtils.mapOf(photoParams));
                            ShareSender photoSender = saveShareFragmentNew.getShareSender();
                            BitmapSaver photoSaver = saveShareFragmentNew.getBitmapSaver();
                            Bitmap photoBitmap = saveShareFragmentNew.resultBitmap;
                            Intrinsics.checkNotNull(photoBitmap);
                            // Saves the bitmap with share and the current time in milliseconds as
                            // arguments. checkNotNull stops with NullPointerException if no Uri
                            // comes back, so nothing is shared.
                            Uri photoUri = photoSaver.saveBitmap(photoBitmap, "share", String.valueOf(System.currentTimeMillis()));
                            Intrinsics.checkNotNull(photoUri);
                            photoSender.share(photoUri);
                            return;
                        }
                        // A null activeShare ends in UninitializedPropertyAccessException naming
                        // the property, and the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                    throw null;
                }
                // For any other checked button, the same parameters are logged under the same
                // event name, and the result bitmap is saved and shared the same way.
                AnalyticsLogger logger = saveShareFragmentNew.getAnalytics();
                ParamPair[] params = new ParamPair[3];
                ShareEffectDM effect = saveShareFragmentNew.activeShare;
                if (effect != null) {
                    params[0] = new ParamPair("photoShareEffectName", effect.getName());
                    params[1] = new ParamPair("photoShareLocale", Locale.getDefault().getLanguage());
                    ShareEffectDM orientationEffect = saveShareFragmentNew.activeShare;
                    if (orientationEffect != null) {
                        params[2] = new ParamPair("photoShareOrientation", saveShareFragmentNew.getOrientation(orientationEffect));
                        logger.log("nativeSharePhotoButtonClicked", MapUtils.mapOf(params));
                        ShareSender sender = saveShareFragmentNew.getShareSender();
                        BitmapSaver saver = saveShareFragmentNew.getBitmapSaver();
                        // resultBitmap must be set before this click, or checkNotNull throws
                        // NullPointerException.
                        Bitmap bitmap = saveShareFragmentNew.resultBitmap;
                        Intrinsics.checkNotNull(bitmap);
                        Uri uri = saver.saveBitmap(bitmap, "share", String.valueOf(System.currentTimeMillis()));
                        Intrinsics.checkNotNull(uri);
                        sender.share(uri);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                    throw null;
                }
                // Same failure as above when activeShare is null at the first read.
                Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                throw null;
        }
    }

    /**
     * Camera action of a ChooserBottomSheetDialog.
     */
    public MultiActionClickListener(ChooserBottomSheetDialog target) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * Back action of a SaveShareFragment.
     */
    public MultiActionClickListener(SaveShareFragment target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Native share of a SaveShareFragmentNew result.
     */
    public MultiActionClickListener(SaveShareFragmentNew target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Privacy policy link of a StandAloneSaleFragment.
     */
    public MultiActionClickListener(StandAloneSaleFragment target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Dismiss action of an AboutFragment.
     */
    public MultiActionClickListener(AboutFragment target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Forwards the click and its view to FadeOverlayController.onButtonClick.
     */
    public MultiActionClickListener(FadeOverlayController target) {
        this.kind = 0;
        this.target = target;
    }
}
