package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    private static final String MAIN = "com.zalrirel.facie.Activities.MainActivity";
    private static final String PREMIUM = "com.zalrirel.facie.Activities.PremiumActivity";

    private EffectsServer server;

    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void freshStartStoresTheEffectsAndTheFeedShowsThemInOrderAndByTag() throws Exception {
        startServer();
        Activity activity = startMainActivity();

        waitFor(() -> storedEffects() == 6 && feed(activity).size() == 6);
        assertEquals(Arrays.asList("Oil painting", "Comic hero", "Pencil sketch", "Cat face", "Toon eyes",
                "Dog nose"), feed(activity));

        activity.findViewById(R.id.cartoon).performClick();
        waitFor(() -> feed(activity).equals(Arrays.asList("Comic hero", "Toon eyes")));

        // "Toon eyes" is premium and the user has not paid: the premium screen opens.
        cell(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PREMIUM, started.getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheRetryScreenShowsAndFetchAgainShowsTheFeed() throws Exception {
        Activity activity = startMainActivity();
        View retry = activity.findViewById(R.id.no_effect_container);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(0, storedEffects());

        startServer();
        activity.findViewById(R.id.fetch_again_button).performClick();
        waitFor(() -> feed(activity).size() == 6);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(6, storedEffects());
    }

    // MainActivity waits on screens of other jobs (its click listeners are shared with them): until it is
    // in the build, these tests are skipped.
    private static Activity startMainActivity() {
        Class<? extends Activity> main;
        try {
            main = Class.forName(MAIN).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            assumeTrue(MAIN + " is not in the build yet", false);
            return null;
        }
        return Robolectric.buildActivity(main).setup().get();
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

    private static EffectsServer.Effect effect(String model, String name, String tag, boolean premium, int order) {
        return new EffectsServer.Effect(model, Collections.singletonMap("en", name), "BLEND",
                Arrays.asList("all", tag), premium, true, order);
    }

    private static int storedEffects() {
        return Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig())
                .where(SubEffectsRealmDataModel.class).findAll().size();
    }

    // The names the feed's cells show, in feed order.
    private static List<String> feed(Activity activity) {
        RecyclerView feed = activity.findViewById(R.id.effects_rw);
        List<String> names = new ArrayList<>();
        if (feed == null || feed.getAdapter() == null) {
            return names;
        }
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            names.add(((TextView) cell(activity, i).findViewById(R.id.effect_name)).getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static View cell(Activity activity, int position) {
        RecyclerView feed = activity.findViewById(R.id.effects_rw);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = feed.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(feed, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    // Volley and the filter work on their own threads: idle the main looper until the condition holds.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
