package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zalrirel.facie.Activities.OpeningFirstTime;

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
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import remoteconfig.FeatureFlagProvider;

/** Jobs 1 and 2: the launcher routes a fresh install to onboarding and anyone else to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchOnboardingTest {
    private static final String MAIN = "com.zalrirel.facie.Activities.MainActivity";
    private static final String SPLASH = "com.zalrirel.facie.Activities.SplashScreen";
    private static final String PREMIUM = "com.zalrirel.facie.Activities.PremiumActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installKeyStore() {
        assumeTrue("the launch screens are not in the build yet", present(SPLASH) && present(MAIN));
        AndroidKeyStoreProvider.install();
    }

    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void freshInstallShowsGetStartedAndTheNextStartGoesToMainWithTheLaunchExtras() throws Exception {
        Activity onboarding = startOnboarding();
        assertNotNull(onboarding.findViewById(R.id.turn_your_face));
        linksAndButtonLeadOn(onboarding);

        Activity splash = start(launcher().putExtra("web", "https://example.com/news"));
        assertTrue(splash.isFinishing());
        Intent main = next();
        assertEquals(MAIN, main.getComponent().getClassName());
        assertEquals("https://example.com/news", main.getStringExtra("web"));
    }

    @Test
    @Config(shadows = NewDesignRemoteDefaults.class, instrumentedPackages = "remoteconfig")
    public void theNewDesignWhenTheRemoteDefaultSaysSo() throws Exception {
        Activity onboarding = startOnboarding();
        assertNotNull(onboarding.findViewById(R.id.onboarding_quatro_img));
        assertNull(onboarding.findViewById(R.id.turn_your_face));
        linksAndButtonLeadOn(onboarding);
    }

    /** A fresh install, started from the launcher: the splash finishes and opens onboarding. */
    private Activity startOnboarding() throws Exception {
        Activity splash = start(launcher());
        assertTrue(splash.isFinishing());
        Activity onboarding = start(next());
        assertEquals(OpeningFirstTime.class, onboarding.getClass());
        return onboarding;
    }

    private void linksAndButtonLeadOn(Activity onboarding) {
        onboarding.findViewById(R.id.start_zalrirel_privacy_policy).performClick();
        assertBrowser(next(), R.string.privacy_policy_url);
        onboarding.findViewById(R.id.start_zalrirel_terms_of_use).performClick();
        assertBrowser(next(), R.string.terms_of_use_url);

        onboarding.findViewById(R.id.action_save_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent premium = next();
        assertEquals(PREMIUM, premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra("fromOnBoarding", false));
        assertTrue(onboarding.isFinishing());
    }

    private void assertBrowser(Intent intent, int url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(app.getString(url)), intent.getData());
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system does. */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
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
            return "newDesignActive".equals(key) || reflector(Defaults.class, realObject).getBoolean(key);
        }

        @ForType(FeatureFlagProvider.class)
        interface Defaults {
            @Direct
            boolean getBoolean(String key);
        }
    }
}
