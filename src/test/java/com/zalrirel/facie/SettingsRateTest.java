/*
 * Robolectric tests that drive MainActivity through its settings screen and its rate-us dialog,
 * and check the intent each control starts. Each test builds a fresh MainActivity, acts on it,
 * then idles the main looper so queued navigation, fragment transactions and click handlers run
 * before anything is read. Started activities are then taken from the shadow application's queue.
 * The helpers click, showRateUs and rate wrap these steps, and rate sends real touches so the
 * RatingBar treats the rating as the user's.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.RatingLayoutBinding;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.DialogFragments.InAppRateUs;

import java.util.ArrayList;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/** Jobs 9 and 10: the settings rows opened from the feed, and the rate-us dialog of MainActivity's graph. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRateTest {
    /**
     * The Play listing that the rate row, the shared text and the five-star fallback must all
     * carry.
     */
    private static final String PLAY_PAGE = "https://play.google.com/store/apps/details?id=com.zalrirel.facie";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so the provider is in place before any activity or preferences
     * object is built.
     */
    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void eachSettingsRowStartsItsIntent() {
        // A mail app, so the feedback row finds one for mailto.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        // Implicit activity intents only match filters that list CATEGORY_DEFAULT, so the filter
        // carries it as well as the scheme.
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        sendTo.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, sendTo);

        // setup() takes the activity through create, start and resume until it is visible, so its
        // views can take clicks.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.settings_icon).performClick();
        // Without this idle the navigation started by the click has not finished, and the current
        // destination would still be the feed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, navigation(host).getCurrentDestination().getId());
        assertEquals("Version 1.0", ((TextView) host.findViewById(R.id.version)).getText().toString());
        // Each pair is a row's view id and the string resource its label must show.
        int[][] rowNames = {{R.id.rate_line, R.string.settings_rate}, {R.id.recommend_line, R.string.settings_recommend},
                {R.id.restore_purchase_line, R.string.settings_restore_purchase}, {R.id.review_line, R.string.settings_review},
                {R.id.privacy_policy_line, R.string.settings_privacy_policy}, {R.id.terms_line, R.string.settings_terms}};
        for (int[] row : rowNames) {
            ArrayList<View> shown = new ArrayList<>();
            // Collects the views in this row's subtree whose text matches the label; the string is
            // passed as the assertion message, so a failure names the row.
            host.findViewById(row[0]).findViewsWithText(shown, app.getString(row[1]), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(app.getString(row[1]), 1, shown.size());
        }

        // click returns null when nothing was started, so a row that starts no activity fails here
        // with a NullPointerException.
        Intent privacy = click(host, R.id.privacy_policy_line);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());
        assertEquals("https://example.com/terms", click(host, R.id.terms_line).getDataString());

        Intent rate = click(host, R.id.rate_line);
        assertEquals(PLAY_PAGE, rate.getDataString());
        // Pinning the package to the Play Store app keeps other handlers of the URL out.
        assertEquals("com.android.vending", rate.getPackage());

        Intent recommend = click(host, R.id.recommend_line);
        assertEquals(Intent.ACTION_CHOOSER, recommend.getAction());
        // The chooser wraps the real send intent, which is read back from EXTRA_INTENT.
        Intent share = recommend.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PLAY_PAGE));

        assertEquals(PremiumActivity.class.getName(), click(host, R.id.top_bar).getComponent().getClassName());

        Intent feedback = click(host, R.id.review_line);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The data is a bare mailto scheme; the address travels in EXTRA_EMAIL instead.
        assertEquals("mailto:", feedback.getDataString());
        assertArrayEquals(new String[] {"feedback@example.com"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Facie", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void fewStarsThankForTheFeedbackAndFiveStarsGoToThePlayPageAndNeitherAsksAgain() throws Exception {
        // A new preferences object reads the stored state, which starts unrated.
        AppPreferences preferences = new AppPreferences(app);
        assertFalse(preferences.isRated());

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = showRateUs(host);
        RatingLayoutBinding binding = RatingLayoutBinding.bind(dialog.requireView());
        // Rating 4 and then 2 checks that the message follows each change, not just the first.
        rate(binding.ratingBar, 4);
        assertEquals(app.getString(R.string.four_text), binding.messageText.getText().toString());
        rate(binding.ratingBar, 2);
        assertEquals(app.getString(R.string.below_four_text), binding.messageText.getText().toString());
        assertEquals(app.getString(R.string.below_five_action_text), binding.actionButton.getText().toString());
        // Below five stars, the action only closes the dialog: no activity is started and the
        // don't-ask-again flag is set.
        binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
        // SaveShareFragment offers the dialog only while this is unset.
        assertTrue(preferences.getBoolean("not_show_rate_again", false));

        // Resets the rated state before the dialog is shown a second time.
        preferences.setRated(false);
        DialogFragment again = showRateUs(host);
        binding = RatingLayoutBinding.bind(again.requireView());
        rate(binding.ratingBar, 5);
        assertEquals(app.getString(R.string.five_text), binding.messageText.getText().toString());
        // No Play Store on this host: the review service cannot be bound, the review request fails
        // and the store page opens instead.
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        binding.actionButton.performClick();
        // The review outcome arrives off the main looper, so each pass idles, checks for a started
        // activity, and sleeps 50 ms. After 300 passes (about 15 s) it gives up, and assertNotNull
        // fails.
        Intent store = null;
        for (int i = 0; i < 300 && store == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            store = shadowOf(app).getNextStartedActivity();
            if (store == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(store);
        assertEquals(PLAY_PAGE, store.getDataString());
        assertTrue(preferences.getBoolean("not_show_rate_again", false));
    }

    private static NavController navigation(MainActivity host) {
        // Finds the controller of the activity's nav host.
        return Navigation.findNavController(host, R.id.navHostFragment);
    }

    /** Opens the rate-us destination of MainActivity's graph (where the save/share screen sends the user). */
    private static DialogFragment showRateUs(MainActivity host) {
        navigation(host).navigate(R.id.inAppRateUs);
        // Lets the navigation commit, so the dialog fragment is added before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The dialog lives in the nav host's child fragment manager. Skipping fragments that are
        // being removed keeps the first round's dismissed instance from being returned.
        for (Fragment fragment : nav.getChildFragmentManager().getFragments()) {
            if (fragment instanceof InAppRateUs && fragment.isAdded() && !fragment.isRemoving()) {
                return (DialogFragment) fragment;
            }
        }
        // Reached when no live InAppRateUs was found.
        throw new AssertionError("The rate-us dialog is not shown");
    }

    /**
     * Clicks, idles and returns the next started activity, or null. Each call takes one entry off
     * the queue, so later calls only see newer starts.
     */
    private Intent click(MainActivity host, int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Touches the stars as a user does, so the rating counts as the user's. */
    private static void rate(RatingBar bar, int stars) {
        // Aims at three quarters of the way across the chosen star's slot, which is content width
        // divided by the star count. For example, with width 500, no padding and 5 stars, 4 gives
        // 500 × 3.75 / 5 = 375, inside the fourth slot from 300 to 400; y is the vertical middle.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.25f) / bar.getNumStars();
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make one tap; the idle after them runs
        // whatever the rating listener posts.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
