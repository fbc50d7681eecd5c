// Stand-in for the Kotlin extensions of androidx.lifecycle:lifecycle-reactivestreams-ktx (not
// served by Maven Central).
@file:JvmName("LiveDataReactiveSteamsKt")

package androidx.lifecycle

import org.reactivestreams.Publisher

/** A [Publisher] of this LiveData's values, observed while [lifecycle] is active. */
fun <T> LiveData<T>.toPublisher(lifecycle: LifecycleOwner): Publisher<T> =
    LiveDataReactiveStreams.toPublisher(lifecycle, this)

/** A [LiveData] subscribed to this [Publisher] while it is active. */
fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)
