/*
 * Adapts a plain getter function into a GetterOperation by exposing it unchanged as the overridden
 * getter.
 */
package sns.option.utils

class GetterOperationImpl<Key, Value> (
    override val getter: (Key) -> Value
) : GetterOperation<Key, Value>
