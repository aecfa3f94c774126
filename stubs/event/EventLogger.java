// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the ad event log, which sends nothing here.
package event;

import android.content.Context;

import java.util.Map;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(Context context, String event, model.AdData adData, model.ClickInfo clickInfo, String tag,
            boolean deepLinkOpened, Map<String, Object> extra) {
    }

    public static void logEvent(Context context, model.AdData adData, String tag, Map<String, Object> extra) {
    }

    public static void logLabelEvent(Context context, model.AdData adData, String tag, String label, Map<String, Object> extra) {
    }
}
