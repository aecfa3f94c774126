/*
 * Handles clicks for six screens with one listener type. Each constructor stores the fragment it
 * was built for and a matching kind number, and onClick switches on that kind, casts the target
 * back and runs that screen's action. Kind 0 runs the billing dialog's action, 1 starts a
 * subscription purchase or replacement, 2 accepts the preview prompt, 3 opens settings, 4 saves
 * the photo or video, and the settings kind 5 goes back.
 */
package app.actions;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsLogger;
import app.clicks.AboutFragment;
import app.clicks.BillingActivity;
import app.feedback.PreviewFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ads.sb0;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.MainActivityFragments.FaceDetectionFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.MainActivityFragments.SettingsFragment;
import com.zalrirel.facie.R;
import com.zalrirel.facie.databinding.SaveShareFragmentBinding;

import device.BitmapSaver;

import java.io.File;
import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {
	/**
	 * Chooses the onClick branch; each constructor sets one value from 0 to 5 that matches the
	 * runtime type of target, so the casts there hold.
	 */
	public final int kind;
	/**
	 * The fragment acted on, stored as Object and cast back in onClick to the type that kind
	 * implies.
	 */
	public final Object target;

	public ClickActionListener(SettingsFragment settingsFragment) {
		this.kind = 5;
		this.target = settingsFragment;
	}

	public ClickActionListener(FaceDetectionFragment faceDetectionFragment) {
		this.kind = 3;
		this.target = faceDetectionFragment;
	}

	public ClickActionListener(AboutFragment aboutFragment) {
		this.kind = 1;
		this.target = aboutFragment;
	}

	public ClickActionListener(PreviewFragment previewFragment) {
		this.kind = 2;
		this.target = previewFragment;
	}

	public ClickActionListener(SaveShareFragment saveShareFragment) {
		this.kind = 4;
		this.target = saveShareFragment;
	}

	public ClickActionListener(BillingDialogFragment billingDialogFragment) {
		this.kind = 0;
		this.target = billingDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				BillingDialogFragment fragment = (BillingDialogFragment) this.target;
				boolean debugLogging = BillingActivity.debugLogging;
				Log.d("Billing", "Action Button Clicked");
				// The dialog's action runs before dismiss, while the dialog is still shown.
				fragment.handleActionButton();
				fragment.dismiss();
				return;
			}
			case 1: {
				AboutFragment fragment = (AboutFragment) this.target;
				// The stored SKU and its token must both be non-null, or checkNotNull throws
				// NullPointerException before any flow is built, even though only the owned branch
				// uses the token.
				String sku = fragment.getBillingPrefs().getSubscriptionType();
				Intrinsics.checkNotNull(sku);
				String purchaseToken = fragment.getBillingPrefs().getSubscriptionToken();
				Intrinsics.checkNotNull(purchaseToken);
				com.android.billingclient.api.BillingFlowParams params;
				// an already owned product is replaced with the selected one
				if (((ArrayList) ((BillingActivity) fragment.requireActivity()).ownedSkus.items).contains(sku)) {
					// Each price prints as null when getActiveSku returns null, and the later
					// checkNotNull on the selection then throws.
					StringBuilder builder = new StringBuilder().append("Original Price ");
					SkuDetails details = fragment.getActiveSku();
					StringBuilder builder1 = builder.append(details == null ? null : details.getOriginalPrice())
							.append(" normal price ");
					SkuDetails details1 = fragment.getActiveSku();
					Log.d("Billing", builder1.append(details1 != null ? details1.getPrice() : null).toString());
					billing.BillingFlowParams.Builder paramsBuilder = new billing.BillingFlowParams.Builder();
					// Fields a and d take the activity's accountId and profileId, and b and c take
					// the owned SKU and its token; setting b and c is what sets this request apart
					// from the else branch.
					paramsBuilder.a = ((BillingActivity) fragment.requireActivity()).accountId;
					paramsBuilder.d = ((BillingActivity) fragment.requireActivity()).profileId;
					paramsBuilder.b = sku;
					paramsBuilder.c = purchaseToken;
					SkuDetails selected = fragment.getActiveSku();
					Intrinsics.checkNotNull(selected);
					paramsBuilder.b(selected);
					params = paramsBuilder.a();
				} else {
					StringBuilder builder = new StringBuilder().append("Original Price ");
					SkuDetails details = fragment.getActiveSku();
					StringBuilder builder1 = builder.append(details == null ? null : details.getOriginalPrice())
							.append(" normal price ");
					SkuDetails details1 = fragment.getActiveSku();
					Log.d("Billing", builder1.append(details1 != null ? details1.getPrice() : null).toString());
					// Same request without b and c, used when the stored SKU is not among the
					// owned ones.
					billing.BillingFlowParams.Builder paramsBuilder = new billing.BillingFlowParams.Builder();
					paramsBuilder.a = ((BillingActivity) fragment.requireActivity()).accountId;
					paramsBuilder.d = ((BillingActivity) fragment.requireActivity()).profileId;
					SkuDetails selected = fragment.getActiveSku();
					Intrinsics.checkNotNull(selected);
					paramsBuilder.b(selected);
					params = paramsBuilder.a();
				}
				((BillingActivity) fragment.requireActivity()).getBillingManager().billingClient.launchBillingFlow(fragment.requireActivity(), params);
				return;
			}
			case 2: {
				PreviewFragment fragment = (PreviewFragment) this.target;
				fragment.recordPositiveChoice();
				fragment.handlePositiveChoice();
				fragment.dismiss();
				return;
			}
			case 3: {
				FaceDetectionFragment fragment = (FaceDetectionFragment) this.target;
				androidx.navigation.NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
				// Navigates only while the current destination is the face detection screen, so
				// taps that arrive after navigation has moved on are ignored.
				if (destination != null && destination.getId() == R.id.faceDetectionFragment) {
					NavHostFragment.findNavController(fragment).navigate(R.id.action_faceDetectionFragment_to_settingsFragment, new Bundle());
				}
				return;
			}
			case 4: {
				SaveShareFragment fragment = (SaveShareFragment) this.target;
				SaveShareFragmentBinding binding = fragment.binding;
				// The view binding must still be set; a null binding throws NullPointerException
				// here.
				Intrinsics.checkNotNull(binding);
				// Only the photo button selects the bitmap path; any other checked id, including
				// View.NO_ID when nothing is checked, takes the video path.
				if (((MaterialButtonToggleGroup) binding.toggleButton).getCheckedButtonId() == R.id.photo_button) {
					AnalyticsLogger logger = fragment.getAnalytics();
					zl.e_2[] params = new zl.e_2[2];
					Boolean isVideo = Boolean.FALSE;
					params[0] = new zl.e_2<>("isVideoSelected", isVideo);
					ShareEffectDM activeShare = fragment.activeShare;
					String name = activeShare.getName();
					params[1] = new zl.e_2<>("shareEffectName", name);
					logger.logEvent("saveButtonClicked", sb0.d(params));
					int sdk = Build.VERSION.SDK_INT;
					// storage permission is only requested on API 23 to 28
					if (sdk >= 23 && sdk < 29) {
						if (fragment.requireActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
							ActivityResultLauncher<String> launcher = fragment.requestPermissionLauncher;
							// Without the permission, this click only asks for it and saves
							// nothing.
							launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
						} else {
							BitmapSaver saver = fragment.getBitmapSaver();
							Bitmap bitmap = fragment.resultBitmap;
							Intrinsics.checkNotNull(bitmap);
							// resultBitmap must be non-null; the toast shows once saveToGallery
							// returns normally.
							saver.saveToGallery(bitmap);
							Toast.makeText(fragment.requireContext(), "Saved to the gallery", Toast.LENGTH_SHORT).show();
						}
					} else {
						BitmapSaver saver = fragment.getBitmapSaver();
						Bitmap bitmap = fragment.resultBitmap;
						Intrinsics.checkNotNull(bitmap);
						saver.saveToGallery(bitmap);
						Toast.makeText(fragment.requireContext(), "Saved to the gallery", Toast.LENGTH_SHORT).show();
					}
				} else {
					// Unlike the photo branch, the video branch logs no analytics event.
					int sdk = Build.VERSION.SDK_INT;
					if (sdk >= 23 && sdk < 29) {
						if (fragment.requireActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
							ActivityResultLauncher<String> launcher = fragment.requestPermissionLauncher;
							launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
						} else {
							// The name joins the effect type, speed, watermark and boomerang
							// values. For example, effect type A at speed B with watermark removal
							// on and boomerang off gives videos/A_B_w_true_b_false.mp4 in the
							// files directory, the same path ShareClickListener shares.
							File file = new File(fragment.requireContext().getFilesDir(),
									"videos/" + fragment.currentEffectType.name() + "_" + fragment.videoSettings.getPlayBackSpeed().name() + "_w_"
									+ fragment.videoSettings.getRemoveWatermark() + "_b_" + fragment.videoSettings.isBoomerang() + ".mp4");
							fragment.getBitmapSaver().saveVideo(file.getPath());
						}
					} else {
						File file = new File(fragment.requireContext().getFilesDir(),
								"videos/" + fragment.currentEffectType.name() + "_" + fragment.videoSettings.getPlayBackSpeed().name() + "_w_"
								+ fragment.videoSettings.getRemoveWatermark() + "_b_" + fragment.videoSettings.isBoomerang() + ".mp4");
						fragment.getBitmapSaver().saveVideo(file.getPath());
					}
				}
				return;
			}
			default: {
				// Reached only by kind 5 from the settings constructor, since kinds 0 to 4 all
				// have cases.
				Fragment fragment = (SettingsFragment) this.target;
				fragment.requireActivity().onBackPressed();
				return;
			}
		}
	}

}
