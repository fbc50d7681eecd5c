package io.wondrous.sns.polls.start

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject

/** The streamer's dialog that starts a poll; it loads the vote products a poll can be priced with. */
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
}
