/*
 * Adds only a package name; both values go straight to app.util.ParamPair's constructor.
 */
package util;

/** kotlin.Pair as these Java files import it; the same thing as app.util.ParamPair. */
public class ParamPair<A, B> extends app.util.ParamPair<A, B> {
    public ParamPair(A first, B second) {
        super(first, second);
    }
}
