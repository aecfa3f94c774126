// Stand-in for the Android SDK's androidx.annotation.RecentlyNonNull (part of the SDK's android.jar
// stubs, not of any served library): a documentation-only nullness marker.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
