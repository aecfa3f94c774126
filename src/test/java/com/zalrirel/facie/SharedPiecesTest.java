/*
 * Robolectric tests of pieces several screens rely on. They cover the Realm rows present at app
 * start, writing and sorting recent images, the premium flag in BillingPreferences, and the value
 * semantics of the home-to-face-detection action. Each test reads state through the same queries
 * or objects the screens use.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.listeners.HomeFragmentToFaceDetectionFragment;
import app.resources.BillingPreferences;

import com.zalrirel.facie.RealmDataModels.MainEffectRealmDataModel;
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;
import com.zalrirel.facie.RealmDataModels.ShareEffectRM;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pieces most screens stand on: the seeded Realm and the premium flag. */
@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void appStartSeedsMainEffectsAndShareLayouts() {
        // Opens Realm with the app's own configuration; the test writes nothing, so every row
        // checked must already be there.
        Realm realm = Realm.getInstance(RealmCreatorHelpers.Companion.getTheConfig());
        List<String> mainEffects = new ArrayList<>();
        // Unsorted results are compared as an ordered list, so the rows must come back in this
        // order.
        for (MainEffectRealmDataModel model : realm.where(MainEffectRealmDataModel.class).findAll()) {
            mainEffects.add(model.getId() + "/" + model.getName());
        }
        assertEquals(Arrays.asList("human/human_main_model", "cartoon/cartoons_main_model",
                "animal/animal_main_model", "morph/morph_main_model", "art/art_main_model"), mainEffects);

        // The share screen's two lists, queried as SaveShareFragment does.
        assertEquals(Arrays.asList("No Effect/No_Effect", "Dual/DualHorizontal", "Quatro/Quatro",
                "Before/After/BeforeAfter"), shareLayouts(realm, "Photo"));
        // A row has one targetType, so the two layouts found in both lists must be the ones tagged
        // Both.
        assertEquals(Arrays.asList("No Effect/No_Effect", "Dual/DualHorizontal"), shareLayouts(realm, "Video"));
    }

    @Test
    public void recentImagesAreWrittenAndReadNewestFirst() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Times 1000, 3000 and 2000 ms are inserted out of order, so the sort below has work
            // to do.
            r.insert(new RecentImageRealmDataModel(1, "a", "", new Date(1000), false, new io.realm.RealmList<>()));
            r.insert(new RecentImageRealmDataModel(2, "b", "", new Date(3000), true, new io.realm.RealmList<>()));
            r.insert(new RecentImageRealmDataModel(3, "c", "", new Date(2000), false, new io.realm.RealmList<>()));
        });
        List<Integer> ids = new ArrayList<>();
        for (RecentImageRealmDataModel image : realm.where(RecentImageRealmDataModel.class)
                .sort("initialProcessTime", Sort.DESCENDING).findAll()) {
            ids.add(image.getId());
        }
        // Descending by time: 3000 gives id 2, 2000 gives id 3, 1000 gives id 1.
        assertEquals(Arrays.asList(2, 3, 1), ids);
        // The morph filter drops id 2, leaving ids 1 and 3 in insertion order, so last() gives 3.
        assertEquals(3, realm.where(RecentImageRealmDataModel.class).equalTo("forMorphEffect", false)
                .greaterThan("initialProcessTime", 1).findAll().last().getId());
    }

    @Test
    public void premiumFlagIsStoredEncryptedAndReadBack() {
        // A new object for each step shows the value is read back from storage, not held in one
        // instance.
        assertFalse(new BillingPreferences(app).isPremium());
        new BillingPreferences(app).setPremium(true);
        assertTrue(new BillingPreferences(app).isPremium());
        // The flag sits in the encrypted file, not in plain words.
        assertFalse(app.getSharedPreferences("Billing_Preferences", Context.MODE_PRIVATE).contains("is_premium"));
    }

    @Test
    public void homeToFaceDetectionWithOnlyAPhotoComparesHashesAndPrints() {
        // Built with only the URI, so forMorphEffect takes its default.
        HomeFragmentToFaceDetectionFragment action = new HomeFragmentToFaceDetectionFragment("content://photo/1");
        assertFalse(action.getForMorphEffect());
        // Equality and hashCode go by field values, since separately built objects must match.
        assertEquals(new HomeFragmentToFaceDetectionFragment("content://photo/1"), action);
        assertEquals(new HomeFragmentToFaceDetectionFragment("content://photo/1").hashCode(), action.hashCode());
        assertTrue(action.toString().endsWith("{photoUri=content://photo/1, forMorphEffect=false}"));
    }

    private static List<String> shareLayouts(Realm realm, String target) {
        List<String> names = new ArrayList<>();
        // The group brackets the two targetType checks, so a condition added after endGroup would
        // apply to both.
        for (ShareEffectRM effect : realm.where(ShareEffectRM.class).beginGroup().equalTo("targetType", target)
                .or().equalTo("targetType", "Both").endGroup().findAll()) {
            names.add(effect.getName() + "/" + effect.getShareType().name());
        }
        return names;
    }
}
