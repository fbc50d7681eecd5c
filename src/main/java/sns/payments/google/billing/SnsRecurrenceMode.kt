/*
 * Whether a pricing phase repeats indefinitely, a fixed number of times, or not at all.
 */
package sns.payments.google.billing

enum class SnsRecurrenceMode {
    INFINITE_RECURRING,
    FINITE_RECURRING,
    NON_RECURRING
}
