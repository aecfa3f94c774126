/*
 * Reads one required, non-null subscription id from a Bundle into a name-keyed map and exposes it
 * with value-based equals, hashCode and toString.
 */
package app.feedback;

import android.os.Bundle;

import java.util.HashMap;

public class PaymentProblemDialogArgs  {
  public final HashMap arguments = new HashMap();

  public PaymentProblemDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PaymentProblemDialogArgs fromBundle(Bundle bundle) {
    PaymentProblemDialogArgs __result = new PaymentProblemDialogArgs();
    bundle.setClassLoader(PaymentProblemDialogArgs.class.getClassLoader());
    if (bundle.containsKey("subscriptionId")) {
      String subscriptionId;
      subscriptionId = bundle.getString("subscriptionId");
      // A key that is present but mapped to null is also rejected, so a map filled by fromBundle
      // always holds a non-null id.
      if (subscriptionId == null) {
        throw new IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subscriptionId", subscriptionId);
    } else {
      throw new IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSubscriptionId() {
    return (String) arguments.get("subscriptionId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || PaymentProblemDialogArgs.class != object.getClass()) {
        return false;
    }
    PaymentProblemDialogArgs that = (PaymentProblemDialogArgs) object;
    // Presence is compared first because a default-constructed instance has no entry, yet
    // getSubscriptionId still returns null, just as it does for an entry mapped to null.
    if (arguments.containsKey("subscriptionId") != that.arguments.containsKey("subscriptionId")) {
      return false;
    }
    if (getSubscriptionId() != null ? !getSubscriptionId().equals(that.getSubscriptionId()) : that.getSubscriptionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 plus the id's hash, or 31 when the id is null.
    result = 31 * result + (getSubscriptionId() != null ? getSubscriptionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentProblemDialogArgs{"
        + "subscriptionId=" + getSubscriptionId()
        + "}";
  }
}
