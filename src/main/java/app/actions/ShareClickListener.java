/*
 * Handles the companion clicks for five of the screens ClickActionListener serves, using the same
 * scheme: a constructor fixes kind from 0 to 4 along with the target fragment, and onClick casts
 * the target back and dispatches on kind. Kind 0 dismisses the billing dialog, 1 opens premium, 2
 * declines the preview prompt, and 3 registers a result listener and opens a chooser sheet. Kind 4
 * logs analytics, then shares either the saved video file through a chooser intent or a newly
 * saved photo through the share launcher.
 */
package app.actions;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsLogger;
import app.clicks.AboutFragment;
import app.clicks.BillingActivity;
import app.feedback.PreviewFragment;
import app.listeners.FaceDetectionResultListener;

import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import app.ads.sb0;

import com.google.android.material.button.MaterialButtonToggleGroup;
import nk.PlaybackSpeed;
import com.zalrirel.facie.DataModels.ShareEffectDM;
import com.zalrirel.facie.DataModels.VideoSettings;
import com.zalrirel.facie.MainActivityFragments.FaceDetectionFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.R;
import com.zalrirel.facie.databinding.SaveShareFragmentBinding;

import device.BitmapSaver;
import device.ShareLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class ShareClickListener implements View.OnClickListener {
	/**
	 * Selects the onClick branch; the constructors set 0 to 4, each matching the type of target.
	 */
	public final int kind;
	/**
	 * The fragment acted on, cast back in onClick according to kind.
	 */
	public final Object target;

	public ShareClickListener(FaceDetectionFragment faceDetectionFragment) {
		this.kind = 3;
		this.target = faceDetectionFragment;
	}

	public ShareClickListener(AboutFragment aboutFragment) {
		this.kind = 1;
		this.target = aboutFragment;
	}

	public ShareClickListener(PreviewFragment previewFragment) {
		this.kind = 2;
		this.target = previewFragment;
	}

	public ShareClickListener(SaveShareFragment saveShareFragment) {
		this.kind = 4;
		this.target = saveShareFragment;
	}

	public ShareClickListener(BillingDialogFragment billingDialogFragment) {
		this.kind = 0;
		this.target = billingDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				BillingDialogFragment fragment = (BillingDialogFragment) this.target;
				// Dismisses the billing dialog without running its action.
				fragment.dismiss();
				return;
			}
			case 1: {
				Fragment fragment = (AboutFragment) this.target;
				((BillingActivity) fragment.requireActivity()).openPremium(true);
				return;
			}
			case 2: {
				PreviewFragment fragment = (PreviewFragment) this.target;
				// Here dismiss runs before the negative choice is handled. On the positive path in
				// ClickActionListener, dismiss runs after the choice is handled.
				fragment.dismiss();
				fragment.handleNegativeChoice();
				return;
			}
			case 3: {
				FaceDetectionFragment fragment = (FaceDetectionFragment) this.target;
				Log.d("MESAJLARIM", "What the hell is here");
				// Registered before navigating under the fragment result key "1923", so a result
				// set under that key reaches FaceDetectionResultListener; a later tap replaces the
				// earlier listener for that key rather than adding a second one.
				FragmentKt.setFragmentResultListener(fragment, "1923", new FaceDetectionResultListener(fragment));
				// navigation arguments; forMorphEffect falls back to false
				HashMap map = new HashMap<>();
				androidx.navigation.NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
				// As in ClickActionListener, navigation runs only from the face detection
				// destination.
				if (destination != null && destination.getId() == R.id.faceDetectionFragment) {
					NavController controller = NavHostFragment.findNavController(fragment);
					Bundle bundle = new Bundle();
					if (map.containsKey("forMorphEffect")) {
						bundle.putBoolean("forMorphEffect", (Boolean) map.get("forMorphEffect"));
					} else {
						bundle.putBoolean("forMorphEffect", false);
					}
					controller.navigate(R.id.action_faceDetectionFragment_to_chooserBottomSheetDialog, bundle);
				}
				return;
			}
			default: {
				// Only kind 4 reaches the default branch, since no constructor sets any other
				// value.
				SaveShareFragment fragment = (SaveShareFragment) this.target;
				SaveShareFragmentBinding binding = fragment.binding;
				Intrinsics.checkNotNull(binding);
				// Any checked id other than the photo button, including none, shares the video.
				if (((MaterialButtonToggleGroup) binding.toggleButton).getCheckedButtonId() != R.id.photo_button) {
					AnalyticsLogger logger = fragment.getAnalytics();
					// Five analytics pairs; speed and boomerang are logged as null while the view
					// model's settings LiveData holds no value.
					zl.e_2[] params = new zl.e_2[5];
					ShareEffectDM activeShare = fragment.activeShare;
					String name = activeShare.getName();
					params[0] = new zl.e_2<>("videoShareEffectName", name);
					String language = Locale.getDefault().getLanguage();
					params[1] = new zl.e_2<>("videoLocale", language);
					ShareEffectDM activeShare1 = fragment.activeShare;
					String orientation = fragment.getOrientation(activeShare1);
					params[2] = new zl.e_2<>("videoOrientation", orientation);
					VideoSettings settings = fragment.getViewModel().getSettingsLiveData().getValue();
					String speedName;
					PlaybackSpeed playBackSpeed;
					if (settings != null && (playBackSpeed = settings.getPlayBackSpeed()) != null) {
						speedName = playBackSpeed.name();
					} else {
						speedName = null;
					}
					params[3] = new zl.e_2<>("videoSpeed", speedName);
					VideoSettings settings1 = fragment.getViewModel().getSettingsLiveData().getValue();
					Boolean boomerang = settings1 == null ? null : Boolean.valueOf(settings1.isBoomerang());
					params[4] = new zl.e_2<>("isBoomerang", boomerang);
					logger.logEvent("nativeShareVideoButtonClicked", sb0.d(params));
					// The name comes from fragment.videoSettings, not from the LiveData read
					// above, and must match the path ClickActionListener saves to, e.g.
					// videos/A_B_w_true_b_false.mp4.
					File file = new File(fragment.requireContext().getFilesDir(),
							"videos/" + fragment.currentEffectType.name() + "_" + fragment.videoSettings.getPlayBackSpeed().name() + "_w_"
							+ fragment.videoSettings.getRemoveWatermark() + "_b_" + fragment.videoSettings.isBoomerang() + ".mp4");
					// getUriForFile throws IllegalArgumentException if the file lies outside the
					// paths configured for that provider authority.
					Uri uri = FileProvider.getUriForFile(fragment.requireActivity(), "com.zalrirel.facie.fileprovider", file);
					Context context = fragment.requireContext();
					Intent intent = new Intent().setAction("android.intent.action.SEND");
					// The calling package, and the calling activity when one is found, are put
					// under both the androidx and the android.support.v4 key names.
					intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
					intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
					intent.addFlags(524288);
					// find the hosting activity behind the context wrappers
					Context current = context;
					Activity activity;
					while (true) {
						// The wrapper test comes first. An Activity, itself a ContextWrapper, is
						// found on the first pass when the context is the activity, or one unwrap
						// later under a ContextThemeWrapper; a base that is not a wrapper ends the
						// search with null.
						if (!(current instanceof ContextWrapper)) {
							activity = null;
							break;
						}
						if (current instanceof Activity) {
							activity = (Activity) current;
							break;
						}
						current = ((ContextWrapper) current).getBaseContext();
					}
					if (activity != null) {
						ComponentName componentName = activity.getComponentName();
						intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
						intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
					}
					ArrayList<Uri> list = new ArrayList<>();
					list.add(uri);
					intent.setType("video/mp4");
					// One URI, as here, goes as a single EXTRA_STREAM on a SEND intent. More URIs
					// use SEND_MULTIPLE with a list, and none removes the stream, the clip data
					// and the flag bit of value 1.
					if (list.size() <= 1) {
						intent.setAction("android.intent.action.SEND");
						if (!list.isEmpty()) {
							intent.putExtra("android.intent.extra.STREAM", list.get(0));
							h0.u_2.a(intent, list);
						} else {
							intent.removeExtra("android.intent.extra.STREAM");
							intent.setClipData(null);
							intent.setFlags(intent.getFlags() & ~1);
						}
					} else {
						intent.setAction("android.intent.action.SEND_MULTIPLE");
						intent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
						h0.u_2.a(intent, list);
					}
					// The chooser is started from the fragment's context with the title "Share
					// video...".
					context.startActivity(Intent.createChooser(intent, "Share video..."));
					return;
				}
				AnalyticsLogger logger = fragment.getAnalytics();
				zl.e_2[] params = new zl.e_2[3];
				ShareEffectDM activeShare = fragment.activeShare;
				String name = activeShare.getName();
				params[0] = new zl.e_2<>("photoShareEffectName", name);
				String language = Locale.getDefault().getLanguage();
				params[1] = new zl.e_2<>("photoShareLocale", language);
				ShareEffectDM activeShare1 = fragment.activeShare;
				String orientation = fragment.getOrientation(activeShare1);
				params[2] = new zl.e_2<>("photoShareOrientation", orientation);
				logger.logEvent("nativeSharePhotoButtonClicked", sb0.d(params));
				ShareLauncher launcher = fragment.getShareLauncher();
				BitmapSaver saver = fragment.getBitmapSaver();
				Bitmap bitmap = fragment.resultBitmap;
				Intrinsics.checkNotNull(bitmap);
				// Each share saves the bitmap anew under "share", named with the current
				// milliseconds; both resultBitmap and the returned Uri must be non-null, or
				// checkNotNull throws.
				Uri uri = saver.saveBitmap(bitmap, "share", String.valueOf(System.currentTimeMillis()));
				Intrinsics.checkNotNull(uri);
				launcher.shareImage(uri);
				return;
			}
		}
	}

}
