/*
 * Checks the effect catalogue end to end under Robolectric. The test's server lists six effects,
 * MainActivity stores them in Realm and shows them, and the tests read the store through
 * storedEffects and the feed's labels through feed and cell. The first test covers order, the tag
 * filter and free versus premium clicks; the second starts with no server and recovers through
 * fetch again. waitFor carries the tests across the worker threads and the main looper.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.FilterButtonListener;

import com.zalrirel.facie.Activities.MainActivity;
import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.MainActivityFragments.MainFragment;
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers;
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import keystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.EffectsServer;

/** The effects catalogue: MainActivity downloads the list from the stand-in server and the feed shows it. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private EffectsServer server;

    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @After
    public void stopServer() {
        // server stays null in a test that fails before startServer, which this check allows for.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void freshStartStoresTheEffectsAndTheFeedShowsThemInOrderAndByTag() throws Exception {
        startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Both counts must reach 6 together, so neither the store alone nor the feed alone ends
        // the wait.
        waitFor(() -> storedEffects() == 6 && feed(activity).size() == 6);
        // The feed follows each effect's order value, not the server's listing: cat_face is listed
        // first with order 4 and shows fourth.
        assertEquals(Arrays.asList("Oil painting", "Comic hero", "Pencil sketch", "Cat face", "Toon eyes",
                "Dog nose"), feed(activity));

        activity.findViewById(R.id.cartoon).performClick();
        // Only the two cartoon effects remain, still in order: Comic hero (2) before Toon eyes
        // (5).
        waitFor(() -> feed(activity).equals(Arrays.asList("Comic hero", "Toon eyes")));
        // A switch also reports the button it unchecks, each report filtering on its own thread, so the two race:
        // an uncheck filters nothing.
        MainFragment main = (MainFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        // Built straight on the fragment so the uncheck report for animal arrives alone, without
        // the check report a real click would send with it.
        new FilterButtonListener(main).onButtonChecked(activity.findViewById(R.id.effect_category_toggle), R.id.animal, false);
        // A fixed pause is used instead of waitFor, since the expected outcome is no change; 300
        // ms lets the filter thread finish and post before idle() runs its result.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Comic hero", "Toon eyes"), feed(activity));

        // "Toon eyes" is premium and the user has not paid: the premium screen opens.
        cell(activity, 1).performClick();
        // getNextStartedActivity also removes the record, so this start is read only once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), started.getComponent().getClassName());

        // "Comic hero" is free: photo choice opens for it.
        cell(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getNavController();
        assertEquals(R.id.photoSelectionFragment, nav.getCurrentDestination().getId());
        // The picked effect's model name reaches photo choice as the model_name argument of the
        // current back stack entry.
        assertEquals("comic_hero", nav.getCurrentBackStackEntry().getArguments().getString("model_name"));
    }

    @Test
    public void withTheServerDownTheRetryScreenShowsAndFetchAgainShowsTheFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View retry = activity.findViewById(R.id.no_effect_container);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(0, storedEffects());

        // The server starts after the first download has already failed, so only the fetch again
        // click can fill the feed.
        startServer();
        activity.findViewById(R.id.fetch_again_button).performClick();
        waitFor(() -> feed(activity).size() == 6);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(6, storedEffects());
    }

    // Six effects in three tags, listed out of their order.
    private void startServer() throws Exception {
        server = EffectsServer.start(EffectsServer.PORT);
        server.setEffects(Arrays.asList(
                effect("cat_face", "Cat face", "animal", false, 4),
                effect("comic_hero", "Comic hero", "cartoon", false, 2),
                effect("dog_nose", "Dog nose", "animal", true, 6),
                effect("oil_painting", "Oil painting", "art", false, 1),
                effect("toon_eyes", "Toon eyes", "cartoon", true, 5),
                effect("pencil_sketch", "Pencil sketch", "art", true, 3)));
    }

    /**
     * Every effect gets only an English name and the tags all plus its own, so the cartoon filter
     * matches exactly the two cartoon effects.
     */
    private static EffectsServer.Effect effect(String model, String name, String tag, boolean premium, int order) {
        return new EffectsServer.Effect(model, Collections.singletonMap("en", name), "BLEND",
                Arrays.asList("all", tag), premium, true, order);
    }

    private static int storedEffects() {
        // Reads through the app's own Realm configuration, so the count is what the app stored.
        return Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig())
                .where(SubEffectsRealmDataModel.class).findAll().size();
    }

    // The names the feed's cells show, in feed order.
    private static List<String> feed(MainActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView feed = activity.findViewById(R.id.effects_rw);
        // Returns an empty list while the feed or its adapter is missing, so waitFor keeps polling
        // instead of throwing.
        if (feed == null || feed.getAdapter() == null) {
            return names;
        }
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            names.add(((TextView) cell(activity, i).findViewById(R.id.effect_name)).getText().toString());
        }
        return names;
    }

    // The feed's cell at a position, laid out tall enough for every cell to be on screen.
    private static View cell(MainActivity activity, int position) {
        RecyclerView feed = activity.findViewById(R.id.effects_rw);
        // Positions beyond the laid-out height would get no holder, and itemView below would throw
        // NullPointerException.
        feed.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 540, 4000);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    // Volley and the filter work on their own threads: idle the main looper until the condition holds.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idles before every check, so posted results land before the condition is read, and fails
        // with a message after 15 s; the 20 ms sleep lets the worker threads progress.
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for the feed");
            }
            Thread.sleep(20);
        }
    }
}
