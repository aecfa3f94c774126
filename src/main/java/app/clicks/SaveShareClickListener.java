/*
 * Handles two clicks. With classId 0, the stand-alone sale fragment logs "otherPlansClicked" and
 * updates its plan. With classId 1, the save-and-share screen shares its result to Facebook. The
 * toggle group decides which share runs: the photo button shares the result bitmap as a photo, and
 * any other checked button shares a saved video file. Both share paths first log an event with the
 * active effect, the device language and the orientation, and the video path adds speed and
 * boomerang settings. Both share dialogs are built from the fragment itself.
 */
package app.clicks;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.ads.MapUtils;
import common.ParamPair;
import com.zalrirel.facie.databinding.SaveShareFragmentBinding;
import com.facebook.share.widget.ShareDialog;
import nk.PlaybackSpeed;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.DataModels.VideoSettings;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.R;

import java.io.File;
import java.util.Locale;

public final class SaveShareClickListener implements View.OnClickListener {
   public final int classId;
   public final Object target;

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      switch (this.classId) {
         case 0: {
            StandAloneSaleFragment saleFragment = (StandAloneSaleFragment) this.target;
            Intrinsics.checkNotNullParameter(saleFragment, "this$0");
            // The event is logged before onPlanUpdated runs, so it is recorded even if that call
            // throws.
            saleFragment.logEvent("otherPlansClicked");
            saleFragment.onPlanUpdated();
            return;
         }
         default:
            SaveShareFragment saveShareFragment = (SaveShareFragment) this.target;
            Intrinsics.checkNotNullParameter(saveShareFragment, "this$0");
            SaveShareFragmentBinding saveShareFragmentBinding = saveShareFragment.binding;
            // binding must be non-null, or checkNotNull throws; the click is handled only while
            // the fragment's view binding is set.
            Intrinsics.checkNotNull(saveShareFragmentBinding);
            if (((MaterialButtonToggleGroup) saveShareFragmentBinding.toggleButton).getCheckedButtonId() == R.id.photo_button) {
               AnalyticsLogger analytics = saveShareFragment.getAnalytics();
               ParamPair<String, String>[] paramPairArr = new ParamPair[3];
               ShareEffectDM shareEffectDM = saveShareFragment.activeShare;
               String orientation = null;
               // A null activeShare behaves as an unset Kotlin lateinit property: the call throws
               // UninitializedPropertyAccessException, and nothing is logged or shared.
               if (shareEffectDM == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                  throw null;
               }
               paramPairArr[0] = new ParamPair<>("photoShareEffectName", shareEffectDM.getName());
               paramPairArr[1] = new ParamPair<>("photoShareLocale", Locale.getDefault().getLanguage());
               // The field is read a second time. Only a non-null value reaches logging and
               // sharing; otherwise the lines after the if throw the same exception.
               ShareEffectDM shareEffectDM2 = saveShareFragment.activeShare;
               if (shareEffectDM2 != null) {
                  orientation = saveShareFragment.getOrientation(shareEffectDM2);
                  paramPairArr[2] = new ParamPair<>("photoShareOrientation", orientation);
                  analytics.logEvent("facebookPhotoButtonClicked", MapUtils.paramsOf(paramPairArr));
                  SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
                  photoBuilder.setBitmap(saveShareFragment.resultBitmap);
                  SharePhoto photo = photoBuilder.build();
                  ShareDialog dialog = new ShareDialog(saveShareFragment);
                  SharePhotoContent.Builder photoContentBuilder = new SharePhotoContent.Builder();
                  photoContentBuilder.addPhoto(photo);
                  dialog.show(photoContentBuilder.build());
                  return;
               }
               Intrinsics.throwUninitializedPropertyAccessException("activeShare");
               throw null;
            } else {
               AnalyticsLogger analytics2 = saveShareFragment.getAnalytics();
               // Five pairs go with the video event: effect name, language, orientation, playback
               // speed and boomerang flag.
               ParamPair[] paramPairArr2 = new ParamPair[5];
               ShareEffectDM shareEffectDM3 = saveShareFragment.activeShare;
               if (shareEffectDM3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activeShare");
                  throw null;
               }
               paramPairArr2[0] = new ParamPair<>("videoShareEffectName", shareEffectDM3.getName());
               paramPairArr2[1] = new ParamPair<>("videoLocale", Locale.getDefault().getLanguage());
               ShareEffectDM shareEffectDM4 = saveShareFragment.activeShare;
               if (shareEffectDM4 != null) {
                  paramPairArr2[2] = new ParamPair<>("videoOrientation", saveShareFragment.getOrientation(shareEffectDM4));
                  // getValue returns null while the settings LiveData holds no value, and the
                  // checks below allow for that.
                  VideoSettings currentSettings = saveShareFragment.getViewModel().getSettingsLiveData().getValue();
                  String speedName;
                  PlaybackSpeed playBackSpeed;
                  // The speed is logged by its enum constant name. It is null when there are no
                  // settings or no speed is set, and the boomerang flag is likewise null without
                  // settings.
                  if (currentSettings != null && (playBackSpeed = currentSettings.getPlayBackSpeed()) != null) {
                     speedName = playBackSpeed.name();
                  } else {
                     speedName = null;
                  }
                  paramPairArr2[3] = new ParamPair<>("videoSpeed", speedName);
                  VideoSettings currentSettings2 = saveShareFragment.getViewModel().getSettingsLiveData().getValue();
                  paramPairArr2[4] = new ParamPair<>("isBoomerang", currentSettings2 == null ? null : Boolean.valueOf(currentSettings2.isBoomerang()));
                  analytics2.logEvent("facebookVideoButtonClicked", MapUtils.paramsOf(paramPairArr2));
                  // The video path is built from the fragment's videoSettings field and
                  // currentEffectType, not from the LiveData value logged above. For an effect
                  // type named A, a speed named B, watermark removal true and boomerang false, it
                  // reads <filesDir>/videos/A_B_w_true_b_false.mp4.
                  StringBuilder sb = new StringBuilder();
                  File filesDir = saveShareFragment.requireContext().getFilesDir();
                  sb.append((Object) filesDir.getPath() + "/videos");
                  sb.append('/');
                  sb.append((Object) saveShareFragment.currentEffectType.name());
                  sb.append('_');
                  sb.append((Object) saveShareFragment.videoSettings.getPlayBackSpeed().name());
                  sb.append("_w_");
                  sb.append(saveShareFragment.videoSettings.getRemoveWatermark());
                  sb.append("_b_");
                  sb.append(saveShareFragment.videoSettings.isBoomerang());
                  sb.append(".mp4");
                  // FileProvider turns the file into a content URI under the given authority. It
                  // throws IllegalArgumentException if the path is not covered by the provider's
                  // configured paths.
                  Uri videoUri = FileProvider.getUriForFile(saveShareFragment.requireActivity(), "com.zalrirel.facie.fileprovider", new File(sb.toString()));
                  // Throws NullPointerException if getUriForFile returned null.
                  Intrinsics.checkNotNullExpressionValue(videoUri, "getUriForFile(\n                        requireActivity(),\n                        com.zalrirel.facie.BuildConfig.APPLICATION_ID + \".fileprovider\",\n                        theFile\n                    )");
                  ShareVideo.Builder videoBuilder = new ShareVideo.Builder();
                  videoBuilder.setLocalUrl(videoUri);
                  ShareVideo video = videoBuilder.build();
                  ShareVideoContent.Builder videoContentBuilder = new ShareVideoContent.Builder();
                  // The content gets its own copy of the video
                  ShareVideo.Builder copyBuilder = new ShareVideo.Builder();
                  // The parameters Bundle is copied into a new Bundle and the local URL is set
                  // again, so the copy points at the same content URI.
                  Bundle bundle = new Bundle(video.getParameters());
                  copyBuilder.setParameters(bundle);
                  copyBuilder.setLocalUrl(video.getLocalUrl());
                  videoContentBuilder.setVideo(copyBuilder.build());
                  new ShareDialog(saveShareFragment).show(videoContentBuilder.build());
                  return;
               }
               Intrinsics.throwUninitializedPropertyAccessException("activeShare");
               throw null;
            }
      }
   }

   public SaveShareClickListener(StandAloneSaleFragment standAloneSaleFragment) {
      this.classId = 0;
      this.target = standAloneSaleFragment;
   }

   public SaveShareClickListener(SaveShareFragment saveShareFragment) {
      this.classId = 1;
      this.target = saveShareFragment;
   }
}
