/*
 * True only when the nullable value is exactly 1; null gives false.
 */
package io.wondrous.sns.miniprofile

object OneValuePredicate : Function1<Int?, Boolean> {
    override fun invoke(value: Int?): Boolean {
        return 1 == value
    }
}
