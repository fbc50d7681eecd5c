package io.wondrous.sns.challenges.info

import androidx.fragment.app.DialogFragment
import io.wondrous.sns.theme.SnsTheme

/** Explains the challenges, shown in its own theme. */
class ChallengesInfoDialogFragment : DialogFragment() {

    lateinit var snsTheme: SnsTheme
}
