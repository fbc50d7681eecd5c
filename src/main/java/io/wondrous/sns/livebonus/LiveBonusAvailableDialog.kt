package io.wondrous.sns.livebonus

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject

/**
 * Tells the user that a live bonus is available.
 */
class LiveBonusAvailableDialog : SnsDialogFragment() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var viewModel: LiveBonusAvailableViewModel
}
