/*
 * Shows a bottom sheet where the host picks a Next Guest round time and who may repeat, starting
 * from settings passed in the fragment arguments. onViewCreated fills the two radio groups from
 * those settings. It then attaches listeners that write each choice into one settings object and
 * enable the save button. Saving shows the progress bar and hands that object to the shared
 * NextGuestViewModel, whose update result hides the progress bar and either dismisses the sheet or
 * shows an error toast. Instances should be built through newInstance or showDialog so the
 * arguments are present.
 */
package io.wondrous.sns.nextguest.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.ViewVisibilityUtils
import com.selvetor.di.viewmodel.ViewModel
import component.NextGuestSettingsComponentImpl
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.model.nextguest.NextGuestRoundTime
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.nextdate.streamer.RoundTime
import io.wondrous.sns.nextguest.NextGuestViewModel
import javax.inject.Inject
import sns.core.R

/**
 * Bottom sheet that lets the host change the Next Guest round time and allow repeats settings
 */
class NextGuestSettingsFragment : SnsBottomSheetDialogDaggerFragment<NextGuestSettingsFragment>() {

    /**
     * Filled by the custom injector below; as a lateinit property it throws if read before
     * injection has run.
     */
    @Inject
    @ViewModel
    lateinit var viewModel: NextGuestViewModel

