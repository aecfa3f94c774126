/*
 * AdLoader subclass that adds two public flags, timedOut and paused, and passes every constructor
 * argument unchanged to AdLoader.
 */
package ads.controls;

import android.content.Context;

import com.mopub.common.AdFormat;
import com.mopub.network.AdLoader;

public class CustomAdLoader extends AdLoader {

    public boolean timedOut;
    public boolean paused;


    public CustomAdLoader(final String adUnitId, final AdFormat adFormat, final String keywords, final Context context, final AdLoader.Listener listener) {
        super(adUnitId, adFormat, keywords, context, listener);
        
        // Both flags start false for each new loader.
        this.timedOut = false;
        this.paused = false;
    }

}
