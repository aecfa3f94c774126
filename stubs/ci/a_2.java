// Stand-in for ML Kit common's ModelFileHelper (ML Kit is not served here); only its constructor is called.
package ci;

import ei.h_2;

public class a_2 {
    public final h_2 context;

    public a_2(h_2 context) {
        this.context = context;
    }
}
