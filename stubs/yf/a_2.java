// Stand-in for Firebase Crashlytics' BreadcrumbHandler (Crashlytics is not served here); no members are
// called.
package yf;

public interface a_2 {
}
