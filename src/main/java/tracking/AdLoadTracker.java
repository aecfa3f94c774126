/*
 * Reports the outcome of an ad load to the after-load tracking URLs of an ad response.
 * loadStartTime must be set before fireAfterLoadUrls is called. That method then maps the error to
 * a result code, fills the duration and result macros in each URL, and sends the resulting list as
 * tracking requests.
 */
package tracking;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.MoPubError;
import com.mopub.network.AdResponse;
import com.mopub.network.TrackingRequest;

import java.util.ArrayList;
import java.util.List;

import util.FileNames;

public class AdLoadTracker {
    /**
     * Uptime in milliseconds when the load began. While it is null, replaceMacros returns null and
     * fireAfterLoadUrls does nothing.
     */
    public Long loadStartTime = null;

    public AdResponse adResponse;

    public AdLoadTracker(AdResponse adResponse) {
        Preconditions.checkNotNull(adResponse);

        this.adResponse = adResponse;
    }

    public final int toErrorCode(MoPubError error) {

        // A null error counts the same as code 0. The mapping is 0 to 1, 1 to 2, 2 to 3, and
        // anything else to 4.
        if(error == null) {
            return 1;
        }

        switch(error.getIntCode()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 4;
        }
    }

    public final List<String> replaceMacros(List<String> originalList, String loadResult) {

        // A null or empty list, or an unset start time, gives null rather than an empty list.
        if(originalList == null || originalList.isEmpty() || this.loadStartTime == null) {
            return null;
        } else {
            List<String> result = new ArrayList<>();
            for(String url : originalList) {
                // The duration is measured at replacement time; for example, a start of 1000 and a
                // current uptime of 1250 gives "250". The result text is URL-encoded before
                // substitution.
                result.add(url
                        .replace("%%LOAD_DURATION_MS%%", String.valueOf(SystemClock.uptimeMillis() - this.loadStartTime))
                        .replace("%%LOAD_RESULT%%", Uri.encode(loadResult))
                );
            }
            return result;
        }
    }

    public void fireAfterLoadUrls(Context context, MoPubError error) {
        if(context == null || this.loadStartTime == null) {
            return;
        }

        int errorCode = toErrorCode(error);
        // The result code is turned into its name by FileNames.loadResultName, and that name fills
        // %%LOAD_RESULT%%.
        List<String> urlsWithMacrosReplaced = replaceMacros(adResponse.getAfterLoadUrls(), FileNames.loadResultName(errorCode));
        TrackingRequest.makeTrackingHttpRequest(urlsWithMacrosReplaced, context);
    }
}
