/*
 * Handles two clicks. With classId 0, the yearly plan becomes the sale fragment's selected SKU and
 * the cards are redrawn. With classId 1, the fragment's result bitmap is saved to the gallery.
 * Below API 29, the save first checks WRITE_EXTERNAL_STORAGE; if that permission is not granted,
 * it launches the fragment's permission request instead of saving. From API 29 on, it saves
 * directly. Every save made here is followed by onImageSaved.
 */
package app.clicks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ads.SaveCounter;
import androidx.core.content.ContextCompat;
import device.BitmapSaver;
import androidx.activity.result.ActivityResultLauncher;

import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

public final class SaveClickListener implements View.OnClickListener {
   public final int classId;
   public final Object target;

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      switch (this.classId) {
         case 0: {
            MultipleChoiceSaleFragment saleFragment = (MultipleChoiceSaleFragment) this.target;
            Intrinsics.checkNotNullParameter(saleFragment, "this$0");
            Log.d("Billing", "Yearly Card Clicked");
            saleFragment.setActiveSku(saleFragment.getYearlySku());
            saleFragment.bindActiveSku();
            return;
         }
         default:
            SaveShareFragmentNew saveShareFragmentNew = (SaveShareFragmentNew) this.target;
            Intrinsics.checkNotNullParameter(saveShareFragmentNew, "this$0");
            // The shared save counter goes up on every click of this button, before the permission
            // check, so clicks that end in a permission request are counted too.
            SaveCounter.count++;
            boolean isLegacyStorage = Build.VERSION.SDK_INT < 29;
            if (isLegacyStorage) {
               Context context = saveShareFragmentNew.requireContext();
               String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
               // allGranted starts as true and is cleared only by a permission in the one-entry
               // array that fails the test below.
               boolean allGranted = true;
               int permissionIndex = 0;
               while (true) {
                  if (permissionIndex >= 1) {
                     break;
                  }
                  // Inside this branch isLegacyStorage is true, so the test means "not granted".
                  // For example, on API 28 with the permission granted, checkSelfPermission
                  // returns 0 (PERMISSION_GRANTED), and true != true is false. The index then
                  // reaches 1 and allGranted stays true.
                  if ((ContextCompat.checkSelfPermission(context, permissions[permissionIndex]) == 0) != isLegacyStorage) {
                     allGranted = false;
                     break;
                  }
                  permissionIndex++;
               }
               if (allGranted) {
                  Log.d("MESAJLARIM", "Permission already granted saving the image");
                  BitmapSaver bitmapSaver = saveShareFragmentNew.getBitmapSaver();
                  Bitmap bitmap = saveShareFragmentNew.resultBitmap;
                  // resultBitmap must be set, or checkNotNull throws before anything is written.
                  Intrinsics.checkNotNull(bitmap);
                  bitmapSaver.saveToGallery(bitmap);
                  saveShareFragmentNew.onImageSaved();
               } else {
                  Log.d("MESAJLARIM", "Permission requested");
                  // A null requestPermissionLauncher behaves as an unset Kotlin lateinit property
                  // and throws UninitializedPropertyAccessException. When the launcher is set,
                  // nothing is saved on this click.
                  ActivityResultLauncher<String> activityResultLauncher = saveShareFragmentNew.requestPermissionLauncher;
                  if (activityResultLauncher != null) {
                     activityResultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                     return;
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                     throw null;
                  }
               }
            } else {
               Log.d("MESAJLARIM", "Saving the image ");
               BitmapSaver bitmapSaver2 = saveShareFragmentNew.getBitmapSaver();
               Bitmap bitmap2 = saveShareFragmentNew.resultBitmap;
               Intrinsics.checkNotNull(bitmap2);
               bitmapSaver2.saveToGallery(bitmap2);
               saveShareFragmentNew.onImageSaved();
               return;
            }
      }
   }

   public SaveClickListener(MultipleChoiceSaleFragment multipleChoiceSaleFragment) {
      this.classId = 0;
      this.target = multipleChoiceSaleFragment;
   }

   public SaveClickListener(SaveShareFragmentNew saveShareFragmentNew) {
      this.classId = 1;
      this.target = saveShareFragmentNew;
   }
}
