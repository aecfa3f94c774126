// Stand-in for a Play-services ads internal (play-services-ads is not served): a loaded native ad, its engine's session told the request it answers.
package app.ads;

public class LoadedNativeAd {
    public final Engine engine = new Engine();

    public static class Engine {
        public final Session session = new Session();
    }

    public static class Session {
        public AdRequestInfo request;

        public void attachRequest(AdRequestInfo request) {
            this.request = request;
        }
    }
}
