/*
 * Loads profiles for a previous-searches list and publishes them through LiveData.
 * loadPreviousResults fetches a batch for the ids stored by PreviousSearchResultsHelper, while
 * loadProfile fetches one profile by id. Each request applies schedulers from RxTransformer and
 * writes either its result or its error into its own pair of LiveData fields. Each subscription is
 * handed to RxViewModel through register().
 */
package io.wondrous.sns.streamersearch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

@Mockable
open class PreviousSearchResultsViewModel @Inject constructor(
    private val mSnsProfileRepository: SnsProfileRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    val previousResults = MutableLiveData<List<Profile>>()
    val previousResultsError = MutableLiveData<Throwable>()
    val profile = MutableLiveData<Profile>()
    val profileError = MutableLiveData<Throwable>()

    fun loadPreviousResults(context: Context?) {

        // If the helper returns null, no request is made and no LiveData changes.
        PreviousSearchResultsHelper.getPrevResults(context)?.let {
            mSnsProfileRepository.getProfiles(it)
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe(
                    {
                        previousResults.value = it
                    },
                    {
                        // On failure only the error LiveData is set, so previousResults keeps
                        // whatever it last held.
                        previousResultsError.value = it
                    }
                )
                .register()
        }
    }

    fun loadProfile(userId: String) {
        mSnsProfileRepository.getProfile(userId)
            .compose(rxTransformer.composeSchedulers())
            .subscribe(
                {

                    profile.value = it
                },
                {
                    profileError.value = it
                }
            ).register()
    }
}
