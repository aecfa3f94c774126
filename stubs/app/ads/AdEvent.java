// Stand-in for the ad SDK's ad event that AdEventHandler receives (SDK not served).
package app.ads;

public class AdEvent {
}
