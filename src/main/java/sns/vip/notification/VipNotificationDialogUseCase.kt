package sns.vip.notification

import android.content.SharedPreferences
import io.wondrous.sns.data.ProfileRepository

/**
 * Decides on the VIP notification dialog from the tier last shown, kept in [preferences], for the
 * user [profileRepository] names.
 */
class VipNotificationDialogUseCase(
    private val preferences: SharedPreferences,
    private val profileRepository: ProfileRepository
)
