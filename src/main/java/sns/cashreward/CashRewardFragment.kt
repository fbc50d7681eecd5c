/*
 * Shows the url supplied by CashRewardViewModel in a child WebUiFragment, and shows a toast when
 * the view model reports an error. The view model is scoped to this fragment and built by the
 * injected factory. The child fragment is added under a fixed tag only when no fragment already
 * has that tag. After recreation the restored web fragment is therefore kept and the url is not
 * observed again.
 */
package sns.cashreward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.androidx.lifecycle.observe
import javax.inject.Inject
import sns.core.R
import sns.webui.WebUiFragment

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CashRewardFragment @Inject constructor(viewModelFactory: ViewModelProvider.Factory) : Fragment() {

    private val viewModel: CashRewardViewModel by viewModels({ this }, { viewModelFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.sns_fragment_cashreward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag check stops a restored child fragment from being replaced by a fresh one on each
        // view creation.
        if (childFragmentManager.findFragmentByTag(WEBUI) == null) {
            // A changed url replaces the WebUiFragment under the tag; a repeated one keeps it.
            viewModel.url.distinctUntilChanged().observe(viewLifecycleOwner) { url: String ->
                childFragmentManager.commit {
                    setReorderingAllowed(true)

                    replace(R.id.sns_webui, WebUiFragment.newInstance(url), WEBUI)
                }
            }
        }
        // Every ErrorCause gives the same generic message, because the cause value is ignored.
        viewModel.error.observe(viewLifecycleOwner) { _: CashRewardViewModel.ErrorCause ->
            Toast.makeText(requireContext(), R.string.sns_cash_reward_url_error_unknown, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val WEBUI = "fragments:webui"
    }
}
