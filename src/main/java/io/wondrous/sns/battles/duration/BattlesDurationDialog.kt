package io.wondrous.sns.battles.duration

import androidx.fragment.app.DialogFragment
import io.wondrous.sns.theme.SnsTheme

/** Lets the streamer pick a battle's duration. */
class BattlesDurationDialog : DialogFragment() {

    lateinit var snsTheme: SnsTheme

    lateinit var viewModel: BattlesDurationViewModel
}
