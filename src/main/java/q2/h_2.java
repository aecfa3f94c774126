package q2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** androidx.navigation.NavDirections under its obfuscated name: a() = getActionId(), c() = getArguments(). */
public interface h_2 extends NavDirections {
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
