/*
 * Wraps a SetStorage behind a MutableSet. add and remove return whether the set changed, which
 * callers use to spot duplicates.
 */
package io.wondrous.sns.data.tmg.experiment

import collections.SetStorage
import javax.inject.Inject

class ExperimentAssignmentStore<E> @Inject constructor() {
    private val storage: MutableSet<E> = SetStorage()

    fun add(value: E): Boolean = storage.add(value)
    fun contains(value: E): Boolean = storage.contains(value)
    fun remove(value: E): Boolean = storage.remove(value)
}
