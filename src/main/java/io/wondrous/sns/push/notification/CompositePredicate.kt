/*
 * Combines predicates with logical AND: a value passes only if every predicate accepts it, and an
 * empty collection accepts everything.
 */
package io.wondrous.sns.push.notification

import androidx.core.util.Predicate

class CompositePredicate<T : Any>(
    private val predicates: Collection<Predicate<T>>
): Predicate<T> {

    constructor(vararg predicates: Predicate<T>): this(predicates.toList())

    override fun test(t: T): Boolean {
        for (predicate in predicates) {
            // Stops at the first rejection, so later predicates are never evaluated.
            if (!predicate.test(t)) {
                return false
            }
        }
        return true
    }
}
