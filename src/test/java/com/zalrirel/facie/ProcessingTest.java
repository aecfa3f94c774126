/*
 * Runs the effect pipeline through MainActivity's navigation graph against a local effects server
 * and checks the pictures shown within a tolerance. setUp uploads a synthetic 64×64 picture to get
 * a face id, then stores that picture both as a file and as Realm recent image 7. The tests open
 * it on the action screen, pick effects by clicking list rows found by their titles, and compare
 * the shown bitmap with the output EffectRequests.transform produces for the same input. Server
 * answers arrive off the main thread, so waitFor polls while draining the main looper.
 * EffectRequests holds the server's scripted behaviour and is reset around every test; activity
 * and nav are set by each test before any helper uses them.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.DialogFragments.DiscardChangesDialog;
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel;

import app.faces.EffectMapper;
import io.realm.Realm;
import io.realm.RealmList;
import keystore.AndroidKeyStoreProvider;
import server.EffectRequests;
import server.EffectsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 6, as the user runs it: MainActivity starts with the effects server stand-in on 127.0.0.1:8080 and
 * downloads the catalogue; the face the face screen sent to the server is the picked recent image, which the
 * main graph's action screen opens. Its result shows there, a second effect builds on the first,
 * previous/next step between them, compare shows the original, a server message opens the maintenance dialog
 * with its text, and with the server down the connection dialog opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessingTest {
    /**
     * Effect ids given to EffectRequests.transform to compute expected pictures; in the lists they
     * appear as "Oil painting" and "Comic hero".
     */
    private static final String FIRST = "oil_painting";
    private static final String SECOND = "comic_hero";

    private EffectsServer server;
    private BufferedImage face;
    private NavController nav;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = EffectsServer.start(EffectsServer.PORT);
        // Clears any failure or message left scripted by a previous test, so this one starts with
        // normal answers.
        EffectRequests.reset();

        // The picked face: sent to the server as the face screen sends it, then kept as a recent image.
        face = picture();
        // The server's face id for the picture, later stored in the recent image record so effect
        // requests can refer to it.
        String faceId = upload(face);
        // The file name carries the same id 7 as the Realm record inserted below.
        File recent = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recent_images/7.jpg");
        recent.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(recent)) {
            ImageIO.write(face, "png", out);
        }
        // executeTransaction commits before returning, so the record exists before any activity is
        // built.
        Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig()).executeTransaction(r -> r.insert(
                new RecentImageRealmDataModel(7, "", faceId, new Date(), false, new RealmList<>())));
    }

    @After
    public void tearDown() {
        server.stop();
        // Reset again so scripted answers do not outlive the test.
        EffectRequests.reset();
    }

    @Test
    public void effectsAreMadeByTheServerShownSteppedThroughAndComparedAndItsMessagesAndFailuresOpenDialogs() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = NavHostFragment.findNavController(host());
        // All default effects stored in Realm means the catalogue download has finished, so the
        // effect lists can be read.
        waitFor(() -> Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig())
                .where(SubEffectsRealmDataModel.class).findAll().size() == EffectsServer.defaultEffects().size());
        // The recent image picked, as home and the chooser open it.
        Realm realm = Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig());
        Bundle picked = new Bundle();
        // EffectMapper turns the Realm record into the parcelable the action screen reads from the
        // "recentImage" argument.
        picked.putParcelable("recentImage", new EffectMapper().toRecentImagesDM(
                realm.where(RecentImageRealmDataModel.class).equalTo("id", 7).findFirst()));
        nav.navigate(R.id.actionFragment, picked);
        idle();
        assertLooksLike(face, shown(R.id.action_photo));

        // Expected output computed before the effect is applied; the second effect is computed
        // from this result, matching how effects build on each other.
        BufferedImage first = EffectRequests.transform(FIRST, face, 1f);
        applyEffect("Art", "Oil painting");
        assertLooksLike(first, shown(R.id.action_photo));

        BufferedImage second = EffectRequests.transform(SECOND, first, 1f);
        applyEffect("Cartoons", "Comic hero");
        assertLooksLike(second, shown(R.id.action_photo));

        // Back steps to the first result and after returns to the second, so both steps are kept.
        click(R.id.back_button);
        assertLooksLike(first, shown(R.id.action_photo));
        click(R.id.after_button);
        assertLooksLike(second, shown(R.id.action_photo));

        // While the control button is held down the original face shows, and releasing it brings
        // the latest result back.
        touch(R.id.control_button, MotionEvent.ACTION_DOWN);
        assertLooksLike(face, shown(R.id.action_photo));
        touch(R.id.control_button, MotionEvent.ACTION_UP);
        assertLooksLike(second, shown(R.id.action_photo));

        // Scripts the next answer as a message, which opens the maintenance dialog with its two
        // texts.
        EffectRequests.answerWithMessage("Closed for upgrades", "Back at noon");
        pickEffect("Art", "Oil painting");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.maintenanceDialog);
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("Closed for upgrades") && texts.contains("Back at noon"));

        // Closes the maintenance dialog, leaving the sub-effect screen current so its list can be
        // clicked directly.
        nav.popBackStack();
        idle();
        // With the server stopped the request cannot connect, which leads to the connection
        // dialog.
        server.stop();
        pickSubEffect("Oil painting");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.connectionDialog);
        assertTrue(dialogTexts().contains(activity.getString(R.string.connection_error)));
    }

    @Test
    public void aFailedRequestOnPhotoSelectionOpensTheErrorDialogAndLeavesTheScreenUndimmed() throws Exception {
        // Photo selection for the feed's first effect (a face effect); the picked photo holds one face.
        activity = PhotoChoiceTest.openEffect();
        nav = NavHostFragment.findNavController(host());
        // Read before the failure, so the equality check afterwards shows that no dimming is left
        // on screen.
        int undimmed = screenPixel();
        File photo = new File(activity.getCacheDir(), "one_face.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            PhotoChoiceTest.photo(400, 400, new PhotoChoiceTest.Face(200, 200, 100, 130)).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The next request is answered with HTTP 500.
        EffectRequests.fail(EffectRequests.Failure.HTTP_500);
        // The button starts a picker for a result, and receiveResult answers it with the one-face
        // photo as if the user had chosen it.
        click(R.id.celebrities);
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.generalErrorDialog);
        assertEquals(undimmed, screenPixel());
    }

    @Test
    public void fromHomeArtListsArtOnlyAndEachDiscardAnswersOnlyTheScreenThatAskedAndLeavesItCurrent() throws Exception {
        // Home, with a recent image kept, goes on to the action screen, whose chooser opens that image.
        startAtHome();
        // add_button opens the chooser, whose recent images include image 7.
        click(R.id.add_button);
        tapRecentImage();
        assertLooksLike(face, shown(R.id.action_photo));
        BufferedImage first = EffectRequests.transform(FIRST, face, 1f);
        applyEffect("Art", "Oil painting");

        // "Art" lists the effects tagged "art" only (not "cartoon"); a fetched result left is discarded after asking.
        clickItem(R.id.main_effect_rw, "Art");
        // Exact order: "Art" holds these two effects and none tagged only as cartoons.
        assertEquals(List.of("Oil painting", "Pencil sketch"), names(R.id.sub_effect_rw));
        pickSubEffect("Oil painting");
        leaveWithFetchedEffect();
        discard();
        assertLooksLike(first, shown(R.id.action_photo));

        // The chooser's recent image over unsaved changes waits for the answer; Discard reloads it on the action screen.
        click(R.id.add_button);
        tapRecentImage();
        // The dialog waits for an answer and the action screen still shows the first result.
        assertEquals(R.id.discardChangesDialog, nav.getCurrentDestination().getId());
        assertLooksLike(first, shown(R.id.action_photo));
        discard();
        assertEquals(R.id.actionFragment, nav.getCurrentDestination().getId());
        assertLooksLike(face, shown(R.id.action_photo));

        // The strip opens the sub-effect screen again, and leaving it with a fetched effect asks first.
        pickEffect("Art", "Oil painting");
        leaveWithFetchedEffect();
    }

    private void leaveWithFetchedEffect() throws Exception {
        // Waiting until the spinner is gone ensures the fetched result exists, which is what makes
        // leaving ask about discarding it.
        waitFor(() -> activity.findViewById(R.id.progress_indicator).getVisibility() == View.GONE);
        activity.onBackPressed();
        idle();
        assertEquals(R.id.discardChangesDialog, nav.getCurrentDestination().getId());
    }

    private void discard() {
        // Finds the discard dialog that is showing and presses its action button, the discard
        // answer.
        PhotoChoiceTest.shown(activity, DiscardChangesDialog.class).requireView().findViewById(R.id.about_action_button)
                .performClick();
        idle();
    }

    private void tapRecentImage() {
        RecyclerView row = PhotoChoiceTest.shown(activity, ChooserBottomSheetDialog.class).requireView()
                .findViewById(R.id.recent_rv);
        // laidOut makes sure the row has children; the first child is the only recent image, 7.
        PhotoChoiceTest.laidOut(row).getChildAt(0).performClick();
        idle();
    }

    // A main effect, then one of its sub-effects; the result shows on the sub-effect screen, and apply keeps it.
    private void applyEffect(String mainEffect, String subEffect) throws Exception {
        pickEffect(mainEffect, subEffect);
        // Both a shown bitmap and a hidden spinner are required, since the image view may still
        // hold an earlier picture while loading.
        waitFor(() -> shown(R.id.selected_image_view) != null
                && activity.findViewById(R.id.progress_indicator).getVisibility() == View.GONE);
        click(R.id.apply_button);
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.actionFragment);
    }

    private void pickEffect(String mainEffect, String subEffect) throws Exception {
        clickItem(R.id.main_effect_rw, mainEffect);
        assertEquals(R.id.subEffectActionFragment, nav.getCurrentDestination().getId());
        pickSubEffect(subEffect);
    }

    private void pickSubEffect(String subEffect) throws Exception {
        clickItem(R.id.sub_effect_rw, subEffect);
    }

    private void clickItem(int list, String name) {
        List<String> names = names(list);
        // Fails with the titles actually present, which makes a wrong name or an unfinished list
        // easy to see.
        if (!names.contains(name)) {
            throw new AssertionError("no item " + name + " in " + names);
        }
        ((RecyclerView) activity.findViewById(list)).getChildAt(names.indexOf(name)).performClick();
        idle();
    }

    // The titles a list shows, laid out wide enough for all.
    private List<String> names(int list) {
        RecyclerView recycler = activity.findViewById(list);
        // An exact 2000×200 size gives every row room, so each adapter item becomes a child in
        // order.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 2000, 200);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Each row's title is read from its R.id.textView child.
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void touch(int id, int action) {
        View view = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // A single event at (1, 1) inside the view; down and up are sent in separate calls so the
        // screen can be checked in between.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        idle();
    }

    private Bitmap shown(int id) {
        ImageView view = activity.findViewById(id);
        // Null when the view is missing or shows no bitmap, so polling conditions can test for a
        // picture without failing.
        return view != null && view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    // What the screen shows halfway across, three quarters down.
    private int screenPixel() {
        View screen = activity.getWindow().getDecorView();
        // Draws the whole window, including any dimming overlay, into a bitmap the size of the
        // decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Integer division picks the point: a 320×470 window samples (160, 352), as 470·3/4
        // truncates 352.5.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() * 3 / 4);
    }

    private Fragment host() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    // The texts of the dialog on top.
    private List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        // Navigation dialog destinations live in the nav host's child fragment manager, so that is
        // where dialogs are found.
        for (Fragment fragment : host().getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                // Collects from the dialog window's decor view, covering every text in the dialog.
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Checked separately from TextView so every nested child is visited, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Volley answers on its own threads: the main looper is idled until the screen shows the answer (30 s at most).
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock limit, because the answers come from real threads that the fake clock does
        // not drive.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling before the first check counts results already posted, so a condition that is
            // already true returns at once.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    // The same picture, allowing for JPEG's losses: every channel within 24 on average.
    private static void assertLooksLike(BufferedImage expected, Bitmap actual) {
        assertNotNull(actual);
        // Same size is required because pixels are compared at matching coordinates.
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        long difference = 0;
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                int a = expected.getRGB(x, y);
                int b = actual.getPixel(x, y);
                // Shifts 0, 8 and 16 take blue, green and red; alpha is left out.
                for (int shift = 0; shift <= 16; shift += 8) {
                    difference += Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff));
                }
            }
        }
        // Mean difference per channel: a 64×64 picture divides by 12,288, so a total of 294,912
        // gives 24 and fails.
        long mean = difference / (3L * expected.getWidth() * expected.getHeight());
        assertTrue("mean difference " + mean, mean < 24);
    }

    // Left half red, right half blue, a green square at the top left: every effect operation changes it a lot.
    private static BufferedImage picture() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                // Checked in order, so the 20×20 green square covers the top left of the red half.
                image.setRGB(x, y, x < 20 && y < 20 ? 0x20c040 : x < 32 ? 0xd03020 : 0x2040d0);
            }
        }
        return image;
    }

    // The face upload: {"image"} in, {"face_id"} back.
    private static String upload(BufferedImage picture) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        // Posts to EffectRequests.PATH on the local server at port 8080.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + EffectRequests.PATH).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        try (OutputStream out = connection.getOutputStream()) {
            // The body is a JSON object whose "image" is the picture as PNG, Base64 encoded.
            out.write(new JSONObject().put("image", Base64.getEncoder().encodeToString(png.toByteArray())).toString()
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // Reads the whole response; getString throws if the answer has no face_id.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("face_id");
        }
    }

    @Test
    public void theChooserOpensAnEditedPictureUneditedOnTheActionScreenWithTheSpinnerHidden() throws Exception {
        startAtHome();
        applyEffect("Art", "Oil painting");

        // The sub-effect screen's chooser opens the edited picture on the action screen as its argument.
        clickItem(R.id.main_effect_rw, "Art");
        // The chooser is opened from the sub-effect screen, after the edited result has been
        // applied.
        click(R.id.add_face_button);
        tapRecentImage();
        assertEquals(R.id.actionFragment, nav.getCurrentDestination().getId());
        assertLooksLike(face, shown(R.id.action_photo));
        // The action screen's spinner must be hidden once the picture is loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    /** MainActivity, once the effects list is stored, on the home screen. */
    private void startAtHome() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = NavHostFragment.findNavController(host());
        // Waits until the catalogue is stored before going home, so lists read later are complete.
        waitFor(() -> Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig())
                .where(SubEffectsRealmDataModel.class).findAll().size() == EffectsServer.defaultEffects().size());
        // Navigates explicitly to the home screen once setup is done.
        nav.navigate(R.id.homeFragment);
        idle();
    }
}
