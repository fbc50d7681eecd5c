package io.wondrous.sns.nextdate.streamer

import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject

/**
 * The streamer's filter for next date contestants, kept in the filter preference.
 */
class StreamerNextDateFilterDialogFragment : SnsDialogFragment() {

    @Inject
    lateinit var nextDateFilterPreference: StreamerNextDateFilterPreference

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
}
