package io.wondrous.sns.streamerprofile

import android.content.Context
import androidx.fragment.app.Fragment
import io.wondrous.sns.data.model.TmgUserId
import javax.inject.Inject
import sns.live.navigator.SnsStreamerProfileNavigator

class StreamerProfileNavigator @Inject constructor(
    private val streamerProfileViewManager: StreamerProfileCallback
) : SnsStreamerProfileNavigator {

    override fun navigateToProfile(context: Context, host: Fragment, params: SnsStreamerProfileNavigator.Params) {
        // A user id that TmgUserId.from cannot parse shows nothing, and a null source becomes
        // "Other". The cast throws unless the injected callback is a
        // StreamerProfileLauncher.
        TmgUserId.from(params.userId)?.let {
            (streamerProfileViewManager as StreamerProfileLauncher).builder(
                it.id, params.userId, it.network, it.id, params.source ?: "Other",
                null, null, null, false, true, false, true, true, false, false, null
            ).show(host)
        }
    }

}
