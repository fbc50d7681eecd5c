package io.wondrous.sns.overlays.videocall

import androidx.fragment.app.Fragment
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.videocalling.AnswerCallsViewModel
import javax.inject.Inject

/**
 * The headless fragment that VideoCallOverlayService adds for incoming video calls;
 * VideoCallComponent injects it.
 */
class VideoCallServiceFragment : Fragment() {

    @Inject
    lateinit var features: SnsFeatures

    @Inject
    lateinit var viewModel: AnswerCallsViewModel
}
