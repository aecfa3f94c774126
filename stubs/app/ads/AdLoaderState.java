// Stand-in for a Play-services ads internal (play-services-ads is not served): the native ad loader's state: its request (in a ValueHolder) and executors (AdExecutors).
package app.ads;

public class AdLoaderState {
    public Object requestHolder;
    public Object executors;
}
