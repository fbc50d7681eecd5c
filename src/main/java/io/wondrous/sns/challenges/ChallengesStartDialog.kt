/*
 * A bottom-sheet dialog for starting a challenge on a live broadcast: the user types a question,
 * steps a goal up or down, and submits. The view model computes the goal steps and creates the
 * challenge, reporting back through three observed streams that drive the display, an error dialog
 * or toast, and dismissal. Injection in onCreate must precede the first use of the lazy view model
 * in onViewCreated. The broadcast callback is held from attach to detach and supplies the
 * broadcast id. The sheet's behavior is captured at the first layout and used at the first
 * pre-draw to expand it.
 */
package io.wondrous.sns.challenges

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.meetme.util.TextHelper
import com.meetme.util.android.Toaster
import com.meetme.util.android.helper.InputHelper
import io.wondrous.sns.BroadcastCallback
import io.wondrous.sns.LiveBroadcastView
import io.wondrous.sns.challenges.viewmodel.ChallengesStartViewModel
import io.wondrous.sns.data.exception.challenges.ChallengesModerationException
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.core.R
import io.wondrous.sns.findBroadcastCallbacks
import io.wondrous.sns.fragment.modalDialog
import javax.inject.Inject

class ChallengesStartDialog : SnsBottomSheetDialogFragment() {

    companion object {

        const val TAG = "ChallengesStartDialog"

        const val CHALLENGE_ERROR_DIALOG = "challenge_error_dialog"
    }

    /**
     * Built on first access, which needs viewModelFactory already injected; the first access is in
     * onViewCreated, after onCreate has injected.
     */
    private val viewModel: ChallengesStartViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ChallengesStartViewModel::class.java)
    }

    /**
     * Filled by the SnsLiveLookup injection in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * While this is null, the action button click does nothing, so no challenge can be created.
     */
    private var broadcastCallback: LiveBroadcastView? = null

    /**
     * Stays null until the first global layout finds the dialog's sheet container; the pre-draw
     * expansion is skipped while it is null.
     */
    private var behavior: BottomSheetBehavior<ViewGroup>? = null

    override fun getTheme() = R.style.Sns_Challenges_Dialog_Theme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        broadcastCallback = findBroadcastCallbacks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SnsLiveLookup.get(requireContext()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflater is cloned onto a ContextThemeWrapper of the fragment's context and its
        // theme before the layout is inflated.
        val themeInflater = inflater.cloneInContext(ContextThemeWrapper(context, context?.theme))
        return themeInflater.inflate(R.layout.sns_challenges_start_dialog_fragment, container, false)
            .apply {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes the behavior lookup run only once.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // If the dialog or its design_bottom_sheet view is missing, behavior is
                        // left null.
                        dialog
                            ?.findViewById<ViewGroup>(R.id.design_bottom_sheet)
                            ?.let { BottomSheetBehavior.from(it) }
                            ?.also { behavior = it }
                    }
                })
            }
    }

    override fun onDetach() {
        super.onDetach()
        broadcastCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When configuration arrives, the display is reset to the initial goal, which also
        // disables the minus button.
        viewModel.configAvailable.observe(viewLifecycleOwner, Observer {
            updateGoalValue(viewModel.goalInitialValue)
        })
        viewModel.createChallengeError.observe(viewLifecycleOwner, Observer { onRequestError(it) })
        viewModel.createChallengeSuccess.observe(viewLifecycleOwner, Observer { onRequestSuccess() })

        this.view!!.findViewById<MaterialButton>(R.id.sns_challenges_cancel_button)?.setOnClickListener { dismiss() }
        // Sends the broadcast's objectId and the question text as typed, without trimming.
        this.view!!.findViewById<MaterialButton>(R.id.sns_challenges_action_button)?.setOnClickListener {
            broadcastCallback?.let {
                viewModel.createChallenge(
                    it.broadcast.objectId,
                    this.view!!.findViewById<EditText>(R.id.sns_challenges_question_input).text.toString())
            }
        }
        this.view!!.findViewById<EditText>(R.id.sns_challenges_question_input)
            ?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    this@ChallengesStartDialog.view!!.findViewById<MaterialButton>(R.id.sns_challenges_action_button)?.apply {
                        // Enabled only when the trimmed text is non-empty, so input of only spaces
                        // keeps the button disabled.
                        isEnabled = editable?.trim().isNullOrEmpty().not()
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // not being used
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // not being used
                }
            })

        this.view!!.findViewById<ImageButton>(R.id.sns_challenges_minus_button)?.apply {
            // The goal starts at its initial value, so decreasing starts out disabled;
            // updateGoalValue re-enables it later.
            isEnabled = false
            setOnClickListener {
                // The view model computes the new goal, and updateGoalValue redraws the amount and
                // both buttons.
                updateGoalValue(viewModel.calculateGoalDecrease())
            }
        }
        this.view!!.findViewById<ImageButton>(R.id.sns_challenges_plus_button)?.apply {
            setOnClickListener {
                updateGoalValue(viewModel.calculateGoalIncrease())
            }
        }
        // Runs once, just before the first draw; it uses the behavior stored by the layout
        // listener, sets the peek height to the full measured height and expands the sheet.
        OneShotPreDrawListener.add(view, Runnable {
            behavior?.apply {
                peekHeight = view.measuredHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
    }

    private fun onRequestError(throwable: Throwable) {
        // Moderation rejections get a modal dialog with its own title, message and button; every
        // other error gets a generic try-again toast.
        if (throwable is ChallengesModerationException) {
            requireActivity().modalDialog {
                setTitle(getString(R.string.sns_challenges_start_dialog_error_moderation_title))
                setMessage(getString(R.string.sns_challenges_start_dialog_error_moderation_message))
                setPositiveBtn(getString(R.string.sns_challenges_start_dialog_error_moderation_button))
            }.show(requireFragmentManager(), CHALLENGE_ERROR_DIALOG)
        } else {
            Toaster.show(requireContext(), R.string.errors_generic_default_try_again)
        }
    }

    private fun onRequestSuccess() {
        // Hides the keyboard before the dialog goes away.
        InputHelper.hideKeyboard(view)
        dismiss()
    }

    /**
     * Shows the goal as abbreviated text and toggles the buttons by exact equality: at
     * goalInitialValue minus is disabled, at goalMaxValue plus is disabled, and a goal between
     * them enables both.
     */
    private fun updateGoalValue(goal: Int) {
        view!!.findViewById<TextView>(R.id.sns_challenges_amount)?.apply {
            text = TextHelper.abbreviateToDigits(goal.toLong(), 1)
        }
        view!!.findViewById<ImageButton>(R.id.sns_challenges_minus_button)?.apply {
            isEnabled = goal != viewModel.goalInitialValue
        }
        view!!.findViewById<ImageButton>(R.id.sns_challenges_plus_button)?.apply {
            isEnabled = goal != viewModel.goalMaxValue
        }
    }
}
