/*
 * Exposes a source stream whose items are rewritten by the latest patch from each stream a
 * subclass supplies. combineLatest joins the source with every patch stream, PatchFunctionCombiner
 * applies the defined patches in list order, and the result is shared among subscribers.
 */
package io.wondrous.sns.data.rx

import io.reactivex.Observable
import sns.option.Option
import sns.option.toOption

abstract class ReactiveObject<T>(
    private val source: Observable<T>
) {

    /**
     * Built on the first observable() call; distinctUntilChanged drops equal results, and
     * replay(1).refCount() lets one upstream subscription serve all subscribers, replaying the
     * last value to late ones.
     */
    private val compositeSource: Observable<T> by lazy {
        Observable.combineLatest(createSources(source), PatchFunctionCombiner<T>())
            .distinctUntilChanged()
            .replay(1)
            .refCount()
    }

    // The source comes first, followed by each patch stream starting with no patch.
    private fun createSources(item: Observable<T>): List<Observable<Any>> {
        val patches = patches()
        return ArrayList<Observable<Any>>(patches.size + 1).apply {
            add(item as Observable<Any>)
            patches.forEach {
                val patchSource = it
                    .map { patch -> patch.toOption() }
                    .startWith(Option.None)
                add(patchSource as Observable<Any>)
            }
        }
    }

    fun observable(): Observable<T> = compositeSource

    abstract fun patches(): List<Observable<Patch<T>>>
}
