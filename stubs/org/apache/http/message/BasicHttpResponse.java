// Stands in for Android's optional Apache HTTP library (org.apache.http.legacy, on a device's class path;
// not in Robolectric's android-all). Volley's classes name these types in their legacy HttpStack bridge,
// which the app never uses; the JVM needs them to load Volley.
package org.apache.http.message;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class BasicHttpResponse implements HttpResponse {
    private final StatusLine statusLine;
    private HttpEntity entity;
    private Header[] headers = new Header[0];

    public BasicHttpResponse(StatusLine statusLine) {
        this.statusLine = statusLine;
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    @Override
    public Header[] getAllHeaders() {
        return headers;
    }

    @Override
    public HttpEntity getEntity() {
        return entity;
    }

    @Override
    public StatusLine getStatusLine() {
        return statusLine;
    }
}
