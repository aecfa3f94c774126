/*
 * Runnable that gets a bidder token from BidderTokenProvider for the given context and stores it
 * on the Facebook adapter configuration.
 */
package ads.controls;

import android.content.Context;

import com.facebook.ads.BidderTokenProvider;
import com.mopub.mobileads.FacebookAdapterConfiguration;
import com.mopub.mobileads.HiddenMembers;

public class BidderTokenFetcher implements Runnable {
    public final Context context;
    public final FacebookAdapterConfiguration configuration;


    @Override
    public void run() {
        String bidTokenString = BidderTokenProvider.getBidderToken(this.context);
        if (bidTokenString != null) {
            // A null token leaves the stored token unchanged.
            HiddenMembers.tokenReference(this.configuration).set(bidTokenString);
        }

        // The computing flag is cleared whether or not a token came back.
        HiddenMembers.isComputingToken(this.configuration).set(false);

    }

    public BidderTokenFetcher(final FacebookAdapterConfiguration configuration, final Context context) {
        this.configuration = configuration;
        this.context = context;
        
    }

}
