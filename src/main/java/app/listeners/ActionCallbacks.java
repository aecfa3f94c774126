/*
 * Acts as either a Realm transaction that prunes applied effects for an ActionFragment, or a
 * Volley listener for a face request, depending on which constructor set target. Each callback
 * casts target to the type it expects. Calling execute on an instance built from a request, or
 * onResponse on one built from a fragment, throws ClassCastException. execute trims the fragment's
 * in-memory effect list and the stored Realm list together, then deletes the trimmed effects'
 * image files and Realm records. onResponse routes a JSON reply either to a message display or to
 * the face result callback.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.ads.TextConverter;

import callbacks.FaceResponseListener;
import callbacks.MessageListener;

import collections.ListElements;

import com.android.volley.Response;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;
import com.zalrirel.facie.RealmDataModels.AppliedEffectsRM;
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel;
import com.zalrirel.facie.RealmDataModels.SubEffectsRealmDataModel;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import device.BitmapSaver;

public final class ActionCallbacks implements Realm.Transaction, Response.Listener {

  public final Object target;

  public ActionCallbacks(ActionFragment actionFragment) {
    this.target = actionFragment;
  }

  public ActionCallbacks(com.google.android.gms.internal.ads.s_2 request) {
    this.target = request;
  }

  /**
   * Runs inside the transaction Realm passes in, which is what allows deleteFromRealm below.
   * Effects after the selected one are dropped: with five applied effects and the selected one at
   * index 1, indices 2 to 4 are removed. Nothing is removed when the list is empty or the selected
   * effect is already last.
   */
  @Override
  public void execute(Realm realm) {
    ActionFragment actionFragment = (ActionFragment) this.target;
    Intrinsics.checkNotNullParameter(actionFragment, "");
    Integer id = actionFragment.getRecentImageDataModel().getId();
    RecentImageRealmDataModel recentImageRealmDataModel = realm.where(RecentImageRealmDataModel.class).equalTo("id", id).findFirst();
    ArrayList removedEffects = new ArrayList<>();
    RealmList<AppliedEffectsRM> removedRealmEffects = new RealmList<>();
    Log.d("MESAJLARIM", Intrinsics.stringPlus("The dm list : ",
        recentImageRealmDataModel == null ? null : recentImageRealmDataModel.getAppliedEffectsList()));
    if (!actionFragment.getRecentImageDataModel().getAppliedEffectsList().isEmpty()) {
      // The same index is read from both the stored Realm list and the fragment's list, so the two
      // must hold the same effects in the same order. A missing Realm record fails at
      // checkNotNull.
      if (Intrinsics.areEqual(ListElements.last(actionFragment.getRecentImageDataModel().getAppliedEffectsList()), actionFragment.selectedEffect) ^ true) {
        int effectIndex = actionFragment.indexOfAppliedEffect(actionFragment.selectedEffect) + 1;
        int lastIndex = CollectionsKt.getLastIndex(actionFragment.getRecentImageDataModel().getAppliedEffectsList());
        if (effectIndex <= lastIndex) {
          while (true) {
            int nextIndex = effectIndex + 1;
            Log.d("MESAJLARIM", Intrinsics.stringPlus("Deleting ", Integer.valueOf(effectIndex)));
            RealmList<AppliedEffectsRM> appliedEffectsList;
            if (recentImageRealmDataModel == null) {
              appliedEffectsList = null;
            } else {
              appliedEffectsList = recentImageRealmDataModel.getAppliedEffectsList();
            }
            Intrinsics.checkNotNull(appliedEffectsList);
            removedRealmEffects.add(appliedEffectsList.get(effectIndex));
            removedEffects.add(actionFragment.getRecentImageDataModel().getAppliedEffectsList().get(effectIndex));
            if (effectIndex == lastIndex) {
              break;
            }
            effectIndex = nextIndex;
          }
        }
      }
      actionFragment.getRecentImageDataModel().getAppliedEffectsList().removeAll(removedEffects);
      Iterator it = removedRealmEffects.iterator();
      while (it.hasNext()) {
        AppliedEffectsRM appliedEffectsRM = (AppliedEffectsRM) it.next();
        // Each effect owns image files numbered 1 to its strength, named id_modelName_n.jpg under
        // the files directory. For id 7, model smile and strength 2, this deletes
        // effect/7_smile_1.jpg and effect/7_smile_2.jpg. A strength below 1 deletes no file. A
        // missing sub-effect model puts the text null into the name, and a failed delete is
        // ignored.
        int subEffectsStrength = appliedEffectsRM.getSubEffectsStrength();
        if (1 <= subEffectsStrength) {
          int imageIndex = 1;
          while (true) {
            int nextImageIndex = imageIndex + 1;
            BitmapSaver imageStorage = actionFragment.getImageStorage();
            Context context = actionFragment.requireContext();
            StringBuilder builder = new StringBuilder().append(appliedEffectsRM.getId()).append('_');
            SubEffectsRealmDataModel subEffectsRealmDataModel = appliedEffectsRM.getSubEffectsRealmDataModel();
            new java.io.File(context.getFilesDir(), "effect/" +
                builder.append(subEffectsRealmDataModel == null ? (Object) null
                    : (Object) subEffectsRealmDataModel.getEffectModelName()).append('_').append(imageIndex)
                    .append(".jpg").toString()).delete();
            if (imageIndex == subEffectsStrength) {
              break;
            }
            imageIndex = nextImageIndex;
          }
        }
        // The Realm object is deleted only after its file names are built, since building them
        // reads its fields.
        appliedEffectsRM.deleteFromRealm();
      }
    }
  }

  @Override
  public void onResponse(Object obj) {
    try {
      com.google.android.gms.internal.ads.s_2 request = (com.google.android.gms.internal.ads.s_2) this.target;
      JSONObject response = (JSONObject) obj;
      Intrinsics.checkNotNullParameter(request, "");
      if (response.has("server_message")) {
        JSONObject serverMessage = response.getJSONObject("server_message");
        MessageListener messageListener = (FaceResponseListener) request.t;
        String string = serverMessage.getString("title");
        Intrinsics.checkNotNullExpressionValue(string, "theJsonObject.getString(\"title\")");
        String title = TextConverter.convert(string);
        String string2 = serverMessage.getString("description");
        Intrinsics.checkNotNullExpressionValue(string2, "theJsonObject.getString(\"description\")");
        messageListener.showMessage(title, TextConverter.convert(string2));
        return;
      }
      FaceResponseListener faceResponseListener = (FaceResponseListener) request.t;
      String string3 = response.getString("image");
      Intrinsics.checkNotNullExpressionValue(string3, "response.getString(\"image\")");
      String string4 = response.getString("face_id");
      Intrinsics.checkNotNullExpressionValue(string4, "response.getString(\"face_id\")");
      faceResponseListener.onFaceResponse(string3, string4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as it is. The method never
    // returns; its return type only lets callers write throw.
    throw (T) thrown;
  }
}
