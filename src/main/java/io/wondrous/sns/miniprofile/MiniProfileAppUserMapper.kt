/*
 * Turns a mini profile into LiveData of its app user, paired with display settings taken from the
 * live config. The app user is requested through the app specifics, and each emission is joined
 * with the view model's latest live config to build a UserRenderConfig of the gender, location,
 * age and hide-if-not-enough-data flags. Errors are posted to the view model's app-user error
 * LiveData.
 */
package io.wondrous.sns.miniprofile

import android.util.Pair
import androidx.lifecycle.LiveData
import appuser.AppUser
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.functions.BiFunction
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.model.UserRenderConfig

class MiniProfileAppUserMapper(
    private val appSpecifics: SnsAppSpecifics,
    private val viewModel: MiniProfileViewModel
) : Function1<SnsMiniProfile?, LiveData<Pair<AppUser, UserRenderConfig>>> {

    /**
     * withLatestFrom drops any app user that is emitted before the live config stream has produced
     * a value, so nothing is shown until a config exists.
     */
    override fun invoke(miniProfile: SnsMiniProfile?): LiveData<Pair<AppUser, UserRenderConfig>> {
        // A null mini profile throws here, before any stream is built.
        return appSpecifics.getAppUser(miniProfile!!)
                .L(io.reactivex.schedulers.Schedulers.io())
                .R()
                .withLatestFrom<LiveConfig, Pair<AppUser, UserRenderConfig>>(
                    viewModel.liveConfig,
                    BiFunction<AppUser, LiveConfig, Pair<AppUser, UserRenderConfig>> { user, config ->
                        Pair(
                            user, UserRenderConfig(
                                config.isGenderDisplayEnabled,
                                config.isLocationDisplayEnabled,
                                config.isAgeDisplayEnabled,
                                config.isHideIfNotEnoughDataEnabled
                            )
                        )
                    }
                )
                    .toLiveData {
            // postValue is used, so errors can be delivered from a thread other than the main one.
            viewModel.appUserErrorLiveData.postValue(it)
        }
    }
}
