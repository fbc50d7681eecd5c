package sns.experimental

/**
 * Marks a declaration that is meant for the library's own modules only.
 */
@MustBeDocumented
annotation class SnsInternal
