// Stand-in for the viewability (Open Measurement) SDK's publish-state holder that R8 placed under this name (not served):
// s holds the last native view hierarchy published.
package androidx.appcompat.widget;

public class v_2 {
    public Object s;
}
