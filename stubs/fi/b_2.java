// Stand-in for ML Kit common's SharedPrefManager (ML Kit is not served here); only its constructor is
// called.
package fi;

import ei.h_2;

public class b_2 {
    public final h_2 context;

    public b_2(h_2 context) {
        this.context = context;
    }
}
