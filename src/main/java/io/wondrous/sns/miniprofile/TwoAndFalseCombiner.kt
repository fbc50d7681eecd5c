/*
 * True only when the count is exactly 2 and the flag is false.
 */
package io.wondrous.sns.miniprofile

object TwoAndFalseCombiner : Function2<Int, Boolean, Boolean> {
    override fun invoke(value: Int, flag: Boolean): Boolean {
        return 2 == value && false == flag
    }
}
