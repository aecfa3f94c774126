package navigation;

import android.os.Bundle;

/** androidx.navigation.ActionOnlyNavDirections (final there) as SaveShareFragmentDirections builds it: an action with no arguments. */
public final class ActionOnlyNavDirections implements NavDirections {
    private final int actionId;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int a() {
        return actionId;
    }

    @Override
    public Bundle c() {
        return new Bundle();
    }
}
