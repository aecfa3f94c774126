package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavType;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;
import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.DataModels.SubEffects;
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel;

import app.faces.EffectMapper;
import callbacks.EffectRequestListener;
import io.realm.Realm;
import keystore.AndroidKeyStoreProvider;
import nk.EffectType;
import responses.EffectResponseListener;
import server.EffectRequests;
import service.connection.EffectRequestHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
 * Job 6: the picked face goes to the effects server (the stand-in on 127.0.0.1:8080), its result shows on the
 * action screen, a second effect builds on the first, previous/next step between them, compare shows the
 * original, a server message opens the maintenance dialog with its text, and with the server down the
 * connection dialog opens. The screens are hosted in a plain activity with a navigation graph holding the
 * destinations and actions this job uses (the app's MainActivity and its graph belong to the catalogue job).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessingTest {
    private static final String SCREENS = "com.zalrirel.facie.MainActivityFragments.";
    private static final String DIALOGS = "com.zalrirel.facie.DialogFragments.";
    private static final String FIRST = "oil_painting";
    private static final String SECOND = "older_you";

    private HttpServer server;
    private BufferedImage face;
    private NavController nav;
    private AppCompatActivity activity;
    private RecentImageRealmDataModel stored;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
        EffectRequests.mount(server);
        server.start();
        EffectRequests.reset();

        // What the catalogue download stores: one effect in each of two categories.
        Realm realm = Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig());
        realm.executeTransaction(r -> {
            r.insert(new SubEffectsRealmDataModel(FIRST, "{\"en\":\"Oil painting\"}", "BLEND", "[\"all\",\"art\"]", "", "", false, true, 1));
            r.insert(new SubEffectsRealmDataModel(SECOND, "{\"en\":\"Older you\"}", "BLEND", "[\"all\",\"human\"]", "", "", false, true, 2));
        });

        // The picked face: uploaded to the server as the face screen does, then kept as a recent image.
        face = picture();
        String faceId = upload(face);
        File recent = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recent_images/7.jpg");
        recent.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(recent)) {
            ImageIO.write(face, "png", out);
        }
        stored = new RecentImageRealmDataModel(7, "", faceId, new Date(), false, new io.realm.RealmList<>());
        realm.executeTransaction(r -> r.insert(stored));
    }

    @After
    public void tearDown() {
        server.stop(0);
        EffectRequests.reset();
    }

    // The action screen opened with the picked face, as the home and chooser screens open it.
    private void openActionScreen() {
        // Skipped while the action screen is still on build/excludes.txt.
        assumeTrue(present("com.zalrirel.facie.MainActivityFragments.ActionFragment")
                && present("com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment"));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        Bundle start = new Bundle();
        start.putParcelable("recentImage", new EffectMapper().toRecentImagesDM(stored));
        nav.setGraph(graph(nav), start);
        idle();
    }

    @Test
    public void effectsAreMadeByTheServerShownSteppedThroughAndComparedAndItsMessagesAndFailuresOpenDialogs() throws Exception {
        openActionScreen();
        assertLooksLike(face, shown(R.id.action_photo));

        BufferedImage first = EffectRequests.transform(FIRST, face, 1f);
        applyEffect("Art", "Oil painting");
        assertLooksLike(first, shown(R.id.action_photo));

        BufferedImage second = EffectRequests.transform(SECOND, first, 1f);
        applyEffect("Human", "Older you");
        assertLooksLike(second, shown(R.id.action_photo));

        click(R.id.back_button);
        assertLooksLike(first, shown(R.id.action_photo));
        click(R.id.after_button);
        assertLooksLike(second, shown(R.id.action_photo));

        touch(R.id.control_button, MotionEvent.ACTION_DOWN);
        assertLooksLike(face, shown(R.id.action_photo));
        touch(R.id.control_button, MotionEvent.ACTION_UP);
        assertLooksLike(second, shown(R.id.action_photo));

        EffectRequests.answerWithMessage("Closed for upgrades", "Back at noon");
        pickEffect("Art", "Oil painting");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.maintenanceDialog);
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("Closed for upgrades") && texts.contains("Back at noon"));

        nav.popBackStack();
        idle();
        server.stop(0);
        pickSubEffect("Oil painting");
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.connectionDialog);
        assertTrue(dialogTexts().contains(activity.getString(R.string.connection_error)));
    }

    /** The server's answer is read in order: an error text first, then a server message, then the images. */
    @Test
    public void theAnswerIsAnErrorBeforeAMessageBeforeImages() throws Exception {
        List<String> heard = new ArrayList<>();
        EffectRequestHandler handler = new EffectRequestHandler(null, new EffectRequestListener() {
            @Override
            public void onSuccess(ArrayList<String> images, EffectType effectType) {
                heard.add("images " + images + " " + effectType);
            }

            @Override
            public void onFailure(String message) {
                heard.add("error " + message);
            }

            @Override
            public void onError(VolleyError error) {
                heard.add("failed");
            }

            @Override
            public void onServerMessage(String title, String description) {
                heard.add("message " + title + "/" + description);
            }
        });
        SubEffects effect = new SubEffects(FIRST, "{}", EffectType.MORPH, "", "", "", false, true, 1);
        EffectResponseListener answer = new EffectResponseListener(handler, effect);
        JSONObject message = new JSONObject().put("title", "T").put("description", "D");
        answer.onResponse(new JSONObject().put("error", "NoFace").put("server_message", message).put("images", new org.json.JSONArray().put("a")));
        answer.onResponse(new JSONObject().put("server_message", message).put("images", new org.json.JSONArray().put("a")));
        answer.onResponse(new JSONObject().put("images", new org.json.JSONArray().put("a").put("b")));
        assertEquals(List.of("error NoFace", "message T/D", "images [a, b] MORPH"), heard);
    }

    // A main effect, then one of its sub-effects; the result shows on the sub-effect screen, and apply keeps it.
    private void applyEffect(String mainEffect, String subEffect) throws Exception {
        pickEffect(mainEffect, subEffect);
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
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 2000, 200);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View item = recycler.getChildAt(i);
            TextView title = item.findViewById(R.id.textView);
            if (title.getText().toString().equals(name)) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void touch(int id, int action) {
        View view = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        idle();
    }

    private Bitmap shown(int id) {
        ImageView view = activity.findViewById(id);
        return view != null && view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    // The texts of the dialog on top.
    private List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Volley answers on its own threads: the main looper is idled until the screen shows the answer (10 s at most).
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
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
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        long difference = 0;
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                int a = expected.getRGB(x, y);
                int b = actual.getPixel(x, y);
                for (int shift = 0; shift <= 16; shift += 8) {
                    difference += Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff));
                }
            }
        }
        long mean = difference / (3L * expected.getWidth() * expected.getHeight());
        assertTrue("mean difference " + mean, mean < 24);
    }

    // Left half red, right half blue, a green square at the top left: every effect operation changes it a lot.
    private static BufferedImage picture() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, x < 20 && y < 20 ? 0x20c040 : x < 32 ? 0xd03020 : 0x2040d0);
            }
        }
        return image;
    }

    // The face upload: {"image"} in, {"face_id"} back.
    private static String upload(BufferedImage picture) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080" + EffectRequests.PATH).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("image", Base64.getEncoder().encodeToString(png.toByteArray())).toString()
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("face_id");
        }
    }

    // The destinations and actions of the main graph that this job uses.
    private static NavGraph graph(NavController nav) {
        FragmentNavigator screens = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        DialogFragmentNavigator dialogs = nav.getNavigatorProvider().getNavigator(DialogFragmentNavigator.class);
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));

        FragmentNavigator.Destination action = screens.createDestination();
        action.setId(R.id.actionFragment);
        action.setClassName(SCREENS + "ActionFragment");
        action.addArgument("recentImage", new NavArgument.Builder().setType(new NavType.ParcelableType<>(RecentImagesDataModel.class))
                .setIsNullable(true).setDefaultValue(null).build());
        action.putAction(R.id.action_actionFragment_to_subEffectActionFragment, new NavAction(R.id.subEffectActionFragment));
        graph.addDestination(action);

        FragmentNavigator.Destination subEffect = screens.createDestination();
        subEffect.setId(R.id.subEffectActionFragment);
        subEffect.setClassName(SCREENS + "SubEffectActionFragment");
        subEffect.putAction(R.id.action_subEffectActionFragment_to_actionFragment, new NavAction(R.id.actionFragment,
                new NavOptions.Builder().setPopUpTo(R.id.actionFragment, true).build()));
        subEffect.putAction(R.id.action_subEffectActionFragment_to_maintenanceDialog, new NavAction(R.id.maintenanceDialog));
        subEffect.putAction(R.id.action_subEffectActionFragment_to_discardChangesDialog, new NavAction(R.id.discardChangesDialog));
        graph.addDestination(subEffect);

        DialogFragmentNavigator.Destination maintenance = dialogs.createDestination();
        maintenance.setId(R.id.maintenanceDialog);
        maintenance.setClassName(DIALOGS + "MaintenanceDialog");
        for (String name : new String[] {"serverMessageTitle", "serverMessageDescription"}) {
            maintenance.addArgument(name, new NavArgument.Builder().setType(NavType.StringType).setIsNullable(true).build());
        }
        graph.addDestination(maintenance);
        graph.addDestination(dialog(dialogs, R.id.connectionDialog, "ConnectionDialog"));
        graph.addDestination(dialog(dialogs, R.id.timeOutDialog, "TimeOutDialog"));
        graph.addDestination(dialog(dialogs, R.id.generalErrorDialog, "GeneralErrorDialog"));
        graph.addDestination(dialog(dialogs, R.id.discardChangesDialog, "DiscardChangesDialog"));
        graph.setStartDestination(R.id.actionFragment);
        return graph;
    }

    private static NavDestination dialog(DialogFragmentNavigator dialogs, int id, String name) {
        DialogFragmentNavigator.Destination destination = dialogs.createDestination();
        destination.setId(id);
        destination.setClassName(DIALOGS + name);
        return destination;
    }

    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
