/*
 * Provides shared singleton function objects: a predicate that always returns true, no-op
 * consumers taking one to three arguments, a function returning null and an identity function. The
 * public object exposes only the always-true predicate and the three-argument no-op.
 */
package nullability

object NullabilityPredicates {
    val ALWAYS_TRUE: (Any?) -> Boolean = AlwaysTrue

    val NO_OP_TRIPLE: (Any?, Any?, Any?) -> Unit = NoOpTernary
}

internal object ReturnNull : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}

internal object AlwaysTrue : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return true
    }
}

internal object NoOpUnary: (Any?) -> Unit{
    override fun invoke(p1: Any?) {

    }

}

internal object NoOpBinary : (Any?, Any?) -> Unit{
    override fun invoke(p1: Any?, p2: Any?) {

    }

}

internal object NoOpTernary : (Any?, Any?, Any?) -> Unit{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {

    }

}

internal object Identity : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        return p1
    }

}
