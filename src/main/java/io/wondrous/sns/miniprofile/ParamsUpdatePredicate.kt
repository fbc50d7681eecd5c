/*
 * Tests whether a params update carries a broadcast, that is, whether its second component is
 * non-null.
 */
package io.wondrous.sns.miniprofile

object ParamsUpdatePredicate : Function1<MiniProfileViewModel.ParamsUpdate, Boolean> {
    override fun invoke(update: MiniProfileViewModel.ParamsUpdate): Boolean {
        val (_, broadcast) = update
        return broadcast != null
    }
}
