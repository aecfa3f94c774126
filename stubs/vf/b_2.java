// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (Crashlytics is not served here): its current
// breadcrumb source (c, disabled until analytics arrives) and the handlers registered meanwhile (d).
package vf;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /**
     * Unlike the real proxy, nothing in this class swaps c once analytics arrives.
     */
    public volatile yf.b_2 c = new yf.c_2();
    public final List<yf.a_2> d = new ArrayList<>();
}
