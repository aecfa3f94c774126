// Stands in for Android's optional Apache HTTP library (org.apache.http.legacy, on a device's class path;
// not in Robolectric's android-all). Volley's classes name these types in their legacy HttpStack bridge,
// which the app never uses; the JVM needs them to load Volley.
package org.apache.http.message;

import org.apache.http.Header;

public class BasicHeader implements Header {
    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
