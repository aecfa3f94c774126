/*
 * Runs as a Realm transaction to record the sub-effect applied at the current slider strength. It
 * copies active_effect images into effect/ files named from position + 1, the effect model name
 * and the strength. It then builds an AppliedEffectsRM from the slider and the fragment's faceId,
 * and appends it to the stored recent image with the fragment's recent image id. Finally it
 * mirrors the effect into the fragment's in-memory recent image and appliedEffect, and copies the
 * image for the chosen strength.
 */
package app.listeners;

import com.zalrirel.facie.DataModels.AppliedEffectsDM;
import com.zalrirel.facie.MainActivityFragments.SubEffectActionFragment;
import com.zalrirel.facie.RealmDataModels.AppliedEffectsRM;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel;

import java.io.File;

// The transaction for saving the effect
public final class SubEffectSaveTransaction implements io.realm.Realm.Transaction {
    public final SubEffectActionFragment fragment;
    public final Integer position;
    public final SubEffectsRealmDataModel effectModel;

    @Override
    public final void execute(io.realm.Realm realm) {

        //Check the file exists
        //Check all images below the current effect strength
        for (int i = 1; i < ((int) fragment.binding.effectStrengthSlider.getValue()); i++) {
            // Example: slider at 4, position 0 and model name m make i run 1 to 3, checking
            // effect/1_m_1.jpg to effect/1_m_3.jpg. A null effectModel puts the text "null" in the
            // name.
            File savePath = new File(fragment.requireContext().getFilesDir(),
                    "effect/" + (position + 1) + "_"
                            + (effectModel == null ? null : effectModel.getEffectModelName())
                            + "_" + i + ".jpg");

            // Existing files are kept, so reapplying an effect does not copy them again.
            if (!savePath.exists()) {
                im.b_2.s(
                        new File(fragment.requireContext().getFilesDir(),
                                "active_effect/" + i + ".jpg"),
                        savePath, false, 0, 6);
            }
        }

        // Ids and file names both use position + 1, so position 0 gives id 1 and files starting
        // "1_".
        int id = position + 1;
        String faceId = fragment.faceId;
        int subEffectsStrength = (int) fragment.binding.effectStrengthSlider.getValue();
        // The slider value is truncated before dividing by getValueTo(), so 7.6 of 10 gives 0.7.
        float seekBarProgress = (int) fragment.binding.effectStrengthSlider.getValue() / fragment.binding.effectStrengthSlider.getValueTo();
        AppliedEffectsRM newAppliedEffect = new AppliedEffectsRM(id, false, effectModel, faceId, subEffectsStrength, seekBarProgress);

        // Find the stored recent image with the same id
        Integer theImageId1 = fragment.getRecentImage().getId();

        // No match leaves theImageReal null.
        RecentImageRealmDataModel theImageReal = realm.where(RecentImageRealmDataModel.class).equalTo("id", theImageId1).findFirst();

        // When no stored image matches, or its list is null, the new effect is not added through
        // this branch.
        if (theImageReal != null) {
            //It is not null, add new applied effect to the old one
            io.realm.RealmList<AppliedEffectsRM> appliedEffectsRMRealmList1 = theImageReal.getAppliedEffectsList();
            if (appliedEffectsRMRealmList1 != null) {
                appliedEffectsRMRealmList1.add(newAppliedEffect);
            }
        }

        realm.insert(theImageReal);

        // The same converted object goes both into the in-memory recent image list and into
        // fragment.appliedEffect.
        AppliedEffectsDM theNewAppliedEffectDM = fragment.recentImageMapper.toAppliedEffectDM(newAppliedEffect);

        fragment.getRecentImage().getAppliedEffectsList().add(theNewAppliedEffectDM);
        fragment.appliedEffect = theNewAppliedEffectDM;


        // Covers the current strength itself, which the loop above leaves out because it stops
        // below the slider value.
        File savePath = new File(fragment.requireContext().getFilesDir(),
                "effect/" + (position + 1) + "_"
                        + (effectModel == null ? null : effectModel.getEffectModelName())
                        + "_" + fragment.appliedEffect.getSubEffectsStrength() + ".jpg");

        if (!savePath.exists()) {
            im.b_2.s(
                    new File(fragment.requireContext().getFilesDir(),
                            "active_effect/" + ((int) fragment.binding.effectStrengthSlider.getValue()) + ".jpg"),
                    savePath, false, 0, 6);
        }
    }

    public SubEffectSaveTransaction(SubEffectActionFragment fragment, Integer position, SubEffectsRealmDataModel effectModel) {
        this.fragment = fragment;
        this.position = position;
        this.effectModel = effectModel;
    }
}
