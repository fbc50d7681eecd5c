package io.wondrous.sns.photo

import android.content.Context
import androidx.navigation.NavController

/**
 * Opens a user's photos; the host app supplies it through [SnsPhotoNavigatorExtension].
 */
interface SnsPhotoNavigator {

    /**
     * Shows the photo that [params] names, through [navController] or a screen started from [context].
     */
    fun navigateToPhoto(context: Context, navController: NavController, params: PhotoParams)
}
