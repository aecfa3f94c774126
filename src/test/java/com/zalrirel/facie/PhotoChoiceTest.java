package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavType;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Photo choice: home, the chooser sheet and photo selection, hosted by class name in the app's
 * navigation ids (face detection and the action screen are stand-ins here). Skipped while the
 * screens are still on build/excludes.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoChoiceTest {
    private static final String SCREENS = "com.zalrirel.facie.MainActivityFragments.";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Uri> gallery = new ArrayList<>();
    private NavHostFragment host;
    private NavController nav;

    @Before
    public void setUp() {
        assumeTrue(present(SCREENS + "HomeFragment") && present(SCREENS + "ChooserBottomSheetDialog"));
        AndroidKeyStoreProvider.install();
        Robolectric.buildContentProvider(MediaImages.class).create(MediaStore.AUTHORITY);
        for (String name : Arrays.asList("one.jpg", "two.jpg", "three.jpg")) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            gallery.add(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        }
    }

    @Test
    public void aGalleryImageTappedInTheChooserGoesOnToFaceDetection() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        startAtHome();
        current().requireView().findViewById(R.id.add_photo).performClick();
        idle();

        RecyclerView grid = chooser().findViewById(R.id.gallery_rv);
        for (int i = 0; i < 500 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() < 3); i++) {
            sleep();
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        View cell = laidOut(grid).getChildAt(1);
        cell.performClick();
        idle();

        assertFaceDetectionGot(gallery.get(grid.getChildAdapterPosition(cell)).toString());
    }

    @Test
    public void theCameraPhotoGoesOnAsItsFileProviderUri() throws Exception {
        // FileProvider keeps its roots for the whole JVM, while each Robolectric test has its own data directory.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        Activity activity = startAtHome();
        current().requireView().findViewById(R.id.add_photo).performClick();
        idle();

        chooser().findViewById(R.id.camera).performClick();
        idle();
        Intent shot = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zalrirel.facie.fileprovider", output.getAuthority());
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        idle();

        assertFaceDetectionGot(output.toString());
    }

    @Test
    public void aProcessedPhotoShowsAmongTheRecentImages() throws Exception {
        Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig()).executeTransaction(r ->
                r.insert(new RecentImageRealmDataModel(7, "", "face7", new Date(), false, new RealmList<>())));
        File recent = new File(app.getFilesDir(), "recent_images/7.jpg");
        recent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(recent)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity activity = startAtHome();
        // With a processed photo stored, home goes straight to the action screen.
        assertEquals(R.id.actionFragment, nav.getCurrentDestination().getId());
        nav.navigate(R.id.chooserBottomSheetDialog);
        idle();

        View sheet = chooser();
        assertEquals(app.getString(R.string.recent), ((TextView) sheet.findViewById(R.id.bottom_sheet_title)).getText());
        RecyclerView row = sheet.findViewById(R.id.recent_rv);
        assertEquals(1, row.getAdapter().getItemCount());
        Bundle[] result = new Bundle[1];
        host.getChildFragmentManager().setFragmentResultListener("1923", (AppCompatActivity) activity,
                (key, bundle) -> result[0] = bundle);
        laidOut(row).getChildAt(0).performClick();
        idle();

        RecentImagesDataModel chosen = result[0].getParcelable("recent_image");
        assertEquals(7, chosen.getId());
        assertEquals("face7", chosen.getFaceId());
    }

    @Test
    public void withoutStoragePermissionPhotoSelectionShowsTheNoPermissionState() throws Exception {
        String main = "com.zalrirel.facie.Activities.MainActivity";
        assumeTrue(present(main) && present(SCREENS + "PhotoSelectionFragment"));
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        @SuppressWarnings("unchecked")
        AppCompatActivity activity = Robolectric.buildActivity((Class<AppCompatActivity>) Class.forName(main)).setup().get();
        idle();
        NavHostFragment mainHost = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                mainHost = (NavHostFragment) fragment;
            }
        }
        Bundle args = new Bundle();
        args.putString("model_name", "any");
        mainHost.getNavController().navigate(R.id.photoSelectionFragment, args);
        idle();

        View screen = mainHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_permission_wrapper).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.images_rv).getVisibility());
    }

    /** Home as the start of a graph with the app's ids; face detection and action are stand-ins. */
    private Activity startAtHome() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        NavigatorProvider navigators = nav.getNavigatorProvider();
        NavGraph graph = new NavGraph(navigators.getNavigator(NavGraphNavigator.class));
        graph.setId(R.id.main_activity_navigation_xml);
        FragmentNavigator.Destination home = screen(navigators, R.id.homeFragment, SCREENS + "HomeFragment");
        DialogFragmentNavigator.Destination chooser = navigators.getNavigator(DialogFragmentNavigator.class).createDestination();
        chooser.setId(R.id.chooserBottomSheetDialog);
        chooser.setClassName(SCREENS + "ChooserBottomSheetDialog");
        chooser.addArgument("forMorphEffect", new NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(false).build());
        home.putAction(R.id.action_homeFragment_to_chooserBottomSheetDialog, new NavAction(R.id.chooserBottomSheetDialog));
        home.putAction(R.id.action_homeFragment_to_faceDetectionFragment, new NavAction(R.id.faceDetectionFragment));
        chooser.putAction(R.id.action_chooserBottomSheetDialog_to_faceDetectionFragment2, new NavAction(R.id.faceDetectionFragment2));
        graph.addDestination(home);
        graph.addDestination(chooser);
        graph.addDestination(screen(navigators, R.id.faceDetectionFragment, StandIn.class.getName()));
        graph.addDestination(screen(navigators, R.id.faceDetectionFragment2, StandIn.class.getName()));
        graph.addDestination(screen(navigators, R.id.actionFragment, StandIn.class.getName()));
        graph.setStartDestination(R.id.homeFragment);
        nav.setGraph(graph);
        idle();
        return activity;
    }

    private static FragmentNavigator.Destination screen(NavigatorProvider navigators, int id, String className) {
        FragmentNavigator.Destination destination = navigators.getNavigator(FragmentNavigator.class).createDestination();
        destination.setId(id);
        destination.setClassName(className);
        return destination;
    }

    private void assertFaceDetectionGot(String photoUri) {
        int destination = nav.getCurrentDestination().getId();
        assertTrue(destination == R.id.faceDetectionFragment || destination == R.id.faceDetectionFragment2);
        assertEquals(photoUri, nav.getCurrentBackStackEntry().getArguments().getString("photoUri"));
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View chooser() {
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment.getClass().getName().equals(SCREENS + "ChooserBottomSheetDialog")) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("the chooser sheet is not open");
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 960);
        assertNotNull(list.getChildAt(0));
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Face detection and the action screen (other jobs) stand in as empty screens. */
    public static class StandIn extends Fragment {
    }

    /** The device's media store with the images inserted by the test (rows _ID, DISPLAY_NAME). */
    public static class MediaImages extends ContentProvider {
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = rows.size() + 1;
            rows.add(new Object[] {id, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)});
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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
}
