// Stand-in for the Play-services ads internal request function (not served).
package app.ads;

import com.google.android.gms.internal.ads.zzbxf;

public interface RequestFactory {
    PendingResult newRequest(zzbxf request);
}
