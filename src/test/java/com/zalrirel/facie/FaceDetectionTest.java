/*
 * Drives face detection through the real UI under Robolectric with native graphics, reusing
 * PhotoChoiceTest's helpers to install drawn photos, open screens, idle the main looper and wait
 * on background work. Each test taps a photo, then checks the navigation destination and what
 * EffectsServer recorded through EffectRequests. setUp grants storage, clears the request log and
 * starts the server before any activity opens, and tearDown stops the current server and clears
 * the log, so request counts start at zero in every test. onScreen turns a drawn Face into the eye
 * midpoint expected in the shown picture, assertSentEyes compares that with the align_face
 * request, and boxes collects the tappable face boxes.
 */
package com.zalrirel.facie;

import static com.zalrirel.facie.PhotoChoiceTest.fill;
import static com.zalrirel.facie.PhotoChoiceTest.freshFileProviderRoots;
import static com.zalrirel.facie.PhotoChoiceTest.idle;
import static com.zalrirel.facie.PhotoChoiceTest.laidOut;
import static com.zalrirel.facie.PhotoChoiceTest.nav;
import static com.zalrirel.facie.PhotoChoiceTest.openEffect;
import static com.zalrirel.facie.PhotoChoiceTest.photo;
import static com.zalrirel.facie.PhotoChoiceTest.shown;
import static com.zalrirel.facie.PhotoChoiceTest.startMainActivity;
import static com.zalrirel.facie.PhotoChoiceTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.DialogFragments.MaintenanceDialog;
import com.zalrirel.facie.DialogFragments.NoFaceDetectedDialog;
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.FaceDetectionCallback;
import com.zalrirel.facie.MainActivityFragments.FaceDetectionDialogFragment;
import com.zalrirel.facie.MainActivityFragments.FaceDetectionFragment;
import com.zalrirel.facie.MainActivityFragments.FaceDetectionFragmentListener;
import com.zalrirel.facie.PhotoChoiceTest.Face;
import com.zalrirel.facie.PhotoChoiceTest.MediaImages;

import java.util.ArrayList;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.EffectRequests;
import server.EffectsServer;

