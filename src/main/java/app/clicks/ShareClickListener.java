/*
 * Handles three clicks, chosen by the classId each constructor sets. Id 0 makes the monthly plan
 * the sale fragment's selected SKU. Id 1 sends a back press from the celebrities screen. Id 2
 * shares the save-and-share screen's result bitmap to Instagram. The share path logs the active
 * effect's name, the device language and the orientation, saves the bitmap through the fragment's
 * BitmapSaver to get a URI, and passes that URI with the Instagram package name to the share
 * helper.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.ads.MapUtils;
import app.faces.ShareHelper;
import common.ParamPair;
import device.BitmapSaver;

import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.CelebritiesFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

import java.util.Locale;

public final class ShareClickListener implements View.OnClickListener {
   public final int classId;
   public final Object target;

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      switch (this.classId) {
         case 0: {
            MultipleChoiceSaleFragment saleFragment = (MultipleChoiceSaleFragment) this.target;
            Intrinsics.checkNotNullParameter(saleFragment, "this$0");
            Log.d("Billing", "Monthly Card CL view Clicked");
            // This only swaps the selection. bindActiveSku has to run after it so the cards
            // show the new choice.
            saleFragment.setActiveSku(saleFragment.getMonthlySku());
            saleFragment.bindActiveSku();
            return;
         }
         case 1: {
            Fragment fragment = (CelebritiesFragment) this.target;
            // The cast names CelebritiesFragment, but only Fragment methods are used, to pass a
            // back press to the activity.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.requireActivity().onBackPressed();
            return;
         }
         default:
            SaveShareFragmentNew saveShareFragmentNew = (SaveShareFragmentNew) this.target;
            Intrinsics.checkNotNullParameter(saveShareFragmentNew, "this$0");
            AnalyticsLogger analytics = saveShareFragmentNew.getAnalytics();
            ParamPair<String, String>[] params = new ParamPair[3];
            ShareEffectDM shareEffectDM = saveShareFragmentNew.activeShare;
            String orientation = null;
            // A null activeShare behaves as an unset Kotlin lateinit property and throws
            // UninitializedPropertyAccessException, so nothing is logged, saved or shared.
            if (shareEffectDM == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activeShare");
               throw null;
            }
            params[0] = new ParamPair<>("photoShareEffectName", shareEffectDM.getName());
            params[1] = new ParamPair<>("photoShareLocale", Locale.getDefault().getLanguage());
            ShareEffectDM shareEffectDM2 = saveShareFragmentNew.activeShare;
            if (shareEffectDM2 != null) {
               orientation = saveShareFragmentNew.getOrientation(shareEffectDM2);
               params[2] = new ParamPair<>("photoShareOrientation", orientation);
               analytics.logEvent("instagramPhotoButtonClicked", MapUtils.paramsOf(params));
               ShareHelper shareHelper = (ShareHelper) saveShareFragmentNew.shareHelperLazy.getValue();
               BitmapSaver bitmapSaver = saveShareFragmentNew.getBitmapSaver();
               Bitmap bitmap = saveShareFragmentNew.resultBitmap;
               // resultBitmap must be set, or checkNotNull throws before saving.
               Intrinsics.checkNotNull(bitmap);
               // The current time in milliseconds is passed as a string: a click at time 12345
               // passes "12345", and two clicks in the same millisecond pass the same value.
               Uri uri = bitmapSaver.saveBitmap(bitmap, "share", String.valueOf(System.currentTimeMillis()));
               // saveBitmap must return a URI, or checkNotNull throws and no share starts.
               Intrinsics.checkNotNull(uri);
               // The bitmap is saved first because shareImage takes a URI, not a Bitmap.
               shareHelper.shareImage("com.instagram.android", uri);
               return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activeShare");
            throw null;
      }
   }

   public ShareClickListener(CelebritiesFragment celebritiesFragment) {
      this.classId = 1;
      this.target = celebritiesFragment;
   }

   public ShareClickListener(SaveShareFragmentNew saveShareFragmentNew) {
      this.classId = 2;
      this.target = saveShareFragmentNew;
   }

   public ShareClickListener(MultipleChoiceSaleFragment multipleChoiceSaleFragment) {
      this.classId = 0;
      this.target = multipleChoiceSaleFragment;
   }
}
