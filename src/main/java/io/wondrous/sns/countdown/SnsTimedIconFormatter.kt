/*
 * Base type for turning a remaining time in milliseconds into display text.
 */
package io.wondrous.sns.countdown

abstract class SnsTimedIconFormatter {

    abstract fun format(timeMs: Long): CharSequence
}
