/*
 * start surrounds run with the key store install and the effects server, and its finally stops the
 * server even if the walk throws. run follows one activity per step, each built with the intent
 * that started it, and write saves each open screen drawn at 540 by 960.
 */
package com.zalrirel.facie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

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
 * target/screens. Run with the README's start command. Before the start it installs the host's stand-in for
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

    private void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The walk ends when no activity was started, or after ten steps if activities keep
        // starting one another.
        for (int step = 1; intent != null && step <= 10; step++) {
            // An implicit intent names no class to build here, so it ends the walk.
            if (intent.getComponent() == null) {
                System.out.println("Leaves the app: " + intent);
                return;
            }
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            System.out.println("Activity: " + name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // An activity that is already finishing after setup gets no screenshot, but the intent
            // it started is still followed.
            if (!activity.isFinishing()) {
                // For example, step 1 with MainActivity writes 1-MainActivity.png, relative to the
                // working directory.
                write(activity, new File("target/screens", step + "-" + type.getSimpleName() + ".png"));
            }
            // Takes and removes the next recorded start; it is null when nothing was started,
            // which ends the loop.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /**
     * Lays the window out at exactly 540 by 960 before drawing, since it has no size until it is
     * laid out; mkdirs creates the folder on first use.
     */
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
