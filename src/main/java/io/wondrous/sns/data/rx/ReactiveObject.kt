package io.wondrous.sns.data.rx

import io.reactivex.u_2
import sns.option.Option
import sns.option.toOption

abstract class ReactiveObject<T>(
    private val source: u_2<T>
) {

    /**
     * Built lazily, so patches() runs on first observable() call rather than during construction.
     * replay(1) gives late subscribers the latest patched value.
     */
    private val compositeSource: u_2<T> by lazy {
        u_2.combineLatest(createSources(source), PatchFunctionCombiner<T>())
            .distinctUntilChanged()
            .replay(1)
            .g()
    }

    // The source comes first, followed by each patch stream starting with no patch.
    private fun createSources(item: u_2<T>): List<u_2<Any>> {
        val patches = patches()
        return ArrayList<u_2<Any>>(patches.size + 1).apply {
            add(item as u_2<Any>)
            patches.forEach {
                // Starting each patch stream with None lets combineLatest emit once the source
                // emits, without waiting for every patch.
                val patchSource = it
                    .map { patch -> patch.toOption() }
                    .startWith(Option.None)
                add(patchSource as u_2<Any>)
            }
        }
    }

    fun observable(): u_2<T> = compositeSource

    abstract fun patches(): List<u_2<Patch<T>>>
}
