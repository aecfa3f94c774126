package navigation;

import android.os.Bundle;

/** androidx.navigation.NavDirections under the name SaveShareFragmentDirections uses: a() = getActionId(), c() = getArguments(). */
public interface NavDirections extends androidx.navigation.NavDirections {
    int a();

    Bundle c();

    @Override
    default int getActionId() {
        return a();
    }

    @Override
    default Bundle getArguments() {
        return c();
    }
}
