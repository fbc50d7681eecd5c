package io.wondrous.sns.overlays.videocall

import android.content.Context
import android.os.Bundle
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.videocalling.AnswerCallsViewModel
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallDialogFragment
import javax.inject.Inject

/**
 * The headless fragment that VideoCallOverlayService adds for incoming video calls;
 * VideoCallComponent injects it. Each call the server announces opens the incoming call dialog.
 */
class VideoCallServiceFragment : SnsFragment() {

    @Inject
    lateinit var features: SnsFeatures

    @Inject
    lateinit var viewModel: AnswerCallsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent().videoCallComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.notifications.observe(this) { event ->
            val message = event.getContentIfNotHandled() ?: return@observe
            if (features.isActive(SnsFeature.VIDEO_CALL) && parentFragmentManager.findFragmentByTag(IncomingVideoCallDialogFragment.TAG) == null) {
                IncomingVideoCallDialogFragment.newInstance(message.payload).show(parentFragmentManager, IncomingVideoCallDialogFragment.TAG)
            }
        }
    }
}
