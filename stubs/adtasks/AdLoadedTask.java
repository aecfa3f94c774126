// Stand-in for a Play-services ads internal (play-services-ads is not served): the task run after a native ad loaded; it does nothing here.
package adtasks;

public class AdLoadedTask implements Runnable {
    public final Object listener;

    public AdLoadedTask(Object listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
