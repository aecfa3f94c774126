/*
 * Extends the MoPub per-network finish callback, which reports an adapter configuration class with
 * its error code, with a call that receives adapter configurations mapped by string key.
 */
package mopub.ads;

import com.mopub.common.AdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public interface AdapterInitListener extends OnNetworkInitializationFinishedListener {
    @Override
    void onNetworkInitializationFinished(Class<? extends AdapterConfiguration> cls, MoPubErrorCode moPubErrorCode);

    void onAdapterConfigurationsInitialized(Map<String, AdapterConfiguration> map);
}
