// Stand-in for a library handle one of the merged lambdas of app.internal.adapters holds: the settings record that
// FirebaseMessagingAdapter.writeTo writes out (not served).
package common;

public class SharedHandle extends app.internal.adapters.Settings.Config {
}
