package io.wondrous.sns.challenges.realtime.toast

import android.content.DialogInterface
import android.os.Bundle
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.theme.SnsTheme

/**
 * What the challenge toasts share: their injected theme, base view model and image loader, and the
 * dismiss result the overlay listens for.
 */
abstract class ChallengesBaseToastFragment<T : ChallengesBaseToastFragment<T>> : SnsDialogDaggerFragment<T>() {

    lateinit var snsTheme: SnsTheme

    lateinit var baseViewModel: ChallengesBaseToastViewModel

    lateinit var imageLoader: ImageLoader

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentFragmentManager.setFragmentResult("RequestCode:ChallengesBaseToastFragment:Dismiss", Bundle())
    }
}
