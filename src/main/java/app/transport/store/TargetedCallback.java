/*
 * Bundles five callbacks around one target chosen by the constructor. They cover a display refresh
 * reading for a frame-release helper, an SQL step that runs a given statement and prunes events, a
 * review-completion hook, a permission-result handler that records analytics, and a network-error
 * handler that logs to analytics and passes the error on.
 */
package app.transport.store;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrirel.facie.MainActivityFragments.HomeFragment;

import processing.FaceModelRunner;
import app.feedback.PreviewFragment;

/** Shared callback; the type of its target decides which interface is in use. */
public final class TargetedCallback
    implements SqlEventStore.Function,
        qb.i_2.a_2.a_3,
        OnCompleteListener<Object>,
        ActivityResultCallback<Object>,
        Response.ErrorListener {

  public final Object target;

  public void d(Display display) {
    qb.i_2 helper = (qb.i_2) this.target;
    if (display != null) {
      // Stores the frame period in nanoseconds and 80 percent of it. At 60 Hz, j = 1000000000 / 60
      // = 16666666 after truncation, and k = 16666666 * 80 / 100 = 13333332.
      helper.j = (long) (1000000000 / ((double) display.getRefreshRate()));
      helper.k = (helper.j * 80) / 100;
      return;
    }
    Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
    // Without a display, both fields get the same sentinel value instead of a computed period.
    helper.j = -9223372036854775807L;
    helper.k = -9223372036854775807L;
  }

  @Override
  public Object apply(Object obj) {
    String sql = (String) this.target;
    SQLiteDatabase database = (SQLiteDatabase) obj;
    // The given statement runs first, then rows with 16 or more attempts are deleted from the
    // database passed in. Null is returned because only the side effects matter.
    database.compileStatement(sql).execute();
    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
    return null;
  }

  @Override
  public void onComplete(Task task) {
    ((PreviewFragment) this.target).onReviewComplete();
  }

  @Override
  public void onActivityResult(Object obj) {
    HomeFragment homeFragment = (HomeFragment) this.target;
    Boolean bool = (Boolean) obj;
    // Both outcomes log an event, set the galleryPermission user property and set up the result
    // listeners, so the screen goes on either way.
    if (bool.booleanValue()) {
      homeFragment.getAnalytics().logEvent("galleryPermissionGranted", null);
      homeFragment.setupResultListeners();
      homeFragment.getAnalytics().setUserProperty("galleryPermission", "granted");
      Log.d("MESAJLARIM", "Permission granted");
    } else {
      homeFragment.getAnalytics().logEvent("galleryPermissionDenied", null);
      homeFragment.getAnalytics().setUserProperty("galleryPermission", "denied");
      homeFragment.setupResultListeners();
      Log.d("MESAJLARIM", "Permission denied");
    }
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    FaceModelRunner runner = (FaceModelRunner) this.target;
    Integer statusCode = null;
    if (volleyError != null) {
      NetworkResponse response = volleyError.networkResponse;
      if (response != null) {
        Log.d("MESAJLARIM", Intrinsics.stringPlus("The error ", Integer.valueOf(response.statusCode)));
      }
    }
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(runner.activity);
    Bundle bundle = new Bundle();
    bundle.putString("place", "FaceProcessRequestNetworkCall");
    // A missing message or status code is stored as the string null, so the event always carries
    // both keys.
    String message = String.valueOf(volleyError == null ? null : volleyError.getMessage());
    bundle.putString("error_message", message);
    if (volleyError != null) {
      NetworkResponse response = volleyError.networkResponse;
      if (response != null) {
        statusCode = response.statusCode;
      }
    }
    String networkResponse = String.valueOf(statusCode);
    bundle.putString("error_network_response", networkResponse);
    analytics.logEvent("network_error", bundle);
    // The error is passed on unchanged, including null, after the analytics logging.
    runner.callback.onError(volleyError);
  }

  public TargetedCallback(HomeFragment target) {
    this.target = target;
  }

  public TargetedCallback(PreviewFragment target) {
    this.target = target;
  }

  public TargetedCallback(qb.i_2 target) {
    this.target = target;
  }

  public TargetedCallback(FaceModelRunner target) {
    this.target = target;
  }

  public TargetedCallback(String target) {
    this.target = target;
  }
}
