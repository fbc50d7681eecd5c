/*
 * Turns the data source's profile for args.userId into about-me UI streams. One shared, replayed
 * profile subscription feeds the text, content and error streams, and subscribing to it signals
 * loading.
 */
package io.wondrous.sns.profile.modular.modules.aboutme

import androidx.lifecycle.ViewModel

import com.meetme.utils.rxjava.toResult

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs
import io.wondrous.sns.profile.source.SnsProfileDataSource

import javax.inject.Inject

class SnsProfileAboutMeViewModel @Inject constructor(
    private val args: SnsProfileModuleArgs,
    private val source: SnsProfileDataSource
) : ViewModel() {

    /**
     * Starts out holding Unit, so showLoading emits at once; later values are also Unit, so
     * distinctUntilChanged drops them.
     */
    private val loadingSubject = BehaviorSubject.createDefault(Unit)

    private val profile: Observable<Result<Profile>> = source.profile(args.userId)
        .toResult()
        .doOnSubscribe { loadingSubject.onNext(Unit) }
        .replay(1)
        .refCount()
        .subscribeOn(Schedulers.io())

    val aboutMe: Observable<String> = profile
        .filter { it.isSuccess }
        .map { it.data.story!! }
        .onErrorResumeNext(Observable.empty())

    val showLoading: Observable<Unit> = loadingSubject.hide()
        .distinctUntilChanged()

    val showContent: Observable<Unit> = aboutMe.filter { it.isNotEmpty() }.map { Unit }

    /**
     * Fires on a failed result or a null or empty story, which are the cases showContent skips; a
     * success with an empty story sets empty text and shows the error state.
     */
    val showError: Observable<Unit> = profile.filter { !it.isSuccess || it.data.story.isNullOrEmpty() }.map { Unit }

}
