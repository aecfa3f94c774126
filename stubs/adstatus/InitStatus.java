// Stand-in for a Play-services ads internal (play-services-ads is not served): the ads SDK's initialisation status, the state of each adapter.
package adstatus;

import java.util.ArrayList;
import java.util.List;

public class InitStatus {
    public final List<Object> details = new ArrayList<>();

    public List<Object> getDetails() {
        return details;
    }
}
