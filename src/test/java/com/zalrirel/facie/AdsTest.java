package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubRecyclerAdapter;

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
    private static final String MAIN = "com.zalrirel.facie.Activities.MainActivity";
    private static final String PHOTO_SELECTION = "com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment";

    private EffectsServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = EffectsServer.start(EffectsServer.PORT);
        // One free effect that works on the whole photo.
        server.setEffects(Collections.singletonList(new EffectsServer.Effect("oil_painting",
                Collections.singletonMap("en", "Oil painting"), "BLEND", Arrays.asList("all", "art"), false, false, 1)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void moPubStartsAndTheFeedShowsItsEffectsThroughTheNativeAdAdapter() throws Exception {
        // The app starts MoPub as it starts.
        waitFor(MoPub::isSdkInitialized);
        Activity main = startMain();

        // A free user with native ads switched on: the MoPub adapter wraps the feed; no ad comes, the effects show.
        RecyclerView feed = main.findViewById(R.id.effects_rw);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
        assertTrue(feed.getAdapter() instanceof MoPubRecyclerAdapter);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = feed.getAdapter();
        RecyclerView.ViewHolder cell = adapter.createViewHolder(feed, adapter.getItemViewType(0));
        adapter.bindViewHolder(cell, 0);
        assertEquals("Oil painting", ((TextView) cell.itemView.findViewById(R.id.effect_name)).getText().toString());
    }

    @Test
    public void aReadyInterstitialShowsAfterProcessingAndTheFlowGoesOnWhenItCloses() throws Exception {
        assumeTrue(PHOTO_SELECTION + " is not in the build yet", present(PHOTO_SELECTION));
        AppCompatActivity main = (AppCompatActivity) startMain();
        RecyclerView feed = main.findViewById(R.id.effects_rw);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getNavController();
        MoPubInterstitial interstitial = (MoPubInterstitial) main.getClass().getMethod("getInterstitial").invoke(main);
        Bundle effect = new Bundle();
        effect.putString("model_name", "oil_painting");
        Uri photo = photo();

        // Processed photos are counted; at the counts the remote setting names (2, 5, 8) the interstitial shows
        // when ready. Other counts go straight on to the result screen.
        boolean shown = false;
        for (int count = 0; count < 3 && !shown; count++) {
            if (nav.getCurrentDestination().getId() != R.id.photoSelectionFragment) {
                nav.navigate(R.id.photoSelectionFragment, effect);
                idle();
            }
            // The SDK reports an ad ready (no ad network is reachable here).
            interstitial.load();
            interstitial.onAdLoaded();
            assertTrue(interstitial.isReady());
            main.findViewById(R.id.celebrities).performClick();
            idle();
            Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
            View progress = main.findViewById(R.id.progress_container);
            waitFor(() -> progress.getVisibility() == View.GONE);
            idle();
            shown = nav.getCurrentDestination().getId() == R.id.photoSelectionFragment;
            assertEquals(!shown, interstitial.isReady());
        }
        assertTrue(shown);
        assertFalse(interstitial.isReady());

        // The user closes the ad: the result screen opens.
        interstitial.onAdDismissed();
        idle();
        assertEquals(R.id.saveShareFragmentNew, nav.getCurrentDestination().getId());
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

    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    // MainActivity waits on screens of other jobs: until it is in the build, these tests are skipped.
    private static Activity startMain() throws Exception {
        assumeTrue(MAIN + " is not in the build yet", present(MAIN));
        return Robolectric.buildActivity(Class.forName(MAIN).asSubclass(Activity.class)).setup().get();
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
