/*
 * Runs the save and share screen as a user would, under Robolectric with native graphics so that
 * bitmaps hold real pixels. Each test starts from leaveTheEditScreen, which writes the source
 * pictures, stores a Realm recent image and opens the screen; the activity and fragment fields
 * then point at it. Tests read the screen through fragment fields (resultBitmap, binding,
 * videoSettings, getPlayer) and check its outputs: media-store inserts captured by
 * ShadowContentResolver, share intents, MP4 files decoded frame by frame with JCodec, and HTTP
 * calls to a local EffectsServer whose requests EffectRequests records and shapes. Colours are
 * compared with a tolerance because JPEG and H.264 are lossy.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.MainActivityFragments.VideoSettingsBottomSheetDialog;
import com.zalrirel.facie.RealmDataModels.AppliedEffectsRM;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel;

import io.realm.Realm;
import io.realm.RealmList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import keystore.AndroidKeyStoreProvider;

import app.resources.BillingPreferences;

import prefs.AppPreferences;

import remoteconfig.FeatureFlagProvider;

import server.EffectRequests;
import server.EffectsServer;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Job 7, as the user runs it: MainActivity opens the main graph's action screen on the picture last edited
 * (an applied effect of strength 3 whose frames are in filesDir/effect, as the edit screen leaves them), and
 * its share button leads on to the save and share screen. There the photo is saved to the media store and
 * shared through the share sheet and to Facebook's SDK; the dual and four-picture layouts make one picture;
 * the video (an MP4 the screen's player plays) is written with the settings sheet's speed and boomerang; the
 * watermark switch is refused to an unpaid user. A second person chosen for the dual video gets the effect
 * from the effects server stand-in, step by step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * The original picture's colour. The later layout checks look for it in the left or top-left
     * tile.
     */
    private static final int INITIAL = Color.BLUE;
    /**
     * FRAMES[j - 1] is the picture for effect step j. With three frames and strength 3, FRAMES[2]
     * is the full-strength result.
     */
    private static final int[] FRAMES = {Color.RED, Color.GREEN, Color.YELLOW};

    /**
     * Reassigned on each call to shareTheLastEdit, so after a second call the helpers act on the
     * new screen.
     */
    private MainActivity activity;
    private SaveShareFragment fragment;
    private AppliedEffectsRM applied;

    @Before
    public void leaveTheEditScreen() throws Exception {
        AndroidKeyStoreProvider.install();
        PhotoChoiceTest.freshFileProviderRoots();
        // Each test is the screen's first visit (the rating dialog waits for later ones).
        FeatureFlagProvider.openCount = 0;
        // The Facebook app is installed.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        // Android creates the manifest's providers as the process starts (Facebook's initialises its SDK); Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zalrirel.facie.FacebookInitProvider");
        File effect = new File(RuntimeEnvironment.getApplication().getFilesDir(), "effect");
        effect.mkdirs();
        writePicture(new File(effect, "initial.jpg"), INITIAL);
        // The names are "1_toon_<step>.jpg", with step running 1 to 3. The leading 1 matches the
        // id given to the applied effect and the recent image.
        for (int j = 1; j <= FRAMES.length; j++) {
            writePicture(new File(effect, "1_toon_" + j + ".jpg"), FRAMES[j - 1]);
        }
        // The last constructor argument is the effect's order, 1 here. The download test later
        // expects it to become 2.
        SubEffectsRealmDataModel toon = new SubEffectsRealmDataModel("toon", "{\"en\":\"Toon\"}", "BLEND",
                "[\"all\",\"cartoon\"]", "", "", false, true, 1);
        applied = new AppliedEffectsRM();
        applied.setId(1);
        applied.setSubEffectsRealmDataModel(toon);
        applied.setSubEffectsStrength(FRAMES.length);
        RealmList<AppliedEffectsRM> effects = new RealmList<>();
        effects.add(applied);
        // Recent image id 1 is the one the action screen shows when it is opened with no picture.
        Realm.getDefaultInstance().executeTransaction(r ->
                r.insert(new RecentImageRealmDataModel(1, "", "face", new Date(), false, effects)));

        shareTheLastEdit();
    }

    /** MainActivity starts; the action screen with no picture handed to it shows the last edited one, as home opens it. */
    private void shareTheLastEdit() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        NavController nav = host.getNavController();
        // Navigating without arguments is what makes the action screen fall back to the last
        // edited picture.
        nav.navigate(R.id.actionFragment);
        // Idling lets the navigation transaction finish, so the action screen's share button
        // exists before it is clicked.
        idle();
        click(R.id.share_button);
        assertEquals(R.id.saveShareFragment, nav.getCurrentDestination().getId());
        // The NavHost's primary navigation fragment is the current destination's fragment, so this
        // is the screen that was just opened.
        fragment = (SaveShareFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theResultIsSavedSharedLaidOutAndMadeIntoAVideo() throws Exception {
        // Save: the media store gets the result, at the effect's full strength.
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The shadow hands out insert ids from this counter. Starting at 0, the photo insert gets
        // ".../1" and the later video insert ".../2", which are the URIs whose output streams are
        // registered.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        click(R.id.action_save_share);
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // relative_path is the MediaStore column that places the file under Pictures/Facie on
        // newer Android versions.
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/Facie", values.getAsString("relative_path"));
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // sameAs compares pixel for pixel with the bitmap the screen holds. The centre pixel must
        // show step 3 of 3, not the original.
        assertTrue(saved.sameAs(fragment.resultBitmap));
        assertColor(FRAMES[2], saved.getPixel(540, 540));

        // Share: the share sheet gets a content URI of the result.
        click(R.id.other_share_button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the picture's URI is the
        // EXTRA_STREAM inside that.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.zalrirel.facie.fileprovider", uri.getAuthority());
        // Opening through the content resolver goes through the app's FileProvider, so this proves
        // the URI maps to a readable file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            assertEquals(fragment.resultBitmap.getWidth(), shared.getWidth());
            assertColor(fragment.resultBitmap.getPixel(540, 540), shared.getPixel(540, 540));
        }
        // Facebook (installed): the SDK's share dialog starts an activity the manifest declares.
        assertFacebookShareStarts();

        // Layouts: the original beside the result, then the original and three strengths.
        pickShareLayout(1);
        // The dual layout is 1080 × 540. Its left half, sampled at its centre (270, 270), is the
        // original, and its right half at (810, 270) is the full result.
        Bitmap dual = fragment.resultBitmap;
        assertEquals(1080, dual.getWidth());
        assertEquals(540, dual.getHeight());
        assertColor(INITIAL, dual.getPixel(270, 270));
        assertColor(FRAMES[2], dual.getPixel(810, 270));
        assertEquals(View.VISIBLE, fragment.binding.shareContainer.findViewById(R.id.watermark).getVisibility());
        // The four-picture layout is a 2 × 2 grid of 540-pixel tiles: original top left, step 2
        // top right, and step 3 in both bottom tiles.
        pickShareLayout(2);
        Bitmap four = fragment.resultBitmap;
        assertEquals(1080, four.getHeight());
        assertColor(INITIAL, four.getPixel(270, 270));
        assertColor(FRAMES[1], four.getPixel(810, 270));
        assertColor(FRAMES[2], four.getPixel(270, 810));
        assertColor(FRAMES[2], four.getPixel(810, 700));

        // Video: the frames in order at medium speed, then fast, then boomerang (there and back).
        click(R.id.video_button);
        // These file names differ only in the layout, the speed and the w_ and b_ flags. The later
        // files switch to FAST and b_true as the settings change, and to DualHorizontal for the
        // dual video.
        File medium = new File(activity.getFilesDir(), "videos/No_Effect_MEDIUM_w_false_b_false.mp4");
        awaitVideo(medium);
        // Medium speed is 25 frames per second, so three frames last 3 × 1000 / 25 = 120 ms.
        // assertVideo checks that against the player.
        assertVideo(medium, 25, FRAMES[0], FRAMES[1], FRAMES[2]);
        // The same MP4 is shared, saved to the gallery and handed to Facebook.
        click(R.id.other_share_button);
        // The chooser's inner intent must declare video/mp4, and its stream must give back byte
        // for byte the file that was just written.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", sent.getType());
        try (InputStream in = activity.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(medium.toPath()), in.readAllBytes());
        }
        ByteArrayOutputStream video = new ByteArrayOutputStream();
        // The second insert takes id 2 from the counter set at the start, this time in the video
        // collection.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "2"), video);
        click(R.id.action_save_share);
        assertEquals("video/mp4", resolver.getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertArrayEquals(Files.readAllBytes(medium.toPath()), video.toByteArray());
        assertFacebookShareStarts();
        // The action button opens the video settings sheet, which sheet() then finds among the
        // parent manager's fragments.
        click(R.id.action_button);
        View sheet = sheet(VideoSettingsBottomSheetDialog.class);
        sheet.findViewById(R.id.fast_button).performClick();
        File fast = new File(activity.getFilesDir(), "videos/No_Effect_FAST_w_false_b_false.mp4");
        awaitVideo(fast);
        assertVideo(fast, 31, FRAMES[0], FRAMES[1], FRAMES[2]);
        // Boomerang is switched on while FAST is still chosen, so the new file carries both. Its
        // six frames play the three steps forward and then back.
        sheet.findViewById(R.id.boomerang_switch).performClick();
        File boomerang = new File(activity.getFilesDir(), "videos/No_Effect_FAST_w_false_b_true.mp4");
        awaitVideo(boomerang);
        assertVideo(boomerang, 31, FRAMES[0], FRAMES[1], FRAMES[2], FRAMES[2], FRAMES[1], FRAMES[0]);

        // An unpaid user's watermark switch goes back off and the premium plans open, once.
        CompoundButton watermark = sheet.findViewById(R.id.watermark_switch);
        // One click must be refused: the switch reads off again, the settings keep the watermark,
        // and exactly one PremiumActivity start is recorded, since the next read is null.
        watermark.performClick();
        idle();
        assertFalse(watermark.isChecked());
        assertFalse(fragment.videoSettings.getRemoveWatermark());
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back to Photo, its options show again.
        click(R.id.photo_button);
        assertEquals(View.VISIBLE, fragment.binding.photoOptionsLayout.getVisibility());
    }

    @Test
    public void aSecondPersonInTheDualVideoGetsTheEffectFromTheServerStepByStep() throws Exception {
        EffectsServer server = EffectsServer.start(EffectsServer.PORT);
        // Reset here and again in finally, paired with server.stop, so recorded requests and set
        // failures do not carry over between tests.
        EffectRequests.reset();
        try {
            // The second person: a recent image, newer than the first, whose face the server keeps.
            File second = new File(activity.getFilesDir(), "recent_images/2.jpg");
            second.getParentFile().mkdirs();
            // A colour distinct from INITIAL and FRAMES, so the right half of each dual frame can
            // be told apart from the left.
            writePicture(second, Color.rgb(32, 64, 208));
            String faceId = upload(second);
            Realm.getDefaultInstance().executeTransaction(r -> r.insert(new RecentImageRealmDataModel(2, "", faceId,
                    new Date(System.currentTimeMillis() + 60_000), false, new RealmList<>())));

            click(R.id.video_button);
            awaitVideo(new File(activity.getFilesDir(), "videos/No_Effect_MEDIUM_w_false_b_false.mp4"));
            pickShareLayout(1);
            fragment.binding.shareContainer.findViewById(R.id.second_image).performClick();
            idle();
            item(sheet(ChooserBottomSheetDialog.class).findViewById(R.id.recent_rv), 0).performClick();
            File dual = new File(activity.getFilesDir(), "videos/DualHorizontal_MEDIUM_w_false_b_false.mp4");
            awaitVideo(dual);

            // Frame j: the first person's step j beside the second person's step j as the server made it.
            BufferedImage face = ImageIO.read(second);
            // Medium speed gives 25 frames per second and one frame per effect step, three in all.
            List<Bitmap> frames = frames(dual, 25);
            assertEquals(FRAMES.length, frames.size());
            for (int j = 1; j <= FRAMES.length; j++) {
                // The expected colour for step j uses strength j / 3, that is 1/3, 2/3 and 1. The
                // same colour must appear in the file the app keeps under second_effect and in the
                // right half of frame j.
                int step = EffectRequests.transform("toon", face, j / (float) FRAMES.length).getRGB(32, 32);
                File kept = new File(activity.getFilesDir(), "second_effect/1_toon_" + j + ".jpg");
                assertColor(step, BitmapFactory.decodeFile(kept.getPath()).getPixel(32, 32));
                // Dual video frames are 1024 wide. Their halves are sampled at x = 256 for the
                // first person and x = 768 for the second.
                assertEquals(1024, frames.get(j - 1).getWidth());
                assertColor(FRAMES[j - 1], frames.get(j - 1).getPixel(256, 256));
                assertColor(step, frames.get(j - 1).getPixel(768, 256));
            }
        } finally {
            server.stop();
            EffectRequests.reset();
        }
    }

    @Test
    public void theRatingIsOfferedOnAReviewVisitUntilTheUserHasAnswered() {
        NavController nav = NavHostFragment.findNavController(fragment);
        // The setup's visit was the first; the third is one of the remote default's review visits.
        FeatureFlagProvider.openCount = 2;
        // Popping returns to the action screen, so the next share click counts as a new visit.
        nav.popBackStack();
        idle();
        click(R.id.share_button);
        assertEquals(R.id.inAppRateUs, nav.getCurrentDestination().getId());

        // Answered once (the rate-us dialog's choice), the tenth visit offers nothing.
        new AppPreferences(activity).setRated(true);
        // Pops back to the action screen, which stays on the stack because inclusive is false,
        // dropping the rate-us destination above it.
        nav.popBackStack(R.id.actionFragment, false);
        idle();
        // Set to 9 so the coming visit is the tenth. With rated already true, share must land
        // straight on the save screen.
        FeatureFlagProvider.openCount = 9;
        click(R.id.share_button);
        assertEquals(R.id.saveShareFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aStoredEditKeepsItsEffectWhenTheNextStartDownloadsTheListAgain() throws Exception {
        EffectsServer server = EffectsServer.start(EffectsServer.PORT);
        try {
            // The downloaded list has the same "toon" effect with order 2, against the stored 1.
            server.setEffects(Collections.singletonList(new EffectsServer.Effect("toon", Collections.singletonMap("en", "Toon"),
                    "BLEND", Arrays.asList("all", "cartoon"), false, true, 2)));
            // The next start downloads it: the stored effect is updated in place (its order), the edit still links to it.
            Robolectric.buildActivity(MainActivity.class).setup();
            // Up to 300 rounds of idle plus 50 ms, about 15 seconds. The loop stops early once the
            // linked effect's order reads 2 or the link becomes null.
            for (int i = 0; i < 300 && applied.getSubEffectsRealmDataModel() != null && applied.getSubEffectsRealmDataModel().getOrder() != 2; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(2, applied.getSubEffectsRealmDataModel().getOrder());
            // Opening the save screen again shows the last edit still resolves its effect after
            // the update.
            shareTheLastEdit();
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPaidUsersDualPhotoHasNoWatermark() {
        // The screen from setup was opened before the premium flag was set, so a new MainActivity
        // and save screen are built to read it.
        new BillingPreferences(activity).setPremium(true);
        shareTheLastEdit();
        pickShareLayout(1);
        assertEquals(View.GONE, fragment.binding.shareContainer.findViewById(R.id.watermark).getVisibility());
    }

    /** Facebook's button hands the share to the SDK, which starts its own activity (no answer from the app here). */
    private void assertFacebookShareStarts() throws Exception {
        click(R.id.facebook_button);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
        // getActivityInfo throws NameNotFoundException unless the manifest declares
        // FacebookActivity, which fails the test. Its return value is not needed.
        activity.getPackageManager().getActivityInfo(started.getComponent(), 0);
    }

    private void pickShareLayout(int position) {
        // The click goes to the main_category_wrapper inside the item, the view that carries the
        // layout choice's listener.
        item(fragment.binding.photoChoiceRw, position).findViewById(R.id.main_category_wrapper).performClick();
        idle();
    }

    private static View item(RecyclerView list, int position) {
        // The list is never attached to a window here. Measuring and laying it out at 1080 × 200
        // binds its visible view holders, so the position must fall within that width or the
        // lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View sheet(Class<?> type) {
        // Bottom sheets are shown in the save screen's parent fragment manager. The first fragment
        // of the requested class wins, and none at all is an AssertionError.
        for (androidx.fragment.app.Fragment shown : fragment.getParentFragmentManager().getFragments()) {
            if (type.isInstance(shown)) {
                return shown.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The face upload the face screen makes: {"image"} in, {"face_id"} back. */
    private static String upload(File picture) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + EffectRequests.PATH).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The body is a JSON object whose "image" is the Base64 of the file's raw JPEG bytes.
            // The reply's "face_id" becomes the recent image's face id.
            out.write(new JSONObject().put("image", Base64.getEncoder().encodeToString(Files.readAllBytes(picture.toPath())))
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("face_id");
        }
    }

    /** The video is made off the main thread, then shown on it: the progress bar goes and the player is ready. */
    private void awaitVideo(File video) {
        // Up to 600 rounds of idle plus 50 ms, about 30 seconds.
        for (int i = 0; i < 600; i++) {
            idle();
            SimpleExoPlayer player = fragment.getPlayer();
            MediaItem playing = player == null ? null : player.getCurrentMediaItem();
            // Matching the file's URI keeps a previously loaded video from passing. READY together
            // with a hidden progress bar means the new video has been shown.
            if (playing != null && Uri.fromFile(video).equals(playing.playbackProperties.uri)
                    && player.getPlaybackState() == Player.STATE_READY
                    && fragment.binding.shareVideoProgress.getVisibility() != View.VISIBLE) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no video " + video.getName());
    }

    /** The frames' colours in order, square at the reference size; the player holds the video's duration. */
    private void assertVideo(File file, int frameRate, int... colors) throws Exception {
        List<Bitmap> found = frames(file, frameRate);
        assertEquals(colors.length, found.size());
        // The duration is computed in whole milliseconds. For example, a boomerang at 31 fps is 6
        // × 1000 / 31 = 193 ms.
        assertEquals(colors.length * 1000 / frameRate, fragment.getPlayer().getDuration());
        for (int i = 0; i < colors.length; i++) {
            assertEquals(512, found.get(i).getWidth());
            assertColor(colors[i], found.get(i).getPixel(100, 100));
        }
    }

    /** An H.264 MP4: its frame rate, and its frames in order. */
    private static List<Bitmap> frames(File file, int frameRate) throws Exception {
        // The rate is total frames divided by the track duration in seconds, with a tolerance of
        // 0.01. For example, 3 frames over 0.12 s is 25.
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(file));
        assertEquals(frameRate, grab.getVideoTrack().getMeta().getTotalFrames()
                / grab.getVideoTrack().getMeta().getTotalDuration(), 0.01);
        List<Bitmap> found = new ArrayList<>();
        // getNativeFrame returns null after the last frame, which ends the loop. Each frame is
        // converted to RGB before its pixels are copied.
        for (Picture frame = grab.getNativeFrame(); frame != null; frame = grab.getNativeFrame()) {
            Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
            ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
            int[] pixels = new int[rgb.getWidth() * rgb.getHeight()];
            byte[] data = rgb.getPlaneData(0);
            for (int i = 0; i < pixels.length; i++) {
                // JCodec stores samples as signed bytes shifted down by 128, so adding 128 gives
                // back the 0–255 channel value.
                pixels[i] = Color.rgb(data[3 * i] + 128, data[3 * i + 1] + 128, data[3 * i + 2] + 128);
            }
            found.add(Bitmap.createBitmap(pixels, rgb.getWidth(), rgb.getHeight(), Bitmap.Config.ARGB_8888));
        }
        return found;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertColor(int expected, int actual) {
        // Each channel must be within 23 of the expected value. For example, an expected red of
        // 0xff passes with 0xe9 (22 off) but not with 0xe7 (24 off).
        assertTrue(String.format("%08x is not %08x", actual, expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 24
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    private static void writePicture(File file, int color) throws IOException {
        // A solid 64 × 64 square saved as JPEG at quality 100, so its centre pixel at (32, 32)
        // keeps the chosen colour closely.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    @Test
    public void leavingTheScreenReleasesTheVideoPlayer() {
        click(R.id.video_button);
        awaitVideo(new File(activity.getFilesDir(), "videos/No_Effect_MEDIUM_w_false_b_false.mp4"));
        SimpleExoPlayer playing = fragment.getPlayer();
        NavHostFragment.findNavController(fragment).popBackStack();
        idle();
        // The player captured before leaving must report IDLE, the state it takes once it is
        // stopped or released when the screen goes.
        assertEquals(Player.STATE_IDLE, playing.getPlaybackState());
    }

    @Test
    public void goingBackWhileTheVideoIsMadeLeavesTheFinishedVideoUnshown() throws Exception {
        File video = new File(activity.getFilesDir(), "videos/No_Effect_MEDIUM_w_false_b_false.mp4");
        // A coroutine's crash goes to the thread's handler, which on a device ends the app.
        Throwable[] crash = new Throwable[1];
        // Only this thread's handler is swapped, and it is restored in finally even when the test
        // fails.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // Every IO worker waits until the user has gone back, so the frames are built after that.
        CountDownLatch back = new CountDownLatch(1);
        // Dispatchers.IO allows at least 64 threads. Filling every slot with a task that blocks on
        // the latch keeps the video's IO work queued until after the screen has been left.
        for (int i = 0; i < Math.max(64, Runtime.getRuntime().availableProcessors()); i++) {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                try {
                    back.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        }
        try {
            click(R.id.video_button);
            NavHostFragment.findNavController(fragment).popBackStack();
            idle();
            back.countDown();
            // Up to 600 rounds of about 50 ms each, waiting for the file to be written once the
            // latch opens.
            for (int i = 0; i < 600 && !video.exists(); i++) {
                idle();
                Thread.sleep(50);
            }
            // The pause and the final idle give any continuation the finished work posts to the
            // main thread time to run, and to crash into the handler if it touches the gone
            // screen.
            Thread.sleep(500);
            idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(video.exists());
        assertNull(crash[0]);
    }

    @Test
    public void aFailedSecondPersonRequestGivesTheScreenBackAndOneAnsweredAfterLeavingIsDropped() throws Exception {
        EffectsServer server = EffectsServer.start(EffectsServer.PORT);
        EffectRequests.reset();
        try {
            click(R.id.video_button);
            awaitVideo(new File(activity.getFilesDir(), "videos/No_Effect_MEDIUM_w_false_b_false.mp4"));
            pickShareLayout(1);
            // The server fails: the screen is usable again and its progress bar goes.
            EffectRequests.fail(EffectRequests.Failure.HTTP_500);
            chooseTheRecentImageAsSecondPerson();
            // chooseTheRecentImageAsSecondPerson does not idle after its click, so the root is
            // still disabled while the request is under way.
            assertFalse(fragment.binding.getRoot().isEnabled());
            // Up to 200 rounds of about 50 ms (about 10 seconds) for the failed answer to
            // re-enable the screen.
            for (int i = 0; i < 200 && !fragment.binding.getRoot().isEnabled(); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue(fragment.binding.getRoot().isEnabled());
            assertEquals(View.GONE, fragment.binding.shareVideoProgress.getVisibility());

            // The user goes back while the next request waits; its answer, a server message, then finds no screen.
            EffectRequests.fail(EffectRequests.Failure.NONE);
            // The server is set to answer normally, but with a message, so the late answer would
            // have something to show if the screen were still there.
            EffectRequests.answerWithMessage("Maintenance", "Back soon");
            chooseTheRecentImageAsSecondPerson();
            NavController nav = NavHostFragment.findNavController(fragment);
            FragmentManager screens = fragment.getParentFragmentManager();
            // Running pending transactions makes the chooser's changes and the back navigation
            // take effect at once, without idling the looper.
            screens.executePendingTransactions();
            nav.popBackStack();
            screens.executePendingTransactions();
            // Waits up to about 10 seconds until the server has received the request. The
            // following 20 idle rounds then let its answer reach the main thread.
            for (int i = 0; i < 200 && EffectRequests.received().isEmpty(); i++) {
                Thread.sleep(50);
            }
            for (int i = 0; i < 20; i++) {
                idle();
                Thread.sleep(50);
            }
            // The late answer must leave the navigation on the action screen rather than reopen or
            // change the save screen.
            assertEquals(R.id.actionFragment, nav.getCurrentDestination().getId());
        } finally {
            server.stop();
            EffectRequests.reset();
        }
    }

    /** The dual video's second picture opens the chooser; its recent image is sent off at once (no looper turn after). */
    private void chooseTheRecentImageAsSecondPerson() {
        fragment.binding.shareContainer.findViewById(R.id.second_image).performClick();
        idle();
        // The click that sends the request is the last step. Callers then see the screen as it is
        // while the request is still waiting.
        item(sheet(ChooserBottomSheetDialog.class).findViewById(R.id.recent_rv), 0).performClick();
    }
}
