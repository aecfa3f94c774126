// Stand-in for the viewability (Open Measurement) SDK's internal ad session (not served).
package app.ads;

public class AdSession {
    public String adSessionId;
    public SessionStatePublisher statePublisher;
}
