package io.wondrous.sns.socialmedia

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.SocialMediaInfo
import subjects.JoinPromotionUpdate
import javax.inject.Inject
import javax.inject.Named

/**
 * ViewModel for editing the user name linked to a social media platform.
 */
class SocialMediaInputViewModel @Inject constructor(
    @Named("social-media-info") val socialMediaInfo: SocialMediaInfo,
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository) : ViewModel() {

    /**
     * The title of the social media that the user is associating a name with.
     */
    val socialMediaName: Observable<String> = Observable.just(socialMediaInfo.title)

    /**
     * Name from 3rd party service to associate with profile.
     */
    val userName: Observable<String> = Observable.just(socialMediaInfo.userName)

    /**
     * Holds text as typed, before trimming. Nothing emits until onUserNameTextChanged runs, so
     * saveButtonVisible, deleteVisible and the hide half of errorVisible stay silent until then.
     */
    private val userNameSubject = JoinPromotionUpdate<String>()  // Track user changes
    /**
     * Each emission starts a save and sets isLoading to true.
     */
    private val onSaveClickedSubject = JoinPromotionUpdate<Unit>()
    /**
     * Each emission starts a delete and shows the Delete button at once.
     */
    private val onDeleteClickedSubject = JoinPromotionUpdate<Unit>()

    /**
     * Maximum allowed characters while using social media input.
     */
    val userNameLength = configRepository.socialsConfig
            .map { it.getMaxUserNameLength(socialMediaInfo.platform) }
            .subscribeOn(Schedulers.io())

    // Replays the latest result to late subscribers.
    private val deleteUserName = onDeleteClickedSubject
            .switchMap { currentUserId }
            .switchMap { id ->
                profileRepository.deleteSocialMedia(id, socialMediaInfo.platform)
                        .andThen(Observable.just(UpdateUserNameInfo(socialMediaInfo.platform, "")))
                        .subscribeOn(Schedulers.io())
                        .toResult()
            }
            .replay(1).refCount()

    /**
     * Declared after deleteUserName but read only inside switchMap lambdas, which run on a click
     * once construction has finished. cache() looks the id up once and replays it to every later
     * click.
     */
    private val currentUserId = profileRepository
            .currentUserId()
            .subscribeOn(Schedulers.io())
            .cache()

    /**
     * Replayed so that deleteVisible and updateFailed share one failure stream.
     */
    private val deleteFailed = deleteUserName
            .error()
            .replay(1).refCount()


    /**
     * Whether the Delete button is visible. It is visible after a previous user name exists, or
     * the user has attempted a delete. Changes to the input do not affect
     * its visibility.
     */
    val deleteVisible = userNameSubject
            .map {socialMediaInfo.userName.isNotEmpty()}
            .mergeWith(onDeleteClickedSubject.map { true})
            .mergeWith(deleteFailed.map { true})



    // Replays the latest result to late subscribers.
    private val updateUserName = onSaveClickedSubject
            .switchMap { currentUserId }
            .withLatestFrom(userNameSubject.map { it.trim() }, BiFunction { userId: String, userName: String ->
                val name = userName.ifEmpty { " " }
                // Blank input is sent as a single space: "  abc " goes out as "abc", and "   " as
                // " ".
                userId to name
            })
            .switchMap { (id, userName) ->
                profileRepository.updateSocialMedia(id, socialMediaInfo.platform, userName)
                        .andThen(Observable.just(UpdateUserNameInfo(socialMediaInfo.platform, userName)))
                        .subscribeOn(Schedulers.io())
                        .toResult()
            }
            .replay(1).refCount()

    /**
     * Observes when the user name has been updated, either as a save or delete operation.
     */
    val updateSucceed = updateUserName.success()
            .mergeWith(deleteUserName.success())

    /**
     * Observes if the save/delete operation fails for any reason, such as a network error.
     */
    val updateFailed = updateUserName.error()
            .mergeWith(deleteFailed)

    /**
     * Whether the error element is visible. It is shown when an update/delete fails and hidden
     * again on any change to the input.
     */
    val errorVisible = updateFailed
            .map {true}
            .mergeWith(userNameSubject.map {false})

    /**
     * Whether the save operation is in progress. It is set on every save click and resets
     * after every update result. False by default before any operation.
     */
    private val isLoading = updateUserName
            .map {false}
            .mergeWith(onSaveClickedSubject.map {true})
            .startWith(false)

    /**
     * Whether the Save button is visible. On creation, it is hidden. It is visible once the
     * user enters a name different than that shown initially. it is hidden while a save
     * operation is in progress.
     */
    val saveButtonVisible: Observable<Boolean> = Observable.combineLatest(
            userNameSubject.map { it != socialMediaInfo.userName && it.isNotEmpty() },
            isLoading,
            BiFunction { editing: Boolean, loading: Boolean ->     editing && !loading} )


    /**
     * Submits an update upon user clicking "Save".
     */
    fun onSave() {
        // Dropped by withLatestFrom if no text change has been published yet.
        onSaveClickedSubject.onNext(Unit)
    }

    /**
     * A delete operation is submitted with an empty name.
     */
    fun onDelete() {
        onDeleteClickedSubject.onNext(Unit)
    }

    /**
     * Publishes changes made to the input field.
     */
    fun onUserNameTextChanged(userName: String) {
        // Published untrimmed; trimming happens only on save.
        userNameSubject.onNext(userName)
    }
}
