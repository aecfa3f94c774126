// Stand-in for the Play-services ads internal Dagger module holding the context (not served).
package app.ads;

import android.content.Context;

public class ContextModule {
    public Context context;

    public Context getContext() {
        return context;
    }
}
