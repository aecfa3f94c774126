// Stands in for Android's optional Apache HTTP library (org.apache.http.legacy, on a device's class path;
// not in Robolectric's android-all). Volley's classes name these types in their legacy HttpStack bridge,
// which the app never uses; the JVM needs them to load Volley.
package org.apache.http;

public interface HttpResponse {
    Header[] getAllHeaders();

    HttpEntity getEntity();

    StatusLine getStatusLine();
}
