package navigation;

/** androidx.navigation.NavDirections under the name SaveShareFragmentDirections uses: the same as q2.h_2. */
public interface NavDirections extends q2.h_2 {
}
