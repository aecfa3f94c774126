package app.ads;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** navigation-fragment's NavHostFragment.findNavController under the name the listeners call. */
public final class ComponentFactory {
    private ComponentFactory() {
    }

    public static NavController navController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
