/*
 * Builds a set of class identifiers once, from six BuiltinNames entries passed through
 * ClassIdentifier.of, with duplicates collapsed.
 */
package typeutils

import builtins.BuiltinNames

import naming.ClassIdentifier

object PrimitiveClassIds {
    val PRIMITIVE_CLASS_IDS: Set<ClassIdentifier> = setOf(BuiltinNames.FIRST, BuiltinNames.SECOND, BuiltinNames.THIRD, BuiltinNames.FOURTH, BuiltinNames.FIFTH, BuiltinNames.SIXTH).map {
        ClassIdentifier.of(it)
    }.toSet()
}
