/*
 * Follows the launcher's routing activity by activity: launcher() gives the launch intent, start()
 * builds the activity an intent names after asserting that name, and next() takes the intent that
 * activity started, so each step checks where the previous one led. linksAndButtonLeadOn holds the
 * onboarding checks both designs share; the second test changes only
 * FeatureFlagProvider.getBoolean through a Robolectric shadow.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.Activities.OpeningFirstTime;
import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.Activities.SplashScreen;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import remoteconfig.FeatureFlagProvider;

/** Jobs 1 and 2: the launcher routes a fresh install to onboarding and anyone else to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchOnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installKeyStore() {
        // The key store provider is installed before every test, ahead of any activity start.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void freshInstallShowsGetStartedAndTheNextStartGoesToMainWithTheLaunchExtras() {
        Activity onboarding = startOnboarding();
        assertNotNull(onboarding.findViewById(R.id.turn_your_face));
        // First run: the onboarding links and button are checked, which also finishes onboarding.
        linksAndButtonLeadOn(onboarding);

        // The second start goes straight to the main screen, which gets the launch's extras.
        SplashScreen splash = start(SplashScreen.class, launcher().putExtra("web", "https://example.com/news"));
        assertTrue(splash.isFinishing());
        MainActivity main = start(MainActivity.class, next());
        assertEquals("https://example.com/news", main.getIntent().getStringExtra("web"));
    }

    @Test
    @Config(shadows = NewDesignRemoteDefaults.class, instrumentedPackages = "remoteconfig")
    public void theNewDesignWhenTheRemoteDefaultSaysSo() {
        Activity onboarding = startOnboarding();
        assertNotNull(onboarding.findViewById(R.id.onboarding_quatro_img));
        // The new layout shows its own image and not the old design's view.
        assertNull(onboarding.findViewById(R.id.turn_your_face));
        linksAndButtonLeadOn(onboarding);
    }

    /** A fresh install, started from the launcher: the splash finishes and opens onboarding. */
    private Activity startOnboarding() {
        SplashScreen splash = start(SplashScreen.class, launcher());
        assertTrue(splash.isFinishing());
        return start(OpeningFirstTime.class, next());
    }

    private void linksAndButtonLeadOn(Activity onboarding) {
        onboarding.findViewById(R.id.start_zalrirel_privacy_policy).performClick();
        // Each click starts a browser view; next() takes that intent.
        assertBrowser(next(), R.string.privacy_policy_url);
        onboarding.findViewById(R.id.start_zalrirel_terms_of_use).performClick();
        assertBrowser(next(), R.string.terms_of_use_url);

        // "Get started": the premium screen (remote default android_premium_on_boarding), onboarding ends.
        onboarding.findViewById(R.id.action_save_share).performClick();
        // Queued main-thread work runs before the started premium intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent premium = next();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // The extra tells the premium screen it was reached from onboarding.
        assertTrue(premium.getBooleanExtra("fromOnBoarding", false));
        assertTrue(onboarding.isFinishing());
    }

    private void assertBrowser(Intent intent, int url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Compared as a Uri parsed from the same string resource the app links to.
        assertEquals(Uri.parse(app.getString(url)), intent.getData());
    }

    private Intent launcher() {
        // Resolves the manifest's launcher activity, which start() then asserts is SplashScreen.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private Intent next() {
        // Removes one recorded started intent and returns it, or null when none is left; each call
        // consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system does. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails at once if routing started a different activity than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible before the activity is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shipped remote defaults with newDesignActive on. */
    @Implements(FeatureFlagProvider.class)
    public static class NewDesignRemoteDefaults {
        @RealObject
        private FeatureFlagProvider realObject;

        @Implementation
        protected boolean getBoolean(String key) {
            // newDesignActive is always on; every other key is on only when the real provider's
            // string value for it is "true".
            return "newDesignActive".equals(key) || "true".equals(realObject.getString(key));
        }
    }
}
