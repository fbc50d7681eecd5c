/*
 * Derives the add-friend button state for one user from two sources: the loaded profile and the
 * outcome of sent friend requests. The profile is mapped through mapProfile. Each
 * addFriendSelected call pushes a Send action that triggers sendFriendRequest and yields
 * FriendRequestSent or FriendRequestError. Both streams merge into friendState, which drops
 * consecutive repeats.
 */
package io.wondrous.sns.profile.modular.modules.addfriend

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.model.FriendState
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsFriendRelations
import io.wondrous.sns.friend.data.FriendRequestAction
import io.wondrous.sns.profile.source.SnsProfileDataSource
import javax.inject.Inject
import io.reactivex.functions.Function as Mapper
import io.reactivex.schedulers.Schedulers
import subjects.JoinPromotionUpdate

class SnsProfileAddFriendViewModel @Inject constructor(
    dataSource: SnsProfileDataSource,
    args: SnsProfileAddFriendArgs
) : ViewModel() {

    private val sendFriendRequestSubject = JoinPromotionUpdate<FriendRequestAction>()

    /**
     * If the profile load fails, the stream completes without emitting, so the view gets no
     * profile-based state instead of an error.
     */
    private val profile: Observable<Profile> = dataSource.profile(args.userId)
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(Observable.empty())

    /**
     * share lets every subscriber of friendState reuse one request per action instead of sending
     * one each.
     */
    private val stateFromSendingRequest: Observable<FriendStateUi> = sendFriendRequestSubject.observeOn(Schedulers.io())
        .flatMap { action ->
            dataSource.sendFriendRequest(args.userId, action)
                .andThen(Observable.just(FriendStateUi.FriendRequestSent))
                .onErrorReturnItem(FriendStateUi.FriendRequestError)
        }
        .share()

    private val stateFromProfileObject: Observable<FriendStateUi> = profile.map(mapProfileToFriend())

    /**
     * For example, after a tap succeeds with FriendRequestSent, a later profile emission mapped to
     * FriendRequestSent is dropped, and a second consecutive FriendRequestError emits nothing.
     */
    val friendState: Observable<FriendStateUi> =
        Observable.merge(
            stateFromProfileObject,
            stateFromSendingRequest
        ).distinctUntilChanged()

    private fun mapProfileToFriend() = Mapper<Profile, FriendStateUi> { mapProfile(it) }

    companion object {

        @JvmStatic
        fun mapProfile(profile: Profile): FriendStateUi {
            // Blocked trumps all, even if we are already friends.
            if (profile.relations.blocked) {
                return FriendStateUi.Hide
            }

            // When we already have existing friend info, prefer that.
            val friendRelations: SnsFriendRelations? = profile.friendRelations
            // Missing relations or a null friendStateOpt fall to the else branch and hide the
            // button.
            return when (friendRelations?.friendStateOpt) {
                FriendState.Friend -> {
                    FriendStateUi.YoureFriends
                }
                FriendState.RequestSent -> {
                    FriendStateUi.FriendRequestSent
                }
                FriendState.None -> {
                    // friendRelations is non-null here because its state matched None; with None
                    // and canSendFriendRequest false, the button is hidden.
                    if (friendRelations.canSendFriendRequest) {
                        FriendStateUi.AddFriend
                    } else {
                        FriendStateUi.Hide
                    }
                }
                else -> FriendStateUi.Hide
            }
        }
    }

    fun addFriendSelected() {
        sendFriendRequestSubject.onNext(FriendRequestAction.Send)
    }
}
