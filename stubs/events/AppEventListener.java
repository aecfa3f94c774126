// Stand-in for a Play-services ads internal type used by app.ads.RewardedAdComponent (not served).
package events;

public interface AppEventListener {
}
