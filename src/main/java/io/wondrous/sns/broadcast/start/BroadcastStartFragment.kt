package io.wondrous.sns.broadcast.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.BroadcastFragment
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.requireBroadcastCallbacks

/**
 * The broadcaster's start screen, added over the broadcast when a stream starts: its button makes
 * the streamer's broadcast, hands it to the page under it and to the screen's host, which goes live,
 * and the screen leaves.
 */
class BroadcastStartFragment : SnsFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: BroadcastStartViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        snsComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(BroadcastStartViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater(inflater).inflate(R.layout.sns_fragment_broadcast_start, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val start = view.findViewById<View>(R.id.sns_broadcast_start_btn)
        start.setOnClickListener { onViewClicked(this, start, it) }
        viewModel.broadcastStarted.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { video ->
                (parentFragment as BroadcastFragment).video = video
                requireBroadcastCallbacks().onStartBroadcast(video)
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
        }
    }

    companion object {

        /** The go-live button: the button stays off while the broadcast is being made. */
        @JvmStatic
        fun onViewClicked(fragment: BroadcastStartFragment, button: View, view: View) {
            button.isEnabled = false
            fragment.viewModel.startBroadcast()
        }
    }
}
