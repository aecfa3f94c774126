/*
 * Tests photo choice and is the toolkit FaceDetectionTest imports: static helpers start
 * MainActivity and wait for its feed, open the first effect, reach the NavController and its shown
 * fragments, lay out a RecyclerView, run or poll the main looper, and draw photos with faces.
 * MediaImages is a ContentProvider registered under MediaStore.AUTHORITY that serves installed
 * photos as rows and PNG files. Each test keeps one order: setUp clears FileProvider roots and the
 * request log and starts EffectsServer, then the test sets permissions, installs photos and only
 * then opens MainActivity; tearDown stops the server.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFaceListener;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
 * Job 4, photo choice, as the user runs it: MainActivity downloads the effects from the stand-in server, a tap on
 * a free effect in the feed opens photo selection (main graph), whose grid shows the device's media store. A
 * picked photo (grid or camera) goes on to face detection: each test photo holds two drawn faces, so the app
 * opens the face picker with that photo's URI.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoChoiceTest {
    /**
     * Fill colours photo uses for the face ovals and for the eye dots.
     */
    static final int SKIN = Color.rgb(224, 172, 138);
    static final int EYE = Color.rgb(30, 30, 30);

    private final Application app = RuntimeEnvironment.getApplication();
    private EffectsServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        freshFileProviderRoots();
        EffectRequests.reset();
        // Started before the activity, whose feed download startMainActivity waits for.
        server = EffectsServer.start(EffectsServer.PORT);
    }

    @After
    public void tearDown() {
        server.stop();
        EffectRequests.reset();
    }

    @Test
    public void theGridShowsTheMediaStoreAndATappedPhotoGoesOnToFaceDetection() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // URIs come back in store order, so gallery.get(1) is the photo behind grid child 1.
        List<Uri> gallery = MediaImages.install(twoFaces(), twoFaces(), twoFaces());
        MainActivity activity = openEffect();

        RecyclerView grid = activity.findViewById(R.id.images_rv);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // With permission granted the no-permission state stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_permission_wrapper).getVisibility());
        laidOut(grid).getChildAt(1).performClick();
        idle();

        assertEquals(R.id.faceDetectionDialogFragment, nav(activity).getCurrentDestination().getId());
        // The picker receives the tapped photo's content URI, here the media URI with id 2.
        assertEquals(gallery.get(1).toString(), nav(activity).getCurrentBackStackEntry().getArguments().getString("photoUri"));
    }

    @Test
    public void withStoragePermissionDeniedTheNoPermissionStateShows() throws IOException {
        // Denied before the activity opens, so photo selection shows the no-permission state at
        // once.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaImages.install(twoFaces());
        MainActivity activity = openEffect();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_permission_wrapper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.images_rv).getVisibility());
    }

    @Test
    public void theCameraPhotoGoesOnToFaceDetectionAsItsFileProviderUri() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // An activity answering IMAGE_CAPTURE with CATEGORY_DEFAULT, which implicit activity
        // intents need to resolve, so the camera button finds a camera.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // An empty media store; only the camera photo is used.
        MediaImages.install();
        MainActivity activity = openEffect();

        activity.findViewById(R.id.camera).performClick();
        idle();
        // The camera button starts its intent for a result, taken here from the activity's record.
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's FileProvider, not from the media store.
        assertEquals("com.zalrirel.facie.fileprovider", output.getAuthority());
        // The camera app writes its photo to the URI it was given.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            twoFaces().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data, so the app must go on with the URI it put in EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        idle();

        assertEquals(R.id.faceDetectionDialogFragment, nav(activity).getCurrentDestination().getId());
        // The picker gets that same FileProvider URI as its photoUri.
        assertEquals(output.toString(), nav(activity).getCurrentBackStackEntry().getArguments().getString("photoUri"));
    }

    @Test
    public void aProcessedPhotoShowsAmongTheRecentImagesAndATapHandsItOn() throws Exception {
        // A processed photo as face detection keeps it: its Realm record and its face at recent_images/<id>.jpg.
        Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig()).executeTransaction(r ->
                r.insert(new RecentImageRealmDataModel(7, "", "face_7", new Date(), false, new RealmList<>())));
        // The file name uses the record's id 7.
        File recent = new File(app.getFilesDir(), "recent_images/7.jpg");
        recent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(recent)) {
            twoFaces().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Storage denied and an empty store leave the recent row as the only source of photos.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaImages.install();
        MainActivity activity = startMainActivity();
        // The photo chooser of the main graph (opened from the action, face detection and save screens).
        nav(activity).navigate(R.id.chooserBottomSheetDialog);
        idle();

        View sheet = shown(activity, ChooserBottomSheetDialog.class).requireView();
        // The sheet's title reads as the recent section.
        assertEquals(app.getString(R.string.recent), ((TextView) sheet.findViewById(R.id.bottom_sheet_title)).getText());
        RecyclerView row = sheet.findViewById(R.id.recent_rv);
        assertEquals(1, row.getAdapter().getItemCount());
        Bundle[] result = new Bundle[1];
        // The tapped recent image is handed on as a fragment result under key "1923" on the host's
        // child manager; the listener stores the bundle in a one-slot array the lambda can write.
        host(activity).getChildFragmentManager().setFragmentResultListener("1923", activity,
                (key, bundle) -> result[0] = bundle);
        laidOut(row).getChildAt(0).performClick();
        idle();

        // If no result arrived, result[0] is still null and this throws.
        RecentImagesDataModel chosen = result[0].getParcelable("recent_image");
        assertEquals(7, chosen.getId());
        assertEquals("face_7", chosen.getFaceId());
    }

    /**
     * A host reset, not app code: FileProvider keeps its roots per authority for the whole JVM, while each
     * Robolectric test has its own data directory, so the cache is emptied for this test's roots.
     */
    static void freshFileProviderRoots() throws ReflectiveOperationException {
        // sCache is static, so after setAccessible the field is read with a null instance.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** MainActivity with the feed downloaded from the stand-in server. */
    static MainActivity startMainActivity() {
        // setup runs create through resume; the feed comes from the server on another thread,
        // hence the wait.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            // The feed view or its adapter may not exist yet, so both are checked before the
            // count.
            RecyclerView feed = activity.findViewById(R.id.effects_rw);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
        return activity;
    }

    /** From the start to photo selection: the feed's first effect ("Oil painting": free, face selection) tapped. */
    static MainActivity openEffect() {
        MainActivity activity = startMainActivity();
        RecyclerView feed = laidOut(activity.findViewById(R.id.effects_rw));
        // The first effect must be "Oil painting", whose model name FaceDetectionTest expects in
        // align_face requests.
        assertEquals("Oil painting", ((TextView) feed.getChildAt(0).findViewById(R.id.effect_name)).getText().toString());
        feed.getChildAt(0).performClick();
        idle();
        assertEquals(R.id.photoSelectionFragment, nav(activity).getCurrentDestination().getId());
        return activity;
    }

    static NavHostFragment host(MainActivity activity) {
        // Every navigation check goes through this NavHostFragment.
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    static NavController nav(MainActivity activity) {
        return host(activity).getNavController();
    }

    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        FragmentManager fragments = host(activity).getChildFragmentManager();
        // Pending transactions run first, so a fragment just committed by navigation is found; the
        // first match is returned, and no match is an assertion failure.
        fragments.executePendingTransactions();
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView creates item views only during layout, so a fixed 540x960 measure and
        // layout are forced; at least one child must then exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 960);
        assertNotNull(list.getChildAt(0));
        return list;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper; work posted later from other threads
        // needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Volley, the gallery scan and Glide work on their own threads: idles the main looper until it holds. */
    static void waitFor(BooleanSupplier condition) {
        // Polls for at most 15 seconds, idling the looper each round so results posted from
        // background threads get handled.
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that turns true on the last round still
            // passes.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                // A short pause lets background threads make progress between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption ends the test as an assertion failure.
                throw new AssertionError(e);
            }
        }
    }

    private static Bitmap twoFaces() {
        // The same two faces as FaceDetectionTest's PAIR.
        return photo(800, 600, new Face(220, 300, 120, 160), new Face(580, 300, 120, 160));
    }

    /** A white picture with the given faces drawn on it. */
    static Bitmap photo(int width, int height, Face... faces) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(photo);
        for (Face face : faces) {
            // The oval's box spans x ± rx and y ± ry.
            canvas.drawOval(new RectF(face.x - face.rx, face.y - face.ry, face.x + face.rx, face.y + face.ry), fill(SKIN));
            // For example rx 120 gives eye dots of radius 12.
            float eyeRadius = face.rx / 10f;
            // Eyes sit a third of rx left and right of centre and a quarter of ry above it; for
            // (220, 300, 120, 160) they are at (180, 260) and (260, 260), midpoint (220, 260).
            canvas.drawCircle(face.x - face.rx / 3f, face.y - face.ry / 4f, eyeRadius, fill(EYE));
            canvas.drawCircle(face.x + face.rx / 3f, face.y - face.ry / 4f, eyeRadius, fill(EYE));
        }
        return photo;
    }

    static Paint fill(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** A drawn face: a skin-coloured oval centred at (x, y) with two dark eye dots; eyes' midpoint (x, y - ry / 4). */
    static final class Face {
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
    }

    /** The device's media store: the given photos as images (rows _ID, DISPLAY_NAME; files served by openFile). */
    public static class MediaImages extends ContentProvider {
        /**
         * files.get(i) is the photo with id i + 1.
         */
        private final List<File> files = new ArrayList<>();

        /** Registers the media store holding these photos; their content URIs, in the store's order. */
        static List<Uri> install(Bitmap... photos) throws IOException {
            // A new provider is created and registered under the media store authority on each
            // call, so its file list starts empty.
            MediaImages store = Robolectric.buildContentProvider(MediaImages.class).create(MediaStore.AUTHORITY).get();
            List<Uri> uris = new ArrayList<>();
            for (Bitmap photo : photos) {
                // Names follow the current count, media0.png, media1.png and so on, in the cache
                // directory.
                File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + store.files.size() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                store.files.add(file);
                // The id is the count after adding, so the first photo gets 1, matching query's
                // rows.
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, store.files.size()));
            }
            return uris;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort are ignored: every photo is returned with both
            // columns in store order.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME});
            for (int i = 0; i < files.size(); i++) {
                cursor.addRow(new Object[] {i + 1, files.get(i).getName()});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Ids are one-based, so id 1 opens files.get(0); files are opened read-only whatever
            // mode is asked.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every file install writes is a PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The store is read-only: inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void leavingPhotoSelectionDropsALateDetectionFailureAndLeavesNoGalleryObserverOnTheActivity() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaImages.install(twoFaces());
        MainActivity activity = openEffect();
        // The fragment is kept so the late failure can be sent to it after it has left.
        PhotoSelectionFragment left = shown(activity, PhotoSelectionFragment.class);
        // The activity's observer count while the first photo selection is open.
        int observers = ((LifecycleRegistry) activity.getLifecycle()).getObserverCount();

        // Back leaves photo selection for the feed.
        activity.onBackPressed();
        idle();
        // Face detection fails after the user has left the screen.
        new PhotoSelectionFaceListener(left).onFailure(new Exception("detection failed"));
        // The feed is polled again before its first effect is tapped.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.effects_rw)).getAdapter().getItemCount() > 0);
        laidOut(activity.findViewById(R.id.effects_rw)).getChildAt(0).performClick();
        idle();

        assertEquals(R.id.photoSelectionFragment, nav(activity).getCurrentDestination().getId());
        // Reopening photo selection leaves the same number of observers, so the first screen left
        // none behind on the activity.
        assertEquals(observers, ((LifecycleRegistry) activity.getLifecycle()).getObserverCount());
    }
}
