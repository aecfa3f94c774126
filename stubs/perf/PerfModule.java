// Stand-in for Firebase Performance's Dagger module (not served).
package perf;

public class PerfModule {
    public components.LazyProvider<transport.EventTransport> transportProvider;
}
