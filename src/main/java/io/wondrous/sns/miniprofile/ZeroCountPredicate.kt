/*
 * True only for a value of exactly 0; null gives false.
 */
package io.wondrous.sns.miniprofile

object ZeroCountPredicate : Function1<Int?, Boolean> {
    override fun invoke(value: Int?) = value == 0
}
