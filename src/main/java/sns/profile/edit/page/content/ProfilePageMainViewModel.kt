package sns.profile.edit.page.content

import androidx.lifecycle.ViewModel

import com.selvetor.di.viewmodel.savedState

import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

import sns.profile.edit.page.ProfileEditModulesProvider
import sns.profile.edit.page.ProfileEditPageArgs
import sns.profile.edit.page.adapter.ProfileEditPageItem

/**
 * View model for fetching the profile edit module list and keeping the last loaded list in saved state.
 */
class ProfilePageMainViewModel(
    private val args: ProfileEditPageArgs,
    private val modulesProvider: ProfileEditModulesProvider
) : ViewModel() {

    /**
     * Kept in saved state so the last loaded list is reused when this view model is restored.
     */
    private var savedPagesState by savedState<List<ProfileEditPageItem>>(emptyList())
    /**
     * Read at subscription time. An empty saved list emits nothing, so concatArray moves on to the
     * remote pages.
     */
    private val savedPages = Observable.fromCallable { savedPagesState }.filter { it.isNotEmpty() }

    /**
     * Any error, or a stream that ends with no item, yields an empty list instead of failing.
     */
    fun modules(): Single<List<ProfileEditPageItem>> {
        // An empty remote list falls back to the modules passed in the args.
        val remotePages =
            modulesProvider.modules(args.triggerName).map { if (it.isEmpty()) args.modules else it }
        val storedAndRemote = remotePages
            .doOnNext { savedPagesState = it }
        // Saved pages win when present, otherwise the remote pages are used
        return Observable.concatArray(savedPages, storedAndRemote)
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .onErrorReturnItem(emptyList())
    }

    interface Factory {
        fun create(args: ProfileEditPageArgs): ProfilePageMainViewModel
    }

}
