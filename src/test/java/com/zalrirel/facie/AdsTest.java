/*
 * Runs MainActivity under Robolectric against the test's effects server and checks the photo flow
 * around ads: the native-ad adapter on the feed, when the interstitial interrupts processing, and
 * a paid user's Dual and Quatro results. setUp gives each test one free effect, fresh file
 * provider roots and a count of zero. Tests start the app with startMain, pick photos with
 * pickPhoto, and use waitFor wherever server replies and ad SDK work arrive from other threads.
 * NATIVE graphics make Bitmap and Canvas really draw, which the pixel checks rely on.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.zalrirel.facie.MainActivityFragments.EffectChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment.Companion.ProcessedPhotoCounter;

import app.resources.BillingPreferences;

import java.awt.image.BufferedImage;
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

import server.EffectRequests;
import server.EffectsServer;

/**
 * Job 12: the feed's native ads and the interstitial after photo processing, with no ad network reachable; and
 * the result screen the feed's photo processing leads to (job 7).
 */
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
        ProcessedPhotoCounter.INSTANCE.setCount(0);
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
        // laidOut comes first because RecyclerView creates view holders only during layout;
        // without it, position 0 would have no holder.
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
        // This first photo takes the count to 1, which is not among 2, 5 and 8, so the loaded ad
        // stays unused and isReady still holds afterwards.
        pickAndProcessPhoto();
        assertEquals(R.id.saveShareFragmentNew, nav.getCurrentDestination().getId());
        assertTrue(interstitial.isReady());

        // Back to photo choice; the second photo is: the ad shows and the flow waits for it.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // This photo takes the count to 2, the first interstitial count.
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
        // Set after setUp's reset, so the one photo below takes the count to 2; with no
        // interstitial loaded, the flow must still reach the result.
        ProcessedPhotoCounter.INSTANCE.setCount(1);
        startMain();
        laidOut(main.findViewById(R.id.effects_rw)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        pickAndProcessPhoto();
        assertFalse(main.getInterstitial().isReady());
        assertEquals(R.id.saveShareFragmentNew, nav.getCurrentDestination().getId());
    }

    @Test
    public void aPaidUsersFaceResultShowsThePhotoBeforeTheEffectAndAQuatroReplace() throws Exception {
        // A paid user, a free effect on a face, a photo of one face.
        new BillingPreferences(RuntimeEnvironment.getApplication()).setPremium(true);
        // Premium and the effect list are both set before startMain, so MainActivity starts as a
        // paid user with this face effect as the feed's only item.
        server.setEffects(Collections.singletonList(new EffectsServer.Effect("older_you",
                Collections.singletonMap("en", "Older you"), "BLEND", Arrays.asList("all", "human"), false, true, 1)));
        startMain();
        laidOut(main.findViewById(R.id.effects_rw)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        pickPhoto(PhotoChoiceTest.photo(640, 800, new PhotoChoiceTest.Face(320, 400, 140, 180)));
        // Waits on the destination rather than the progress container, because the result fragment
        // itself is read next.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.saveShareFragmentNew);
        SaveShareFragmentNew result = (SaveShareFragmentNew) ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getChildFragmentManager().getPrimaryNavigationFragment();

        // Dual: the photo's face as it was beside the effect at full strength, with no watermark.
        laidOut(result.binding.itemsRecycler).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.main_category_wrapper).performClick();
        idle();
        // Both samples are on row 270, 540 pixels apart. The first is matched against untouched
        // SKIN and the second against withEffect(1f), each within assertColor's tolerance.
        assertColor(PhotoChoiceTest.SKIN, result.resultBitmap.getPixel(270, 270));
        assertColor(withEffect(1f), result.resultBitmap.getPixel(810, 270));
        assertEquals(View.GONE, main.findViewById(R.id.watermark).getVisibility());

        // Quatro: the second picture replaced through the effect chooser shows the server's second step on screen.
        laidOut(result.binding.itemsRecycler).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.main_category_wrapper).performClick();
        idle();
        main.findViewById(R.id.second_image_replace_button).performClick();
        idle();
        EffectChooserBottomSheetDialog chooser = (EffectChooserBottomSheetDialog) result.getParentFragmentManager()
                .getFragments().stream().filter(f -> f instanceof EffectChooserBottomSheetDialog).findFirst().get();
        laidOut(chooser.requireView().findViewById(R.id.gallery_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Checked before any idle(), so the click itself must show the progress bar; only then
        // does the test wait for the server's answer to hide it.
        assertEquals(View.VISIBLE, result.binding.progressBar.getVisibility());
        waitFor(() -> result.binding.progressBar.getVisibility() == View.GONE);
        View screen = result.binding.contentLayout;
        // Drawing the content layout into a bitmap of its own size checks what is on screen rather
        // than resultBitmap.
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        // A point 3/4 across and 1/4 down is the centre of the top-right quarter. Multiplying
        // before dividing rounds once, so a width of 541 gives 1623 / 4 = 405.
        assertColor(withEffect(2 / 3f), shown.getPixel(screen.getWidth() * 3 / 4, screen.getHeight() / 4));
    }

    /** The photo's skin with the face effect at a strength, as the effects server makes it. */
    private static int withEffect(float strength) {
        BufferedImage skin = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        skin.setRGB(0, 0, PhotoChoiceTest.SKIN);
        // The server's own transform supplies the expected colour, so no colour value is written
        // into the test.
        return EffectRequests.transform("older_you", skin, strength).getRGB(0, 0);
    }

    private static void assertColor(int expected, int actual) {
        // Only red, green and blue are compared, each strictly within 24, so an expected red of
        // 200 accepts 177 to 223. The message prints the actual colour, then the expected one, in
        // hex.
        assertTrue(String.format("%08x is not %08x", actual, expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 24
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    /**
     * setup() takes MainActivity through its whole start before the nav controller is read. The
     * wait then lasts until the feed holds exactly the one effect the server lists.
     */
    private void startMain() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getNavController();
        RecyclerView feed = main.findViewById(R.id.effects_rw);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 1);
    }

    // On photo choice: the system picker returns a photo, which is sent to the effects server.
    private void pickAndProcessPhoto() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        pickPhoto(bitmap);
        View progress = main.findViewById(R.id.progress_container);
        // Returns once processing hides the progress container; the last idle() then runs any work
        // the finish left on the main looper.
        waitFor(() -> progress.getVisibility() == View.GONE);
        idle();
    }

    private void pickPhoto(Bitmap bitmap) throws Exception {
        // The same cache file is used every time, so each pick replaces the last one; PNG is
        // lossless, so quality 100 changes nothing.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.findViewById(R.id.celebrities).performClick();
        idle();
        // peekNextStartedActivityForResult leaves the request recorded; receiveResult answers it
        // with RESULT_OK and the file's URI, as the system picker would.
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Measures and lays out at exactly 540 by 960 so the list has view holders, then returns the
     * same list for chaining.
     */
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
        // The condition is checked before idling, so one that is already true returns at once.
        // Each pass checks the 15 s deadline, runs posted work and sleeps 20 ms so other threads
        // can progress.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("Timed out", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(20);
        }
    }
}
