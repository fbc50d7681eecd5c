/*
 * Turns a network mode and user details into a stream of optional details that decides whether
 * custom content shows. NONE and ANY answer at once with a single item, while SAME reads the
 * current profile and compares networks.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.miniprofile.MiniProfileCustomContentEnabledByNetwork
import io.wondrous.sns.data.rx.filterValue
import sns.option.Option
import sns.option.toOption

internal class CustomContentDataSelector(
    private val model: MiniProfileViewModel
) : (Pair<MiniProfileCustomContentEnabledByNetwork, SnsUserDetails>) -> ObservableSource<Option<SnsUserDetails>> {

    override fun invoke(pair: Pair<MiniProfileCustomContentEnabledByNetwork, SnsUserDetails>): ObservableSource<Option<SnsUserDetails>> {
        val (network, details) = pair
        return when (network) {
            MiniProfileCustomContentEnabledByNetwork.NONE -> Observable.just<Option<SnsUserDetails>>(Option.None)
            MiniProfileCustomContentEnabledByNetwork.ANY -> Observable.just(details.toOption())
            // The viewer's own profile is read on the io scheduler. The result depends on its
            // network matching the viewed user's network.
            MiniProfileCustomContentEnabledByNetwork.SAME -> model.snsProfileRepository.getCurrentProfile().subscribeOn(Schedulers.io()).filterValue().map {
                // Networks match by name; a mismatch yields None, hiding the content instead of
                // failing.
                if (it.socialNetwork.name == details.socialNetwork.name) details.toOption() else Option.None
            }
        }
    }
}
