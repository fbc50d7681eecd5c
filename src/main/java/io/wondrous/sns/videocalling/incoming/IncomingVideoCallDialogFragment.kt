package io.wondrous.sns.videocalling.incoming

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.videocalling.VideoCallFragment

/**
 * The dialog of an incoming video call; IncomingVideoCall.Component injects it. Answering accepts
 * the call on the server and opens the call screen on it; declining rejects it.
 */
class IncomingVideoCallDialogFragment : SnsDialogFragment() {

    lateinit var appSpecifics: SnsAppSpecifics

    lateinit var viewModel: IncomingVideoCallViewModel

    /** The call, from the "video_call" argument. */
    lateinit var videoCall: VideoCallData

    lateinit var answerButton: View

    lateinit var declineButton: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent().incomingVideoCallComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        answerButton = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_call)
            setOnClickListener { answer() }
        }
        declineButton = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { decline() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = videoCall.callerId })
            addView(answerButton)
            addView(declineButton)
        }
    }

    /** Accepts the call, then opens the call screen on the accepted call. */
    private fun answer() = reply(viewModel.answer(videoCall)) { call ->
        startActivity(appSpecifics.getVideoCallActivityIntent(requireContext(), call.callerId, null)
            .putExtra(VideoCallFragment.ARG_CALL, call))
    }

    private fun decline() = reply(viewModel.decline(videoCall)) {}

    /** Sends the user's answer once; the dialog closes when the server has it. */
    private fun reply(answer: Single<VideoCallData>, then: (VideoCallData) -> Unit) {
        answerButton.isEnabled = false
        declineButton.isEnabled = false
        disposables.add(answer.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ call ->
                then(call)
                dismissAllowingStateLoss()
            }, { dismissAllowingStateLoss() }))
    }

    companion object {
        @JvmField
        val TAG: String = IncomingVideoCallDialogFragment::class.java.simpleName

        /** The dialog of the incoming [call]. */
        @JvmStatic
        fun newInstance(call: VideoCallData) = IncomingVideoCallDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("video_call", call) }
        }
    }
}
