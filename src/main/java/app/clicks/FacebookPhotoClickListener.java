/*
 * Routes a click to one of two screens. The constructor that is called sets classId and the target
 * fragment, and onClick switches on classId to cast the target back. With classId 0, the lifetime
 * plan becomes the sale fragment's selected SKU. With classId 1, the click logs an analytics event
 * with the active share effect's name, the device language and the orientation, then opens a
 * Facebook share dialog that holds the fragment's result bitmap as a single photo.
 */
package app.clicks;

import android.util.Log;
import android.view.View;

import analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import app.ads.MapUtils;
import common.ParamPair;
import com.facebook.share.widget.ShareDialog;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

import java.util.Locale;

public final class FacebookPhotoClickListener implements View.OnClickListener {
   public final int classId;
   public final Object target;

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      switch (this.classId) {
         case 0: {
            MultipleChoiceSaleFragment saleFragment = (MultipleChoiceSaleFragment) this.target;
            // Throws NullPointerException if the listener was built with a null fragment, before
            // any state is touched.
            Intrinsics.checkNotNullParameter(saleFragment, "this$0");
            Log.d("Billing", "LifeTime Card Clicked");
            // This mirrors the monthly and yearly card listeners: it sets activeSku, then
            // redraws the cards.
            saleFragment.setActiveSku(saleFragment.getLifetimeSku());
            saleFragment.bindActiveSku();
            return;
         }
         default:
            SaveShareFragmentNew saveShareFragmentNew = (SaveShareFragmentNew) this.target;
            Intrinsics.checkNotNullParameter(saveShareFragmentNew, "this$0");
            AnalyticsLogger analytics = saveShareFragmentNew.getAnalytics();
            ParamPair<String, String>[] params = new ParamPair[3];
            ShareEffectDM shareEffectDM = saveShareFragmentNew.activeShare;
            String orientation = null;
            // A null activeShare behaves as an unset Kotlin lateinit property, so this throws
            // UninitializedPropertyAccessException. The trailing throw null is never reached, and
            // no event is logged.
            if (shareEffectDM == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activeShare");
               throw null;
            }
            params[0] = new ParamPair<>("photoShareEffectName", shareEffectDM.getName());
            params[1] = new ParamPair<>("photoShareLocale", Locale.getDefault().getLanguage());
            // The field is read a second time instead of reusing shareEffectDM. Only a non-null
            // value reaches the logging and sharing steps; otherwise the lines after the if throw
            // the same exception.
            ShareEffectDM shareEffectDM2 = saveShareFragmentNew.activeShare;
            if (shareEffectDM2 != null) {
               orientation = saveShareFragmentNew.getOrientation(shareEffectDM2);
               params[2] = new ParamPair<>("photoShareOrientation", orientation);
               // The event carries three pairs: the effect name, the language code (for example
               // "en" when the default locale is English) and the orientation string from
               // getOrientation.
               analytics.logEvent("facebookPhotoButtonClicked", MapUtils.paramsOf(params));
               SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
               // The photo is built from whatever resultBitmap holds at the moment of the click.
               photoBuilder.setBitmap(saveShareFragmentNew.resultBitmap);
               SharePhoto photo = photoBuilder.build();
               // This dialog is built from the activity. The SaveShareClickListener version
               // builds it from the fragment itself.
               ShareDialog dialog = new ShareDialog(saveShareFragmentNew.requireActivity());
               SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
               contentBuilder.addPhoto(photo);
               dialog.show(contentBuilder.build());
               return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activeShare");
            throw null;
      }
   }

   public FacebookPhotoClickListener(MultipleChoiceSaleFragment multipleChoiceSaleFragment) {
      this.classId = 0;
      this.target = multipleChoiceSaleFragment;
   }

   public FacebookPhotoClickListener(SaveShareFragmentNew saveShareFragmentNew) {
      this.classId = 1;
      this.target = saveShareFragmentNew;
   }
}
