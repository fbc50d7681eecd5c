// Stand-in for the Kotlin extensions of androidx.lifecycle:lifecycle-livedata-ktx (not served by
// Maven Central); they run through the served androidx.lifecycle.Transformations.
@file:JvmName("TransformationsKt")

package androidx.lifecycle

/** A [LiveData] of [transform] applied to each value of this one. */
inline fun <X, Y> LiveData<X>.map(crossinline transform: (X) -> Y): LiveData<Y> =
    Transformations.map(this) { transform(it) }

/** A [LiveData] that follows the LiveData [transform] returns for the latest value of this one. */
inline fun <X, Y> LiveData<X>.switchMap(crossinline transform: (X) -> LiveData<Y>): LiveData<Y> =
    Transformations.switchMap(this) { transform(it) }
