/*
 * Shows a dialog introducing the verification badge and lets the user start verification for it.
 * After injection, onViewCreated binds the verification manager to this fragment. The verify
 * button starts the badge flow, and results of screens it launches return through onActivityResult
 * to advance it. The manager reports the outcome through the listener callbacks, which close the
 * dialog and show a toast.
 */
package io.wondrous.sns.verification.badge

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import io.wondrous.sns.verification.VerificationListener
import io.wondrous.sns.verification.VerificationManager
import javax.inject.Inject

class VerificationBadgeIntroDialogFragment : SnsDialogDaggerFragment<VerificationBadgeIntroDialogFragment>(), VerificationListener {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var verificationManager: VerificationManager

    public override fun createInjector() : SnsInjector<VerificationBadgeIntroDialogFragment> {
        return object : SnsInjector<VerificationBadgeIntroDialogFragment> {
            override fun inject(fragment: VerificationBadgeIntroDialogFragment) {
                snsComponent().inject(fragment)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 111: liveness check, 112: verification flow for the badge
        when (requestCode) {
            111 -> {
                // Any result other than RESULT_OK is dropped here and, unlike unknown request
                // codes, never reaches super.
                when (resultCode) {
                    RESULT_OK -> verificationManager.launchLivenessVerification()
                }
            }

            112 -> when (resultCode) {
                RESULT_OK -> verificationManager.startVerificationFlow(VerificationFlowType.FOR_BADGE)
            }

            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_verification_badge_intro_dialog, container, false)
    }

    override fun onDestroy() {
        // Releases the manager bound in onViewCreated before the fragment's own teardown.
        verificationManager.onDestroy()
        super.onDestroy()
    }

    override fun onSuccessfulVerification() {
        // Success and error both close the dialog and differ only in the toast message.
        dismiss()
        Toaster.show(requireContext(), R.string.sns_verification_complete)
    }

    override fun onVerificationError(error: Throwable) {
        dismiss()
        Toaster.show(requireContext(), R.string.sns_verification_failed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the manager with this fragment as host and as VerificationListener, so the
        // callbacks above receive its results; this happens before the verify button can be
        // tapped.
        verificationManager.init(this, this)

        // The app name is filled into the header string; the cast throws ClassCastException if the
        // injected SnsAppSpecifics is not an SnsAppSpecificsTagged.
        view.findViewById<TextView>(R.id.sns_verification_badge_intro_header).text = resources.getString(R.string.sns_verification_badge_app_verified, (appSpecifics as SnsAppSpecificsTagged).appDefinition.appName)
        view.findViewById<ImageView>(R.id.sns_verification_badge_intro_btn_close).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.sns_verification_badge_intro_btn_verify).setOnClickListener {
            // With verification disabled the tap does nothing and the dialog stays open.
            if(appSpecifics.isVerificationEnabled()) {
                verificationManager.startVerificationFlow(VerificationFlowType.FOR_BADGE)
            }
        }

    }

    companion object {
        const val DIALOG_TAG = "dialog:verificationbadge:intro"
        const val TAG = "VerificationBadgeIntro"

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // Skips showing when a fragment with DIALOG_TAG is already present, so repeated calls
            // do not stack duplicate dialogs.
            if (fragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
                VerificationBadgeIntroDialogFragment().show(fragmentManager, DIALOG_TAG)
            }
        }
    }

}
