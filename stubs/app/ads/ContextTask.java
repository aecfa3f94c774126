// Stand-in for the Play-services ads internal task bound to a context and executor (not served).
package app.ads;

import android.content.Context;

public class ContextTask {
    public final ListeningExecutor executor;
    public final Context context;

    public ContextTask(ListeningExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
