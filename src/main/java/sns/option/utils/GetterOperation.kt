package sns.option.utils

/**
 * Reads the value for a key through [getter].
 */
interface GetterOperation<Key, Value> {
    val getter: (Key) -> Value
}
