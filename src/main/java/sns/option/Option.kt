/*
 * Models an optional value as a sealed pair of cases, so every operation is a when over Some and
 * None and the compiler checks that both are handled. map, flatMap and filter return None
 * unchanged and only act on Some. The companion and the extension functions build an Option from a
 * nullable value or a list.
 */
package sns.option

/**
 * A value that may be absent: [Some] holds it, [None] stands for no value.
 */
sealed class Option<out T> {

    object None : Option<Nothing>()

    data class Some<out T>(val value: T) : Option<T>()

    /**
     * The JVM getter is renamed so that, from Java, it does not clash with the isDefined()
     * function of the same name.
     */
    @get:JvmName("isDefinedValue")
    val isDefined: Boolean
        get() = this is Some

    fun isDefined(): Boolean = this is Some

    fun isSome(): Boolean = this is Some

    fun isEmpty(): Boolean = this is None

    /**
     * The value; throws [NoSuchElementException] on [None].
     */
    fun get(): T = when (this) {
        is Some -> value
        None -> throw NoSuchElementException("Option is empty")
    }

    fun orNull(): T? = when (this) {
        is Some -> value
        None -> null
    }

    fun getOrNull(): T? = orNull()

    inline fun <R> map(f: (T) -> R): Option<R> = when (this) {
        is Some -> Some(f(value))
        None -> None
    }

    inline fun <R> flatMap(f: (T) -> Option<R>): Option<R> = when (this) {
        is Some -> f(value)
        None -> None
    }

    inline fun filter(predicate: (T) -> Boolean): Option<T> = when (this) {
        is Some -> if (predicate(value)) this else None
        None -> None
    }

    fun toList(): List<T> = when (this) {
        is Some -> listOf(value)
        None -> emptyList()
    }

    companion object {
        @JvmStatic
        fun <T> empty(): Option<T> = None

        @JvmStatic
        fun <T> just(value: T): Option<T> = Some(value)

        @JvmStatic
        fun <T> fromNullable(value: T?): Option<T> = if (value == null) None else Some(value)

        @JvmStatic
        fun <T> ofNullable(value: T?): Option<T> = fromNullable(value)
    }
}

fun <T> T?.toOption(): Option<T> = Option.fromNullable(this)

/**
 * Only the first element is kept, and an empty list gives None.
 */
fun <T> List<T>.firstOption(): Option<T> = if (isEmpty()) Option.None else Option.Some(first())
