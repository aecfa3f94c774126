/*
 * Adds nothing to app.util.ParamPair; both values go straight to its constructor.
 */
package zl;

/** kotlin.Pair under its obfuscated name; the same thing as app.util.ParamPair. */
public class e_2<A, B> extends app.util.ParamPair<A, B> {
    public e_2(A first, B second) {
        super(first, second);
    }
}
