/*
 * Both factories ignore all of their arguments. create returns an AdAction lambda whose body is
 * empty, and createStateTracker returns a new AdModel on every call, so no tracker shares state
 * with another.
 */
package app.ads;

import android.content.Context;

/**
 * For the Pangle fragments (ads.click, ad.express), the Pangle SDK's factory of a click's fallback action and
 * of an ad's state tracker as plain stand-ins (the Pangle SDK is not served): the action does nothing, the
 * tracker holds no state.
 */
public final class ComponentFactory {
    private ComponentFactory() {
    }

    public static Object create(Context context, model.AdData adData, String tag) {
        return (action.AdAction) () -> {
        };
    }

    public static action.AdModel createStateTracker(Context context, Object adData, String tag) {
        return new action.AdModel();
    }
}
