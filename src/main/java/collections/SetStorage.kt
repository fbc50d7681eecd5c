package collections

/**
 * A mutable set kept in insertion order.
 */
class SetStorage<E> : MutableSet<E> by LinkedHashSet()
