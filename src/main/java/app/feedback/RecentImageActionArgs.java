/*
 * Describes one navigation action carrying an optional recent image, supplying its action id and
 * turning the stored image into a Bundle for the destination. The image lives in the public
 * arguments map under the recentImage key. No method of this class puts it there, so callers fill
 * the map directly before navigating.
 */
package app.feedback;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.R;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class RecentImageActionArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  public RecentImageActionArgs() {
  }

  // Constructor taking an unused marker argument.
  public RecentImageActionArgs(DefaultConstructorMarker marker) {
  }

  public RecentImagesDataModel getRecentImage() {
    return (RecentImagesDataModel) arguments.get("recentImage");
  }

  // Builds the argument bundle for this navigation action.
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // When the key is absent the bundle still gets a recentImage entry set to null, so the
    // destination always finds the key.
    if (arguments.containsKey("recentImage")) {
      RecentImagesDataModel recentImage = (RecentImagesDataModel) arguments.get("recentImage");
      // The type test is on the class, not the value, so a null image always takes the Parcelable
      // path whatever the class implements.
      if (Parcelable.class.isAssignableFrom(RecentImagesDataModel.class) || recentImage == null) {
        __result.putParcelable("recentImage", Parcelable.class.cast(recentImage));
      } else if (Serializable.class.isAssignableFrom(RecentImagesDataModel.class)) {
        __result.putSerializable("recentImage", Serializable.class.cast(recentImage));
      } else {
        throw new UnsupportedOperationException(RecentImagesDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("recentImage", null);
    }
    return __result;
  }

  // Id of this navigation action.
  @Override
  public int getActionId() {
    return R.id.action_discardChangesDialog_to_actionFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || RecentImageActionArgs.class != object.getClass()) {
        return false;
    }
    RecentImageActionArgs that = (RecentImageActionArgs) object;
    if (arguments.containsKey("recentImage") != that.arguments.containsKey("recentImage")) {
      return false;
    }
    if (getRecentImage() != null ? !getRecentImage().equals(that.getRecentImage()) : that.getRecentImage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRecentImage() != null ? getRecentImage().hashCode() : 0);
    // The action id is folded in after the image hash, giving 31 * (31 + imageHash) + actionId,
    // with imageHash 0 when the image is null.
    result = 31 * result + (getActionId());
    return result;
  }

  @Override
  public String toString() {
    return "ActionDiscardChangesDialogToActionFragment(actionId=" + (getActionId()) + "){"
        + "recentImage=" + getRecentImage()
        + "}";
  }
}
