// Stand-in for a Play-services ads internal (play-services-ads is not served): a holder of one value.
package common;

public class ValueHolder {
    public Object value;
}
