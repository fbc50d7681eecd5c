/*
 * Shows a screen that asks the user to verify and starts the badge verification flow through the
 * injected VerificationManager. The title and message come from the arguments that newInstance
 * writes. A button tap starts the flow only when appSpecifics allows it. The fragment registers
 * itself as the manager's listener in onViewCreated, so success finishes the host activity with
 * RESULT_OK and an error shows a toast. Activity results for request codes 111 and 112 go back
 * into the manager.
 */
package io.wondrous.sns.verification.badge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.meetme.util.android.Toaster
import com.obbevio.sns.SnsAppSpecificsTagged
import com.selvetor.verification.model.VerificationFlowType
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import javax.inject.Inject

class SolicitVerificationFragment : SnsDaggerFragment<SolicitVerificationFragment>(), VerificationListener {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var verificationManager: VerificationManager

    override fun createInjector() = object : SnsInjector<SolicitVerificationFragment> {
        override fun inject(fragment: SolicitVerificationFragment) {
            snsComponent().inject(fragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For codes 111 and 112 only RESULT_OK acts; any other result for those codes is dropped
        // without reaching super, while every other request code is passed up.
        when (requestCode) {
            // relaunch the liveness verification
            111 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        verificationManager.launchLivenessVerification()
                    }
                }
            }
            // restart the badge verification flow
            112 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> startVerificationFlow()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_solicit_verification, container, false)

    override fun onDestroy() {
        // Counterpart of the init call in onViewCreated; the manager is torn down first, while the
        // fragment is still intact.
        verificationManager.onDestroy()
        super.onDestroy()
    }

    override fun onSuccessfulVerification() {
        // Reports success to whoever started the host activity and closes it; requireActivity
        // throws if the fragment is detached.
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onVerificationError(error: Throwable) {
        // The run block ignores its receiver and just yields the failure string id, but the cast
        // still throws ClassCastException if appSpecifics is not SnsAppSpecificsTagged.
        Toaster.show(requireActivity(), (appSpecifics as SnsAppSpecificsTagged).run {
            R.string.sns_verification_failed
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the layout's own texts stay; a missing key sets the text to null,
        // which shows as empty.
        arguments?.let { args ->
            view.findViewById<TextView>(R.id.solicit_verification_title).text = args.getString(ARG_TITLE_TEXT)
            view.findViewById<TextView>(R.id.solicit_verification_message).text = args.getString(ARG_MESSAGE_TEXT)
        }

        // Must run before a click or a result can reach the manager; this fragment is passed for
        // both parameters.
        verificationManager.init(this, this)
        view.findViewById<Button>(R.id.solicit_verification_button).setOnClickListener {
            // Taps do nothing when the app specifics refuse to start verification.
            if (appSpecifics.canStartVerification()) {
                startVerificationFlow()
            }
        }
    }

    private fun startVerificationFlow() = verificationManager.startVerificationFlow(VerificationFlowType.FOR_BADGE)

    companion object {
        @JvmField
        var TAG = "SolicitVerificationFrag"

        // Built from TAG when the companion initialises, giving "SolicitVerificationFrag.title";
        // changing TAG later does not change these keys.
        var ARG_TITLE_TEXT = "$TAG.title"
        var ARG_MESSAGE_TEXT = "$TAG.message"

        @JvmStatic
        fun newInstance(title: String, message: String): SolicitVerificationFragment =
            SolicitVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE_TEXT, title)
                    putString(ARG_MESSAGE_TEXT, message)
                }
            }
    }
}