    // Provide our own injection
    override fun createInjector(): Injector<NextGuestSettingsFragment> {
        // Builds the component from the current fragment component; the cast throws
        // ClassCastException if that component is not an SnsFragmentComponentImpl.
        return Injector { fragment ->
            val component = fragmentComponent() as SnsFragmentComponentImpl
            NextGuestSettingsComponentImpl(component.appComponent as SnsDiComponent, component.fragmentComponentImpl)
                .inject(fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sns_fragment_next_guest_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar: View = view.findViewById<View>(R.id.sns_next_guest_settings_progress_bar)
        val allowRepeatsTitle = view.findViewById<View>(R.id.sns_next_guest_settings_allow_repeats_title)
        val allowRepeatsGroup = view.findViewById<RadioGroup>(R.id.sns_next_guest_settings_allow_repeats_group)
        val roundTime = view.findViewById<View>(R.id.sns_next_guest_settings_round_time_title)
        val roundTimeGroup = view.findViewById<RadioGroup>(R.id.sns_next_guest_settings_round_time_group)
        val saveButton = view.findViewById<View>(R.id.sns_next_guest_settings_save)
        // Collects the edits. It is replaced by the argument settings when present, so the
        // listeners mutate whichever object it points to when they fire.
        var newSettingsData = NextGuestHostSettings()
        // The progress bar is hidden for every result. A success dismisses the sheet, with a toast
        // only when the data is true, while a failure shows an error toast and leaves the sheet
        // open.
        observe(viewModel.broadcasterUpdateGameResult, viewLifecycleOwner) { result: Result<Boolean> ->
            progressBar.visibility = View.GONE
            if (result.isSuccess) {
                if (result.data == true) {
                    ToastUtils.show(R.string.sns_next_guest_settings_success_update_toast, context)
                }
                this.dismiss()
            } else {
                ToastUtils.show(R.string.sns_blocked_users_snack_bar_error, activity)
            }
        }
        val gameSettings = arguments?.getParcelable<NextGuestHostSettings>(ARG_GAME_SETTINGS)
        if (gameSettings != null) {
            progressBar.visibility = View.GONE

            newSettingsData = gameSettings
            // Each section is made visible only when its flag is enabled; otherwise its views keep
            // the layout's visibility and no initial choice is checked.
            if (gameSettings.roundTimeEnabled) {
                ViewVisibilityUtils.setVisible(true, roundTime, roundTimeGroup)
                setChosenRoundTimeOption(roundTimeGroup, gameSettings.roundTimeInSec)
            }

            if (gameSettings.allowRepeatsEnabled) {
                ViewVisibilityUtils.setVisible(true, allowRepeatsTitle, allowRepeatsGroup)
                setChosenAllowRepeatOption(allowRepeatsGroup, gameSettings.allowRepeats)
            }
        }

        // Listeners are attached after the initial check calls above, so restoring the saved
        // choice does not fire them or enable save. Any id other than the four listed, including
        // -1 when the selection is cleared, stores the one-and-a-half-minute value; checking the
        // two-minute button stores RoundTime.TWO_MINS.timeInSec.
        roundTimeGroup.setOnCheckedChangeListener { _, checkedId ->
            newSettingsData.roundTimeInSec = if (checkedId == R.id.sns_next_guest_round_time_one_min_btn) {
                RoundTime.ONE_MIN.timeInSec
            } else if (checkedId == R.id.sns_next_guest_round_time_two_mins_btn) {
                RoundTime.TWO_MINS.timeInSec
            } else if (checkedId == R.id.sns_next_guest_round_time_three_mins_btn) {
                RoundTime.THREE_MINS.timeInSec
            } else if (checkedId == R.id.sns_next_guest_round_time_five_mins_btn) {
                RoundTime.FIVE_MINS.timeInSec
            } else {
                RoundTime.ONE_AND_HALF_MIN.timeInSec
            }
            saveButton.isEnabled = true
        }

        // Same fallback pattern: any id other than the all or favorites buttons stores the NOBODY
        // api value.
        allowRepeatsGroup.setOnCheckedChangeListener { _, checkedId ->
            newSettingsData.allowRepeats = if (checkedId == R.id.sns_guest_allow_repeat_all_btn) {
                NextGuestAllowRepeats.ALL.apiValue
            } else if (checkedId == R.id.sns_guest_allow_repeat_favorites_btn) {
                NextGuestAllowRepeats.FAVORITES.apiValue
            } else {
                NextGuestAllowRepeats.NOBODY.apiValue
            }
            saveButton.isEnabled = true
        }

        // Sends whatever newSettingsData holds at click time; the progress bar stays visible until
        // the result observer hides it.
        saveButton.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            viewModel.saveSettingsChanges(newSettingsData)
        }

        // Keep the radio options laid out left to right regardless of locale
        ViewCompat.setLayoutDirection(allowRepeatsGroup, ViewCompat.LAYOUT_DIRECTION_LTR)
        ViewCompat.setLayoutDirection(roundTimeGroup, ViewCompat.LAYOUT_DIRECTION_LTR)
    }

    /**
     * Any value other than the ALL or FAVORITES api value checks the nobody button, matching the
     * listener's fallback.
     */
    private fun setChosenAllowRepeatOption(allowRepeatsGroup: RadioGroup, allowRepeats: String) {
        when (allowRepeats) {
            NextGuestAllowRepeats.ALL.apiValue -> {
                allowRepeatsGroup.check(R.id.sns_guest_allow_repeat_all_btn)
            }
            NextGuestAllowRepeats.FAVORITES.apiValue -> {
                allowRepeatsGroup.check(R.id.sns_guest_allow_repeat_favorites_btn)
            }
            else -> {
                allowRepeatsGroup.check(R.id.sns_guest_allow_repeat_nobody_btn)
            }
        }
    }

    /**
     * Any seconds value other than the four listed, for example 0 or -1, checks the
     * one-and-a-half-minute button.
     */
    private fun setChosenRoundTimeOption(roundsTimeGroup: RadioGroup, roundTimeInSec: Int) {
        when (roundTimeInSec) {
            NextGuestRoundTime.ONE_MIN.timeInSec -> {
                roundsTimeGroup.check(R.id.sns_next_guest_round_time_one_min_btn)
            }
            NextGuestRoundTime.TWO_MINS.timeInSec -> {
                roundsTimeGroup.check(R.id.sns_next_guest_round_time_two_mins_btn)
            }
            NextGuestRoundTime.THREE_MINS.timeInSec -> {
                roundsTimeGroup.check(R.id.sns_next_guest_round_time_three_mins_btn)
            }
            NextGuestRoundTime.FIVE_MINS.timeInSec -> {
                roundsTimeGroup.check(R.id.sns_next_guest_round_time_five_mins_btn)
            }
            else -> {
                roundsTimeGroup.check(R.id.sns_next_guest_round_time_one_and_half_min_btn)
            }
        }
    }

    companion object {
        /**
         * Serves as the fragment manager tag and as the prefix of the argument key.
         */
        const val TAG = "NextGuestSettingsFr"
        private const val ARG_GAME_SETTINGS = "$TAG:args:gameSettings"

        /**
         * Injects [instance] through the fragment component of [fragment], as [createInjector] does.
         */
        @JvmStatic
        fun injectMembers(fragment: NextGuestSettingsFragment, instance: NextGuestSettingsFragment) {
            val component = fragment.fragmentComponent() as SnsFragmentComponentImpl
            NextGuestSettingsComponentImpl(component.appComponent as SnsDiComponent, component.fragmentComponentImpl)
                .inject(instance)
        }

        /**
         * Show the Next Guest settings dialog if it isn't already showing
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, gameSettings: NextGuestHostSettings) {
            // Skips showing when the manager already holds a fragment with this tag, so a repeat
            // call does not stack a second sheet.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(gameSettings).show(fragmentManager, TAG)
            }
        }

        /**
         * Stores the settings under ARG_GAME_SETTINGS, the key onViewCreated reads them back from.
         */
        @JvmStatic
        fun newInstance(settings: NextGuestHostSettings): NextGuestSettingsFragment {
            val fragment = NextGuestSettingsFragment()
            val args = Bundle()
            args.putParcelable(ARG_GAME_SETTINGS, settings)
            fragment.arguments = args
            return fragment
        }
    }
}
