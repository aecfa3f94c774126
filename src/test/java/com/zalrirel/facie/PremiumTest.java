/*
 * Drives the premium flow under Robolectric against a local effects server whose catalogue is one
 * premium effect, and reads each outcome from started-activity intents, the current navigation
 * destination or the latest dialog. openFeed waits until MainActivity's feed shows that single
 * effect, and tapThePremiumEffect clicks it and returns whatever activity it started. next()
 * consumes the application's queue of started intents in order, so an assertNull(next()) proves
 * that nothing further was started. Two shadows replace w_2.q() with FeatureFlagProvider
 * subclasses that switch single flags on, and the month-long one reads a static start time that
 * its test must set before building the screen.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BillingPreferences;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.Activities.OpeningFirstTime;
import com.zalrirel.facie.Activities.PaymentProblemNavigator;
import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.Activities.SplashScreen;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import keystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import remoteconfig.FeatureFlagProvider;

import server.EffectsServer;

/** Job 8: the premium screen reached from the feed, its plan screen, closing it, the offers, premium users. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Shared by BillingPreferences, the launch-intent lookup and next(), which all read the same
     * application instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private EffectsServer server;

    /**
     * Runs before each test, so every test gets a freshly started server with the same one-effect
     * catalogue.
     */
    @Before
    public void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = EffectsServer.start(EffectsServer.PORT);
        // With exactly one effect, openFeed can wait for an item count of 1, and position 0 is
        // always the effect that gets tapped.
        server.setEffects(Collections.singletonList(new EffectsServer.Effect("oil_painting",
                Collections.singletonMap("en", "Oil painting"), "BLEND", Arrays.asList("all", "art"), true, true, 1)));
    }

    @After
    public void stopServer() {
        // Stopping after each test frees EffectsServer.PORT for the next test's start().
        server.stop();
    }

    @Test
    public void aPremiumEffectOpensTheStandAlonePlanWhereNothingCanBeBoughtAndCloseFinishes() throws Exception {
        // The returned intent is checked before use, because a null here means the tap started
        // nothing.
        Intent premium = tapThePremiumEffect(openFeed());
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // Building with the tapped intent hands the screen the same extras it would get from the
        // feed.
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class, premium).setup().get();
        idle();

        // multi_choice_enabled is off in the remote defaults: the stand-alone plan screen.
        assertEquals(R.id.standAloneFragment, screen.getNavController().getCurrentDestination().getId());
        // No Play Store answers here: the prices never load, "buy" stays disabled and tapping it starts nothing.
        View buy = screen.findViewById(R.id.subscribe_button);
        assertFalse(buy.isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_progressbar).getVisibility());
        // performClick calls the click listener even on a disabled view, so this forces the tap
        // and proves that it still starts nothing.
        buy.performClick();
        idle();
        assertEquals(R.id.standAloneFragment, screen.getNavController().getCurrentDestination().getId());
        assertNull(next());
        // A fresh BillingPreferences reads the stored state, confirming that the click left no
        // purchase behind.
        BillingPreferences billing = new BillingPreferences(app);
        assertFalse(billing.isPremium());
        assertFalse(billing.isSubscribed());

        // Opened from the feed, close only finishes the screen and starts no activity; compare the
        // onboarding test, where close starts MainActivity.
        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
        assertNull(next());
    }

    @Test
    public void closingThePlanScreenOpenedFromOnboardingGoesToMain() throws Exception {
        // The launch intent comes from the package manager; on a first run the splash screen
        // starts onboarding, which next() picks up.
        Robolectric.buildActivity(SplashScreen.class, launcher()).setup();
        Intent onboarding = next();
        assertEquals(OpeningFirstTime.class.getName(), onboarding.getComponent().getClassName());
        Activity getStarted = Robolectric.buildActivity(OpeningFirstTime.class, onboarding).setup().get();
        // The onboarding button starts the plan screen, whose intent is the next one queued.
        getStarted.findViewById(R.id.action_save_share).performClick();
        idle();
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class, next()).setup().get();
        idle();

        screen.findViewById(R.id.close_button).performClick();
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking the flags is nonzero only when FLAG_ACTIVITY_CLEAR_TOP is set, so the existing
        // MainActivity is reused rather than stacked.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    @Config(shadows = LocalCampaignsOn.class)
    public void onTheThirdOpeningTheLocalOfferCountsDownFromTheRemoteDuration() throws Exception {
        // Two earlier MainActivity launches make the one inside openFeed the third opening, the
        // one this test expects to show the local offer.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent premium = tapThePremiumEffect(openFeed());
        // Only created here, so the fake clock can move forward a second before the screen starts
        // and shows the offer.
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class, premium).create();
        // A second passes before the offer is on screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        PremiumActivity screen = controller.start().resume().visible().get();
        idle();

        assertEquals(R.id.specialOfferLocalDialog, screen.getNavController().getCurrentDestination().getId());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("30%", text(offer, R.id.special_offer_promotion_amount));
        // localCampaignDuration is 24 hours in the remote defaults: a few seconds in, 23:59 and some seconds.
        assertEquals("23:59", text(offer, R.id.count_down_hours) + ":" + text(offer, R.id.count_down_mins));
        // Allowing any value from 50 covers the few seconds spent before the dialog shows, for
        // example 24h minus 2s showing 23:59:58.
        int seconds = Integer.parseInt(text(offer, R.id.count_down_secs));
        assertTrue(seconds >= 50);
        // Idling for two seconds advances the fake clock and runs the countdown ticks; because
        // seconds is at least 50, subtracting 2 cannot wrap, so 58 becomes 56.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(String.valueOf(seconds - 2), text(offer, R.id.count_down_secs));
    }

    @Test
    @Config(shadows = MonthLongRemoteCampaign.class)
    public void aMonthLongRemoteCampaignCountsDownItsHours() {
        // Must be set before the activity is built, because the shadow's provider reads the static
        // when the screens ask for the start time.
        MonthLongRemoteCampaign.start = System.currentTimeMillis() - 1000;
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();

        assertEquals(R.id.remoteCampaignDialog, screen.getNavController().getCurrentDestination().getId());
        Dialog offer = ShadowDialog.getLatestDialog();
        // 30 days of 24 hours, a second of them gone.
        assertEquals(720, ((ProgressBar) offer.findViewById(R.id.hours_bar)).getMax());
        // 720 hours minus one second leaves 719:59 and 59 seconds.
        assertEquals("719:59", text(offer, R.id.count_down_hours) + ":" + text(offer, R.id.count_down_mins));
    }

    @Test
    public void withPremiumSetByTheTestAPremiumEffectOpensPhotoChoice() throws Exception {
        // Stored before the feed opens, so the tap sees a premium user from the start.
        new BillingPreferences(app).setPremium(true);
        MainActivity main = openFeed();
        tapThePremiumEffect(main);
        // Nothing is started; the tap navigates inside MainActivity instead, which the next
        // assertion checks.
        assertNull(next());
        assertEquals(R.id.photoSelectionFragment,
                Navigation.findNavController(main, R.id.navHostFragment).getCurrentDestination().getId());
    }

    @Test
    public void aPendingSubscriptionShowsThePaymentProblemWhoseButtonOpensTheStoreSubscription() throws Exception {
        MainActivity main = openFeed();
        // What the purchase restorer calls when Play reports a subscription whose payment is pending.
        new PaymentProblemNavigator(main).onSubscriptionProblem("facie_yearly");
        idle();

        Dialog problem = ShadowDialog.getLatestDialog();
        // The title's text is matched to tell the payment problem dialog apart from others using
        // the same layout.
        assertEquals(app.getString(R.string.payment_problem), text(problem, R.id.about_title));
        problem.findViewById(R.id.about_action_button).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The sku passed to onSubscriptionProblem and the app package both end up in the store
        // link's query.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=facie_yearly&package=com.zalrirel.facie",
                store.getDataString());
    }

    /** The remote settings: the shipped defaults with local campaigns switched on. */
    @Implements(w_2.class)
    public static class LocalCampaignsOn {
        @Implementation
        protected static FeatureFlagProvider q() {
            // Anonymous subclass: every key not matched below falls through to the default
            // behaviour via super.
            return new FeatureFlagProvider() {
                @Override
                public boolean getBoolean(String key) {
                    // Only local_campaign_active is forced on; any other boolean keeps its
                    // default.
                    return "local_campaign_active".equals(key) || super.getBoolean(key);
                }
            };
        }
    }

    /** The remote settings: the shipped defaults with a remote campaign of 30 days running since start. */
    @Implements(w_2.class)
    public static class MonthLongRemoteCampaign {
        /**
         * Static because the shadowed method is static; the test assigns it, and each provider
         * reads it when getLong is called.
         */
        static long start;

        @Implementation
        protected static FeatureFlagProvider q() {
            return new FeatureFlagProvider() {
                @Override
                public boolean getBoolean(String key) {
                    return "isRemoteCampaignEnabled".equals(key) || super.getBoolean(key);
                }

                @Override
                public long getLong(String key) {
                    // The long literal 30L keeps the product in long: 30·24·3600·1000 =
                    // 2,592,000,000 ms, which would overflow an int.
                    return "remoteCampaignStartTime".equals(key) ? start
                            : "remoteCampaignDuration".equals(key) ? 30L * 24 * 3600 * 1000 : super.getLong(key);
                }
            };
        }
    }

    private Intent launcher() {
        // The app's launcher intent, the same one the system would use to start the splash screen.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private Intent next() {
        // Removes and returns the oldest started intent, or null when none is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    private static MainActivity openFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Wall-clock deadline, because the catalogue arrives from the server on other threads,
        // which the fake clock does not drive.
        long deadline = System.currentTimeMillis() + 15_000;
        BooleanSupplier shown = () -> {
            RecyclerView feed = main.findViewById(R.id.effects_rw);
            // Each part is null-checked, because the list or its adapter may not exist yet while
            // the feed is still loading.
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1;
        };
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("The feed did not show the effect");
            }
            // Sleeping gives the network threads time to answer; idle() then delivers the results
            // they posted to the main looper.
            Thread.sleep(20);
            idle();
        }
        return main;
    }

    /** Taps the feed's only effect, a premium one, and returns the activity it starts (if any). */
    @SuppressWarnings("unchecked")
    private Intent tapThePremiumEffect(MainActivity main) {
        RecyclerView feed = main.findViewById(R.id.effects_rw);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = feed.getAdapter();
        // Creates and binds a holder for position 0 directly, so the click works without the
        // RecyclerView having been laid out.
        RecyclerView.ViewHolder cell = adapter.createViewHolder(feed, adapter.getItemViewType(0));
        adapter.bindViewHolder(cell, 0);
        cell.itemView.performClick();
        idle();
        // Null when the tap started no activity, for example for a premium user.
        return next();
    }

    private static String text(Dialog dialog, int id) {
        // Fails with a cast or null error if the dialog has no view with that id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Drains every task queued on the main looper, letting clicks and navigation settle before
     * assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
