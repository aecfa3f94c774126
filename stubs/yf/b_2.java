// Stand-in for Firebase Crashlytics' BreadcrumbSource (Crashlytics is not served here): b registers a
// breadcrumb handler.
package yf;

public interface b_2 {
    void b(a_2 handler);
}
