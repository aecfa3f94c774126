package com.zalrirel.facie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.Activities.OpeningFirstTime;
import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.Activities.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import keystore.AndroidKeyStoreProvider;

import server.EffectsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric, its host here. It launches the manifest's launcher activity,
 * follows the activities it starts, idles the main looper, and writes each screen it reaches as a PNG under
 * target/screens. Where a screen waits for the user, it taps on as a first-time user does ("Get started" on
 * the onboarding, close on the premium screen), so a fresh install ends on the main screen with its effects.
 * Run with the README's start command. Before the start it installs the host's stand-in for
 * Android's key store and starts the effects server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        EffectsServer server = EffectsServer.start(EffectsServer.PORT);
        try {
            run();
        } finally {
            server.stop();
        }
    }

    /** The manifest's activities, by name. */
    private static final Map<String, Class<? extends Activity>> ACTIVITIES = new HashMap<>();

    /** On a screen that waits for the user, the view the start taps to go on, as a first-time user does. */
    private static final Map<Class<? extends Activity>, Integer> TAPS = new HashMap<>();

    static {
        for (Class<? extends Activity> type : Arrays.asList(SplashScreen.class, OpeningFirstTime.class,
                PremiumActivity.class, MainActivity.class)) {
            ACTIVITIES.put(type.getName(), type);
        }
        TAPS.put(OpeningFirstTime.class, R.id.action_save_share); // "Get started"
        TAPS.put(PremiumActivity.class, R.id.close_button);
    }

    private void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int step = 1; intent != null && step <= 10; step++) {
            Class<? extends Activity> type = intent.getComponent() == null ? null
                    : ACTIVITIES.get(intent.getComponent().getClassName());
            if (type == null) {
                System.out.println("Leaves the app: " + intent);
                return;
            }
            System.out.println("Activity: " + type.getName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(activity);
            if (!activity.isFinishing()) {
                write(activity, new File("target/screens", step + "-" + type.getSimpleName() + ".png"));
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null && TAPS.containsKey(type)) {
                View view = activity.findViewById(TAPS.get(type));
                System.out.println("Taps: " + activity.getResources().getResourceEntryName(view.getId()));
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }

    /**
     * Idles the main looper until the screen's loading indicator is gone (at most 20 s), then a second more
     * for the images its background threads load.
     */
    private static void settle(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        View loading = activity.findViewById(R.id.main_progress_bar);
        while (loading != null && loading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    static void write(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 540, 960);
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
