package io.wondrous.sns.util.permissions

import androidx.fragment.app.Fragment
import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo

object PermissionTrackingModule {

    /**
     * The correlation the host fragment was opened with (its "correlation" argument), or null when
     * it was opened without one.
     */
    @JvmStatic
    fun provideSource(fragment: Fragment): SnsEventCorrelationInfo? =
        fragment.arguments?.getParcelable("correlation")
}
