// Stand-in for the Play-services ads internal ad-loading service (not served).
package app.ads;

public interface AdService {
    PendingResult loadAd(Object request);
}
