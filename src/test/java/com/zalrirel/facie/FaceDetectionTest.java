package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.zalrirel.facie.DialogFragments.NoFaceDetectedDialog;
import com.zalrirel.facie.MainActivityFragments.FaceDetectionDialogFragment;
import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;
import com.sun.net.httpserver.HttpServer;

import app.faces.FaceDetectionNetworkHelper;
import io.realm.Realm;
import server.EffectRequests;

import android.graphics.BitmapFactory;
import android.os.Looper;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 5: the faces in a chosen photo are found, a single face goes on at once, several are offered
 * as boxes on the picker and the tapped one goes on, and a photo without a face shows the no-face
 * dialog. The picker (FaceDetectionDialogFragment) runs in a NavHostFragment whose graph holds the
 * destinations and actions the app's main graph gives it; its answer is the fragment result
 * "face_detection_request" with the eye midpoint, in the shown picture's pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectionTest {
    private static final int SKIN = Color.rgb(224, 172, 138);
    private static final int EYE = Color.rgb(30, 30, 30);

    private AppCompatActivity activity;
    private NavHostFragment host;
    private NavController nav;
    private int opener;
    private Bundle result;

    @Before
    public void hostThePicker() {
        AndroidKeyStoreProvider.install();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavigatorProvider navigators = nav.getNavigatorProvider();
        FragmentNavigator.Destination start = navigators.getNavigator(FragmentNavigator.class).createDestination();
        opener = View.generateViewId();
        start.setId(opener);
        start.setClassName(Fragment.class.getName());
        DialogFragmentNavigator dialogs = navigators.getNavigator(DialogFragmentNavigator.class);
        DialogFragmentNavigator.Destination picker = dialogs.createDestination();
        picker.setId(R.id.faceDetectionDialogFragment);
        picker.setClassName(FaceDetectionDialogFragment.class.getName());
        picker.putAction(R.id.action_faceDetectionDialogFragment_to_noFaceDetectedDialog,
                new NavAction(R.id.noFaceDetectedDialog,
                        new NavOptions.Builder().setPopUpTo(R.id.faceDetectionDialogFragment, true).build()));
        DialogFragmentNavigator.Destination noFace = dialogs.createDestination();
        noFace.setId(R.id.noFaceDetectedDialog);
        noFace.setClassName(NoFaceDetectedDialog.class.getName());
        NavGraph graph = new NavGraph(navigators.getNavigator(NavGraphNavigator.class));
        graph.addDestination(start);
        graph.addDestination(picker);
        graph.addDestination(noFace);
        graph.setStartDestination(opener);
        nav.setGraph(graph);
        host.getChildFragmentManager().setFragmentResultListener("face_detection_request", activity,
                (key, bundle) -> result = bundle);
    }

    @Test
    public void aPickedFaceGoesToTheEffectsServerAndComesBackAsARecentImage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
        EffectRequests.mount(server);
        server.start();
        EffectRequests.reset();
        try {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = host.getChildFragmentManager().getFragments().get(0);
            Realm realm = Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig());
            Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            new Canvas(face).drawColor(SKIN);
            RecentImagesDataModel[] arrived = new RecentImagesDataModel[1];
            new FaceDetectionNetworkHelper(screen, realm, model -> arrived[0] = model)
                    .sendFaceToNetwork(face, new float[] {60f, 60f}, true);
            long end = System.currentTimeMillis() + 10_000;
            while (arrived[0] == null) {
                org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("the face never came back");
                }
                Thread.sleep(20);
            }

            // The server's face id, kept in Realm for the effect requests that name it.
            assertTrue(arrived[0].getFaceId().startsWith("face_"));
            RecentImageRealmDataModel kept = realm.where(RecentImageRealmDataModel.class)
                    .equalTo("faceId", arrived[0].getFaceId()).findFirst();
            assertNotNull(kept);
            assertEquals(arrived[0].getId(), kept.getId());
            assertTrue(kept.getForMorphEffect());
            // The face as the server kept it, where the recent-images list reads it.
            Bitmap stored = BitmapFactory.decodeFile(new File(activity.getFilesDir(),
                    "recent_images/" + kept.getId() + ".jpg").getPath());
            assertEquals(120, stored.getWidth());
            assertEquals(160, stored.getHeight());
        } finally {
            server.stop(0);
            EffectRequests.reset();
        }
    }

    @Test
    public void oneFaceGoesOnAtOnceSeveralArePickedByTapAndNoFaceShowsTheNoFaceDialog() throws IOException {
        // One face: no picking, the face's eye midpoint goes back and the picker closes.
        Face single = new Face(320, 400, 140, 180);
        FaceDetectionDialogFragment picker = open(photo(640, 800, single));
        PointF expected = inShownPicture(picker, single.eyeMidpoint(), 640);
        settle();
        assertEyes(expected, result);
        assertEquals(opener, nav.getCurrentDestination().getId());

        // Two faces: two boxes, each over its face; a tap on either goes on with that face.
        Face[] faces = {new Face(220, 300, 120, 160), new Face(580, 300, 120, 160)};
        for (int tapped = 0; tapped < faces.length; tapped++) {
            result = null;
            picker = open(photo(800, 600, faces));
            ConstraintLayout container = picker.getBinding().actionPhotoContainer;
            List<View> boxes = boxes(container);
            assertEquals(2, boxes.size());
            assertEquals(View.VISIBLE, picker.getBinding().multipleFaceText.getVisibility());
            assertNull(result);
            float toContainer = container.getWidth() / (float) picker.tempBitmap.getWidth();
            for (int i = 0; i < faces.length; i++) {
                PointF eyes = inShownPicture(picker, faces[i].eyeMidpoint(), 800);
                View box = boxes.get(i);
                assertTrue("box " + i + " over its face", box.getLeft() <= eyes.x * toContainer
                        && eyes.x * toContainer <= box.getRight() && box.getTop() <= eyes.y * toContainer
                        && eyes.y * toContainer <= box.getBottom());
            }
            expected = inShownPicture(picker, faces[tapped].eyeMidpoint(), 800);
            boxes.get(tapped).performClick();
            settle();
            assertEyes(expected, result);
            assertEquals(opener, nav.getCurrentDestination().getId());
        }

        // No face: the no-face dialog shows, and OK closes it.
        result = null;
        Bitmap noFace = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888);
        noFace.eraseColor(Color.WHITE);
        new Canvas(noFace).drawRect(100, 100, 500, 600, fill(Color.rgb(40, 90, 200)));
        open(noFace);
        assertEquals(R.id.noFaceDetectedDialog, nav.getCurrentDestination().getId());
        NoFaceDetectedDialog dialog = shown(NoFaceDetectedDialog.class);
        assertEquals(activity.getString(R.string.no_face_detected_title),
                ((TextView) dialog.requireView().findViewById(R.id.about_title)).getText().toString());
        ((Button) dialog.requireView().findViewById(R.id.about_action_button)).performClick();
        settle();
        assertEquals(opener, nav.getCurrentDestination().getId());
        assertNull(result);
    }

    /** Opens the picker on the photo, as the screens do with action …_to_faceDetectionDialogFragment. */
    private FaceDetectionDialogFragment open(Bitmap photo) throws IOException {
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle args = new Bundle();
        args.putString("photoUri", Uri.fromFile(file).toString());
        nav.navigate(R.id.faceDetectionDialogFragment, args);
        FaceDetectionDialogFragment picker = shown(FaceDetectionDialogFragment.class);
        settle();
        return picker;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        host.getChildFragmentManager().executePendingTransactions();
        FragmentManager fragments = host.getChildFragmentManager();
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
    }

    /** The face boxes the renderer laid over the photo. */
    private static List<View> boxes(ConstraintLayout container) {
        List<View> boxes = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.hasOnClickListeners()) {
                boxes.add(child);
            }
        }
        boxes.sort((a, b) -> a.getLeft() - b.getLeft());
        return boxes;
    }

    /** A point of the drawn photo in the picture the picker shows and detects on (downscaled). */
    private static PointF inShownPicture(FaceDetectionDialogFragment picker, PointF point, int photoWidth) {
        float scale = picker.tempBitmap.getWidth() / (float) photoWidth;
        return new PointF(point.x * scale, point.y * scale);
    }

    private static void assertEyes(PointF expected, Bundle result) {
        assertNotNull("a face went on", result);
        float[] eyes = result.getFloatArray("eyeArray");
        assertNotNull(eyes);
        assertEquals(expected.x, eyes[0], 2f);
        assertEquals(expected.y, eyes[1], 2f);
    }

    private static Bitmap photo(int width, int height, Face... faces) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(photo);
        for (Face face : faces) {
            canvas.drawOval(new RectF(face.x - face.rx, face.y - face.ry, face.x + face.rx, face.y + face.ry), fill(SKIN));
            float eyeRadius = face.rx / 10f;
            canvas.drawCircle(face.x - face.rx / 3f, face.y - face.ry / 4f, eyeRadius, fill(EYE));
            canvas.drawCircle(face.x + face.rx / 3f, face.y - face.ry / 4f, eyeRadius, fill(EYE));
        }
        return photo;
    }

    private static Paint fill(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** A drawn face: a skin-coloured oval centred at (x, y) with two dark eye dots. */
    private static final class Face {
        final float x;
        final float y;
        final float rx;
        final float ry;

        Face(float x, float y, float rx, float ry) {
            this.x = x;
            this.y = y;
            this.rx = rx;
            this.ry = ry;
        }

        PointF eyeMidpoint() {
            return new PointF(x, y - ry / 4f);
        }
    }
}
