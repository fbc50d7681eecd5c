package io.wondrous.sns.polls.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.findBroadcastCallbacks
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject

/**
 * The streamer's dialog that starts a poll; it loads the vote products a poll can be priced with,
 * and its start button starts the typed question with its two options on the streamer's broadcast.
 */
class PollsStartDialog : SnsDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PollsStartViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as in the sibling dialogs.
        SnsLiveLookup.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PollsStartViewModel::class.java)
        viewModel.fetchCatalog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_polls_start_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog closes once the server took the poll.
        viewModel.pollCreated.observe(viewLifecycleOwner, Observer { dismiss() })
        view.findViewById<View>(R.id.sns_polls_start_button).setOnClickListener {
            // Without the broadcast's callbacks, tapping start does nothing.
            val broadcast = findBroadcastCallbacks()?.broadcast ?: return@setOnClickListener
            viewModel.createPoll(
                broadcast.objectId,
                view.findViewById<EditText>(R.id.sns_poll_title).text.toString(),
                listOf(
                    view.findViewById<EditText>(R.id.sns_poll_option_a_text).text.toString(),
                    view.findViewById<EditText>(R.id.sns_poll_option_b_text).text.toString()))
        }
    }
}
