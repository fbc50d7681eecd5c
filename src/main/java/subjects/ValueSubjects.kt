package subjects

object ValueSubjects {

    /**
     * A value subject that starts at value.
     */
    @JvmStatic
    fun <T : Any> withDefault(value: T): ValueSubject<T> = StateSubject.withValue(value)
}
