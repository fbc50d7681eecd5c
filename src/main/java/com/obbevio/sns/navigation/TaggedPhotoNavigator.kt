package com.obbevio.sns.navigation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.obbevio.photos.PhotoGridActivity
import io.wondrous.sns.photo.PhotoParams
import io.wondrous.sns.photo.SnsPhotoNavigator

import javax.inject.Inject

/**
 * The app's photo navigator that the SNS library gets through TaggedPhotoNavigatorExtension: it opens
 * the user's photos in the app's photo grid.
 */
class TaggedPhotoNavigator @Inject constructor() : SnsPhotoNavigator {

    override fun navigateToPhoto(context: Context, navController: NavController, params: PhotoParams) {
        context.startActivity(
            Intent(context, PhotoGridActivity::class.java)
                .putExtra(PhotoGridActivity.EXTRA_USER_ID, params.userId.networkUserId)
                .putExtra(PhotoGridActivity.EXTRA_CHOOSE_PHOTO, false)
        )
    }
}
