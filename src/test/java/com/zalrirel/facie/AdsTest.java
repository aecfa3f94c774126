package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment.Companion.MainActivityCounter;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.annotation.GraphicsMode;

import server.EffectsServer;

/** Job 12: the feed's native ads and the interstitial after photo processing, with no ad network reachable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    private EffectsServer server;
    private MainActivity main;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = EffectsServer.start(EffectsServer.PORT);
        // One free effect that works on the whole photo.
        server.setEffects(Collections.singletonList(new EffectsServer.Effect("oil_painting",
                Collections.singletonMap("en", "Oil painting"), "BLEND", Arrays.asList("all", "art"), false, false, 1)));
        PhotoChoiceTest.freshFileProviderRoots();
        // A fresh process has processed no photo yet (the count is kept in a static object).
        MainActivityCounter.INSTANCE.setCount(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePhotoFlowRunsWithTheAdSdksAndAReadyInterstitialShowsAtItsCount() throws Exception {
        // The app starts MoPub as it starts.
        waitFor(MoPub::isSdkInitialized);
        startMain();

        // A free user with native ads switched on: the MoPub adapter wraps the feed; no ad comes, the effects show.
        RecyclerView feed = main.findViewById(R.id.effects_rw);
        assertTrue(feed.getAdapter() instanceof MoPubRecyclerAdapter);
        View cell = laidOut(feed).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Oil painting", ((TextView) cell.findViewById(R.id.effect_name)).getText().toString());
        cell.performClick();
        idle();
        assertEquals(R.id.photoSelectionFragment, nav.getCurrentDestination().getId());

        // The SDK reports an ad ready (no ad network is reachable here). The first processed photo is not an
        // interstitial count (the remote setting names 2, 5, 8): the result screen opens.
        MoPubInterstitial interstitial = main.getInterstitial();
        interstitial.load();
        interstitial.onAdLoaded();
        pickAndProcessPhoto();
        assertEquals(R.id.saveShareFragmentNew, nav.getCurrentDestination().getId());
        assertTrue(interstitial.isReady());

        // Back to photo choice; the second photo is: the ad shows and the flow waits for it.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        pickAndProcessPhoto();
        assertEquals(R.id.photoSelectionFragment, nav.getCurrentDestination().getId());
        assertFalse(interstitial.isReady());

        // The user closes the ad: the result screen opens.
        interstitial.onAdDismissed();
        idle();
        assertEquals(R.id.saveShareFragmentNew, nav.getCurrentDestination().getId());
    }

    @Test
    public void atAnInterstitialCountWithNoAdLoadedTheFlowGoesOnToTheResult() throws Exception {
        MainActivityCounter.INSTANCE.setCount(1);
        startMain();
        laidOut(main.findViewById(R.id.effects_rw)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        pickAndProcessPhoto();
        assertFalse(main.getInterstitial().isReady());
        assertEquals(R.id.saveShareFragmentNew, nav.getCurrentDestination().getId());
    }

    private void startMain() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getNavController();
        RecyclerView feed = main.findViewById(R.id.effects_rw);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
    }

    // On photo choice: the system picker returns a photo, which is sent to the effects server.
    private void pickAndProcessPhoto() throws Exception {
        main.findViewById(R.id.celebrities).performClick();
        idle();
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        View progress = main.findViewById(R.id.progress_container);
        waitFor(() -> progress.getVisibility() == View.GONE);
        idle();
    }

    private static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 960);
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Volley and the ad SDKs work on their own threads: idle the main looper until the condition holds.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("Timed out", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(20);
        }
    }
}