/**
 * Job 5, face detection, as the user runs it: feed → a face-selection effect → photo selection → a photo of the
 * media store tapped. The faces found in it are the stand-in detector's (drawn faces). The face the app goes on
 * with is the eye midpoint it sends to the effects server (the align_face request), in the pixels of the picture
 * it shows and sends (the photo scaled so its shorter side is the screen width).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectionTest {
    /**
     * One face in a 640x800 photo; its shorter side 640 is shown as 320, so the expected eyes are
     * divided by 2.
     */
    private static final Face SINGLE = new Face(320, 400, 140, 180);
    /**
     * Two equal faces left and right in an 800x600 photo, divided by 600 / 320 = 1.875; the left
     * one is listed first, matching the order boxes returns.
     */
    private static final Face[] PAIR = {new Face(220, 300, 120, 160), new Face(580, 300, 120, 160)};

    /**
     * Started in setUp; the second test stops it and assigns a new one, so tearDown always stops
     * the instance that is current.
     */
    private EffectsServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        freshFileProviderRoots();
        EffectRequests.reset();
        // Started before any activity opens, since MainActivity downloads its feed from it and
        // startMainActivity waits for that feed.
        server = EffectsServer.start(EffectsServer.PORT);
        // Granting storage lets the photo grid list the media store instead of its no-permission
        // state, which PhotoChoiceTest checks separately.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        EffectRequests.reset();
    }

    @Test
    public void oneFaceGoesOnTwoArePickedByTapAndNoFaceShowsTheNoFaceDialog() throws Exception {
        // A white picture holding only a blue rectangle, with no skin oval or eye dots, is the
        // photo in which no face is found.
        Bitmap noFace = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888);
        noFace.eraseColor(Color.WHITE);
        new Canvas(noFace).drawRect(100, 100, 500, 600, fill(Color.rgb(40, 90, 200)));
        // Store order fixes grid positions: child 0 is the single face, child 1 the pair, child 2
        // the no-face photo.
        MediaImages.install(photo(640, 800, SINGLE), photo(800, 600, PAIR), noFace);
        MainActivity activity = openEffect();
        RecyclerView grid = activity.findViewById(R.id.images_rv);
        // The gallery scan runs off the main thread, so the grid is polled until all three photos
        // are listed.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        // No face: the no-face dialog; OK closes it.
        laidOut(grid).getChildAt(2).performClick();
        idle();
        assertEquals(R.id.noFaceDetectedDialog, nav(activity).getCurrentDestination().getId());
        View notice = shown(activity, NoFaceDetectedDialog.class).requireView();
        assertEquals(activity.getString(R.string.no_face_detected_title),
                ((TextView) notice.findViewById(R.id.about_title)).getText().toString());
        notice.findViewById(R.id.about_action_button).performClick();
        idle();
        assertEquals(R.id.photoSelectionFragment, nav(activity).getCurrentDestination().getId());
        // The no-face path sends nothing to the effects server.
        assertTrue(EffectRequests.received().isEmpty());

        // One face: no picking, that face goes on at once.
        laidOut(grid).getChildAt(0).performClick();
        // One face skips the picker entirely and becomes the first align_face request, with
        // divisor 640 / 320 = 2.
        assertSentEyes(activity, 1, SINGLE, 640 / 320f);

        // Two faces: the picker shows a box over each; a tap on either goes on with that face.
        for (int tapped = 0; tapped < PAIR.length; tapped++) {
            // Each round starts on the result screen the previous assertSentEyes reached; back
            // returns to photo selection.
            activity.onBackPressed();
            idle();
            assertEquals(R.id.photoSelectionFragment, nav(activity).getCurrentDestination().getId());
            laidOut(grid).getChildAt(1).performClick();
            idle();
            FaceDetectionDialogFragment picker = shown(activity, FaceDetectionDialogFragment.class);
            ConstraintLayout container = picker.getBinding().actionPhotoContainer;
            List<View> boxes = boxes(container);
            assertEquals(2, boxes.size());
            assertEquals(View.VISIBLE, picker.getBinding().multipleFaceText.getVisibility());
            // Boxes are laid out in container pixels while the eyes are in tempBitmap pixels, so
            // this ratio maps one onto the other; a 640-wide container over a 320-wide picture
            // gives 2.
            float toContainer = container.getWidth() / (float) picker.tempBitmap.getWidth();
            for (int i = 0; i < PAIR.length; i++) {
                PointF eyes = onScreen(PAIR[i], 600 / 320f);
                View box = boxes.get(i);
                // The face's eye midpoint, mapped into the container, must fall inside that face's
                // box, edges included.
                assertTrue("box " + i + " over its face", box.getLeft() <= eyes.x * toContainer
                        && eyes.x * toContainer <= box.getRight() && box.getTop() <= eyes.y * toContainer
                        && eyes.y * toContainer <= box.getBottom());
            }
            boxes.get(tapped).performClick();
            // The single-face upload was request 1, so tapping box 0 makes request 2 and box 1
            // request 3, each checked against its own face.
            assertSentEyes(activity, 2 + tapped, PAIR[tapped], 600 / 320f);
        }
    }

    @Test
    public void theFaceScreenFromHomeOpensSettingsAndItsUploadShowsServerMessageFailureAndTheUploadedPhoto()
            throws Exception {
        // One photo only, since faceScreenFromHome waits for a gallery of exactly one item.
        MediaImages.install(photo(800, 600, PAIR));
        MainActivity activity = startMainActivity();
        // Home is reached by navigating directly, so faceScreenFromHome can later pop back to it.
        nav(activity).navigate(R.id.homeFragment);
        idle();
        FaceDetectionFragment face = faceScreenFromHome(activity);
        // The settings button and back must return to the face screen before its boxes are used.
        face.getBinding().settingsButton.performClick();
        idle();
        assertEquals(R.id.settingsFragment, nav(activity).getCurrentDestination().getId());
        activity.onBackPressed();
        idle();

        // A server message answers the face upload: the maintenance dialog shows its title and text.
        EffectRequests.answerWithMessage("Closed for upgrades", "Back at noon");
        // The upload is the tap on the leftmost box; its answer carries the message, so the
        // maintenance dialog opens instead of the result.
        boxes(shown(activity, FaceDetectionFragment.class).getBinding().actionPhotoContainer).get(0).performClick();
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.maintenanceDialog);
        View dialog = shown(activity, MaintenanceDialog.class).requireView();
        assertEquals("Closed for upgrades", ((TextView) dialog.findViewById(R.id.about_title)).getText().toString());
        assertEquals("Back at noon", ((TextView) dialog.findViewById(R.id.about_text)).getText().toString());

        // With the server stopped the upload opens the connection dialog and gives the face screen back.
        EffectRequests.answerWithMessage(null, null);
        // With nothing listening on the port the upload fails to connect.
        server.stop();
        // A fresh face screen is opened from home, since the maintenance dialog still covers the
        // old one.
        face = faceScreenFromHome(activity);
        boxes(face.getBinding().actionPhotoContainer).get(0).performClick();
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.connectionDialog);
        // After the failure the face screen must be enabled again with its progress bar gone, so
        // the user can retry.
        assertTrue(face.getBinding().getRoot().isEnabled());
        assertEquals(View.GONE, face.getBinding().progressBar.getVisibility());

        // Up again: an answer that comes after the user went back is not shown on the gone screen.
        server = EffectsServer.start(EffectsServer.PORT);
        // The log size before this upload lets the wait below detect exactly its arrival.
        int uploads = EffectRequests.received().size();
        face = faceScreenFromHome(activity);
        boxes(face.getBinding().actionPhotoContainer).get(0).performClick();
        // Back is pressed right after the tap, before the server can answer.
        activity.onBackPressed();
        waitFor(() -> EffectRequests.received().size() > uploads);
        // The pause lets the answer come back and post its work; idle then runs that work while
        // the face screen is already gone.
        Thread.sleep(500);
        idle();

        // This first face upload (no recent image before) shows the uploaded photo on the action screen.
        face = faceScreenFromHome(activity);
        // The picture the upload sends, kept to compare with what the action screen shows.
        Bitmap sent = face.getTempBitmap();
        boxes(face.getBinding().actionPhotoContainer).get(0).performClick();
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.actionFragment);
        // The action screen's image view holds the uploaded photo as a BitmapDrawable.
        Bitmap photo = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.action_photo)).getDrawable()).getBitmap();
        assertEquals(sent.getWidth(), photo.getWidth());
        assertEquals(sent.getHeight(), photo.getHeight());
        long difference = 0;
        // Every fourth pixel in both directions is sampled, and the blue, green and red bytes
        // (shifts 0, 8, 16) are compared, alpha ignored.
        for (int y = 0; y < sent.getHeight(); y += 4) {
            for (int x = 0; x < sent.getWidth(); x += 4) {
                for (int shift = 0; shift <= 16; shift += 8) {
                    difference += Math.abs((sent.getPixel(x, y) >> shift & 0xff) - (photo.getPixel(x, y) >> shift & 0xff));
                }
            }
        }
        // About width * height / 16 pixels are sampled with 3 channels each, so this is the mean
        // channel difference, which must stay below 24 of 255; for 320x240 there are 80 * 60 * 3 =
        // 14400 values and 3 * 76800 / 16 is also 14400.
        assertTrue("mean difference", difference * 16 / (3L * sent.getWidth() * sent.getHeight()) < 24);
    }

    /** Back to home (no recent image yet), whose add button opens the chooser; its tapped photo opens the face screen. */
    private static FaceDetectionFragment faceScreenFromHome(MainActivity activity) {
        // Pops everything above home but keeps home itself (inclusive false), so repeated calls
        // always restart from home.
        nav(activity).popBackStack(R.id.homeFragment, false);
        idle();
        // add_photo opens the chooser sheet.
        activity.findViewById(R.id.add_photo).performClick();
        idle();
        RecyclerView gallery = shown(activity, ChooserBottomSheetDialog.class).requireView().findViewById(R.id.gallery_rv);
        // The gallery fills off the main thread; exactly one item is expected because callers
        // install one photo.
        waitFor(() -> gallery.getAdapter().getItemCount() == 1);
        laidOut(gallery).getChildAt(0).performClick();
        idle();
        // A gallery pick from home goes to the face screen rather than the face picker dialog.
        assertEquals(R.id.faceDetectionFragment, nav(activity).getCurrentDestination().getId());
        return shown(activity, FaceDetectionFragment.class);
    }

    /** The app sent the effects server this face (its eye midpoint) for the chosen effect, and went on to the result. */
    private static void assertSentEyes(MainActivity activity, int requests, Face face, float scale) throws Exception {
        // Waiting for at least the count, then asserting it exactly, also catches an extra request
        // sent for the same tap.
        waitFor(() -> EffectRequests.received().size() >= requests);
        assertEquals(requests, EffectRequests.received().size());
        // The newest request is the one this tap produced.
        JSONObject request = EffectRequests.received().get(requests - 1);
        assertEquals("align_face", request.getString("action"));
        // The model name follows from openEffect tapping the feed's first effect.
        assertEquals("oil_painting", request.getString("source_model_name"));
        JSONArray eyes = request.getJSONArray("eyes");
        PointF expected = onScreen(face, scale);
        // Two pixels of slack on each axis for the detected eye positions and the scaling.
        assertEquals(expected.x, eyes.getDouble(0), 2);
        assertEquals(expected.y, eyes.getDouble(1), 2);
        // The server's answer takes the user on to the result screen.
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.saveShareFragmentNew);
    }

    /** The face's eye midpoint in the shown picture (the photo divided by scale). */
    private static PointF onScreen(Face face, float scale) {
        // The eye dots are drawn at y - ry / 4, so SINGLE with divisor 2 gives (320 / 2, (400 -
        // 45) / 2) = (160, 177.5), and PAIR[1] with 1.875 gives about (309.3, 138.7).
        return new PointF(face.x / scale, (face.y - face.ry / 4f) / scale);
    }

    /** The face boxes laid over the photo (the views a tap picks), left to right. */
    private static List<View> boxes(ConstraintLayout container) {
        List<View> boxes = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Only children with a click listener count as boxes, whatever else the container
            // holds.
            if (child.hasOnClickListeners()) {
                boxes.add(child);
            }
        }
        // Sorting by left edge makes index i match PAIR[i], whose faces sit left and right.
        boxes.sort((a, b) -> a.getLeft() - b.getLeft());
        return boxes;
    }

    @Test
    public void aFailedDetectionIsToldOnThePickerAndTheFaceScreen() throws Exception {
        MediaImages.install(photo(800, 600, PAIR));
        MainActivity activity = openEffect();
        RecyclerView grid = activity.findViewById(R.id.images_rv);
        // One photo, so the picker opens for it.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        laidOut(grid).getChildAt(0).performClick();
        idle();
        // The failure is delivered straight to a callback built on the shown picker, as if
        // detection had failed.
        new FaceDetectionCallback(shown(activity, FaceDetectionDialogFragment.class)).onFailure(new Exception("detector"));
        assertEquals("Face Detection Failed", ShadowToast.getTextOfLatestToast());

        // Resetting drops the first toast so the next assertion can only see a new one.
        ShadowToast.reset();
        activity.onBackPressed();
        // After leaving the picker the test goes home so faceScreenFromHome can open the face
        // screen.
        nav(activity).navigate(R.id.homeFragment);
        idle();
        // The same failure, this time through the face screen's listener.
        new FaceDetectionFragmentListener(faceScreenFromHome(activity)).onFailure(new Exception("detector"));
        assertEquals("Face Detection Failed", ShadowToast.getTextOfLatestToast());
    }
}
