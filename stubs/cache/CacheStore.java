// Stand-in for a Play-services ads internal type used by app.ads.RewardedAdComponent (not served).
package cache;

public class CacheStore {
}
