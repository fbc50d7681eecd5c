/*
 * Shows a dialog that explains the verification badge. It has a close button and, only for users
 * who are not verified, a button that starts the badge verification flow via VerificationManager.
 * The verified flag comes from arguments written by newInstance, and show adds the dialog only
 * when none with DIALOG_TAG is already present. The dialog registers itself as the manager's
 * listener in onViewCreated. Success shows a completion toast and dismisses the dialog, while
 * errors show a failure toast and leave it open. Activity results for request codes 111 and 112 go
 * back into the manager.
 */
package io.wondrous.sns.verification.badge

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.Toaster
import com.obbevio.sns.SnsAppSpecificsTagged
import com.selvetor.verification.model.VerificationFlowType
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import javax.inject.Inject

class VerificationBadgeExplanationDialogFragment :
    SnsDialogDaggerFragment<VerificationBadgeExplanationDialogFragment>(), VerificationListener {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var verificationManager: VerificationManager

    override fun createInjector() = object : SnsInjector<VerificationBadgeExplanationDialogFragment> {
        override fun inject(fragment: VerificationBadgeExplanationDialogFragment) {
            snsComponent().inject(fragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK acts for codes 111 and 112; other results for those codes are dropped,
        // and every other request code goes to super.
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
                    // Restarts with FOR_BADGE, the same flow type the verify button starts.
                    Activity.RESULT_OK -> verificationManager.startVerificationFlow(VerificationFlowType.FOR_BADGE)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature has to run before content is added, so it is done on the
            // freshly built dialog; the transparent window background leaves only the inflated
            // layout visible.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_verification_badge_explanation_dialog, container, false)

    override fun onDestroy() {
        // Counterpart of init in onViewCreated; the manager is torn down before the fragment's own
        // destruction.
        verificationManager.onDestroy()
        super.onDestroy()
    }

    override fun onSuccessfulVerification() {
        // The run block only yields the completion string id; the cast throws if appSpecifics is
        // not SnsAppSpecificsTagged, and requireContext throws if detached.
        Toaster.show(requireContext(), (appSpecifics as SnsAppSpecificsTagged).run {
            R.string.sns_verification_complete
        })
        // Closes the dialog only on success; errors leave it open so the user can retry.
        dismiss()
    }

    override fun onVerificationError(error: Throwable) {
        Toaster.show(requireContext(), (appSpecifics as SnsAppSpecificsTagged).run {
            R.string.sns_verification_failed
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this dialog for both parameters before any button or result can reach the
        // manager.
        verificationManager.init(this, this)
        // Defaults to false when there are no arguments, so the verify button is then shown.
        val isVerified = arguments?.getBoolean(KEY_IS_VERIFIED) ?: false
        // Inserts the host app's name from appDefinition into the formatted title string.
        view.findViewById<TextView>(R.id.sns_verification_badge_explanation_title).text = resources.getString(
            R.string.sns_verification_badge_app_verified,
            appSpecifics.appDefinition.appName
        )
        view.findViewById<ImageView>(R.id.sns_verification_badge_explanation_btn_close).setOnClickListener {
            dismiss()
        }
        val verifyButton = view.findViewById<Button>(R.id.sns_verification_badge_explanation_btn_verify)
        // Hidden for verified users, so for them only the close button remains usable.
        verifyButton.setVisible(!isVerified)
        verifyButton.setOnClickListener {
            // Taps do nothing when the app specifics refuse to start verification.
            if (appSpecifics.canStartVerification()) {
                verificationManager.startVerificationFlow(VerificationFlowType.FOR_BADGE)
            }
        }
    }

    companion object {
        const val TAG = "VerificationBadgeInfo"

        const val DIALOG_TAG = "dialog:verificationbadge:explanation"
        /**
         * Bundle key for the flag that newInstance writes and onViewCreated reads.
         */
        const val KEY_IS_VERIFIED = "isVerified"

        @JvmStatic
        fun newInstance(isVerified: Boolean): VerificationBadgeExplanationDialogFragment =
            VerificationBadgeExplanationDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_VERIFIED, isVerified)
                }
            }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, isVerified: Boolean) {
            fragmentManager.run {
                // A dialog already registered under DIALOG_TAG blocks a second one, so repeated
                // calls show it once.
                if (findFragmentByTag(DIALOG_TAG) == null) {
                    newInstance(isVerified).show(this, DIALOG_TAG)
                }
            }
        }
    }
}
