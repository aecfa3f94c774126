// Stand-in for Firebase Crashlytics' DisabledBreadcrumbSource (Crashlytics is not served here): it keeps
// no handler.
package yf;

public class c_2 implements b_2 {
    @Override
    public void b(a_2 handler) {
    }
}
