// Stands in for Android's optional Apache HTTP library (org.apache.http.legacy, on a device's class path;
// not in Robolectric's android-all). Volley's classes name these types in their legacy HttpStack bridge,
// which the app never uses; the JVM needs them to load Volley.
package org.apache.http.entity;

import java.io.InputStream;

import org.apache.http.HttpEntity;

public class BasicHttpEntity implements HttpEntity {
    private InputStream content;
    private long length = -1;

    public void setContent(InputStream content) {
        this.content = content;
    }

    public void setContentLength(long length) {
        this.length = length;
    }

    @Override
    public InputStream getContent() {
        return content;
    }

    @Override
    public long getContentLength() {
        return length;
    }
}
