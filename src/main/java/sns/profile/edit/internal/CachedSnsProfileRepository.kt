package sns.profile.edit.internal

import io.reactivex.Completable
import io.reactivex.Observable
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.rx.Resource

/**
 * The profile edit screens' repository: the modules that read the current profile at the same
 * time share one request, and a change to the profile drops the shared one.
 */
class CachedSnsProfileRepository(
    private val repository: SnsProfileRepository
) : SnsProfileRepository by repository {

    @Volatile
    private var currentProfile: Observable<Resource<Profile>>? = null

    override fun getCurrentProfile(): Observable<Resource<Profile>> =
        currentProfile ?: repository.getCurrentProfile().replay(1).refCount().also { currentProfile = it }

    override fun currentProfileChanged() {
        currentProfile = null
        repository.currentProfileChanged()
    }

    override fun updateProfile(update: ProfileUpdate): Completable =
        repository.updateProfile(update).doOnComplete { currentProfile = null }

    override fun setProfile(profile: Profile): Completable =
        repository.setProfile(profile).doOnComplete { currentProfile = null }
}
