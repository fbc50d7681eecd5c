/*
 * A profile-edit step in which the user picks a birth date, bounded by limits carried in the
 * fragment arguments. Each date change in the picker goes to the view model, and the host's
 * confirm event calls submit. The view model's events drive the rest: selected dates are written
 * back into the picker, dialogs are shown, and loading, continue or cancel go to the host
 * callback. dialogFactory and datePicker are set in onViewCreated before any observer is
 * registered, so every observer can use them.
 */
package sns.profile.edit.page.module.age

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.DatePicker

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.android.widget.setOnDateChangedListenerCompat
import com.meetme.util.android.widget.updateDate

import io.wondrous.sns.theme.SnsTheme

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import sns.androidx.fragment.instantiate
import sns.profile.edit.page.R
import sns.profile.edit.page.ProfiledEditPageCallback
import sns.profile.edit.page.module.ProfileModuleFragment
import sns.profile.view.R as SnsProfileR

class ProfileEditAgeModuleFragment @Inject constructor(
    private val viewModelProvider: ProfileEditAgeViewModel.Factory,
    override val snsTheme: SnsTheme?
) : ProfileModuleFragment() {

    /**
     * Lazy, so the arguments are read on first use rather than at construction; requireArguments
     * throws if none were set.
     */
    private val args by lazy {
        requireArguments().getParcelableDataExtra<ProfileEditAgeArgs>()
    }

    override val triggerName get() = args.triggerName

    /**
     * The factory ignores the key, the class and the saved-state handle and always builds from
     * args through the injected provider. The unchecked cast matches because this delegate only
     * requests ProfileEditAgeViewModel.
     */
    private val viewModel: ProfileEditAgeViewModel by createViewModelLazy(
        ProfileEditAgeViewModel::class,
        { this.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@ProfileEditAgeModuleFragment, null) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = viewModelProvider.create(args) as T
            }
        }
    )

    private lateinit var datePicker: DatePicker

    private lateinit var dialogFactory: ProfileEditAgeDialogFactory

    override fun onResume() {
        super.onResume()

        requireCallback().apply {
            // Posted to the view's message queue, so the button label and visibility change on a
            // later pass, not inside onResume itself.
            requireView().post {
                navView.nextButton.setText(buttonNameFromTrigger(triggerName))
                navView.nextButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An unrecognised trigger falls back to the general description.
     */
    @StringRes
    override fun descriptionFromTrigger(triggerName: String) = when (triggerName) {
        "filteredNextDate" -> R.string.sns_profile_edit_age_desc_next_date
        "nearbyTab" -> R.string.sns_profile_edit_age_desc_nearby
        "startBroadcast" -> R.string.sns_profile_edit_age_desc_start_stream
        "streamInteraction" -> R.string.sns_profile_edit_age_desc_stream_interaction
        else -> R.string.sns_profile_edit_age_desc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogFactory = ProfileEditAgeDialogFactory(requireContext(), viewLifecycleOwner)

        val callback = requireCallback()
        args.triggerName
        bindView {
            setIconResId(SnsProfileR.drawable.sns_ic_birthday_80dp)
            setTitleResId(R.string.sns_profile_edit_age_title)
            setDescriptionResId(descriptionFromTrigger(args.triggerName))

            addWidget(R.layout.sns_profile_edit_age_widget)
        }

        // The picker accepts only dates between the millisecond bounds taken from the arguments.
        val datePicker = view.findViewById<DatePicker>(R.id.sns_profile_edit_date_picker).also {
            it.minDate = args.minTimeMs
            it.maxDate = args.maxTimeMs

            it.setOnDateChangedListenerCompat(datePickerChangeListener)
        }

        this.datePicker = datePicker

        observeResumed(callback.confirm) {
            viewModel.submit()
        }

        observe(viewModel.selectedDate) {
            updatePickerDate(it)
        }

        // The confirm callback hands the same result back to the view model, so it can carry on
        // with the age and date it proposed.
        observe(viewModel.showBirthdayIsTodayConfirmation) { result ->
            dialogFactory.showConfirmBirthdayIsTodayDialog(result.age, result.date) { _, _ ->
                viewModel.birthdayIsTodayConfirmed(result)
            }
        }

        observe(viewModel.showCantProceed) {
            dialogFactory.showCantProceedDialog { _, _ ->
                viewModel.cantProceedConfirmed()
            }
        }

        observe(viewModel.showLoading) { callback.showLoading(it) }
        observe(viewModel.finishSuccess) { callback.flowContinue() }
        observe(viewModel.finishError) { callback.flowCancel() }
        observe(viewModel.showGenericError) { dialogFactory.showGenericError() }
    }

    /**
     * Built when the fragment is constructed; it ignores the year, month and day parameters and
     * reads them back from the view through getDate.
     */
    private val datePickerChangeListener = DatePicker.OnDateChangedListener { view, _, _, _ ->
        viewModel.dateSelected(getDate(view))
    }

    /**
     * Calendar.getInstance starts at the current moment and only year, month and day are replaced,
     * so the time of day stays as now. Both use zero-based months, so a picker at month 0, day 15
     * gives 15 January of the picked year.
     */
    private fun getDate(dataPicker: DatePicker): Date {
        return Calendar.getInstance().apply {
            set(dataPicker.year, dataPicker.month, dataPicker.dayOfMonth)
        }.time
    }

    /**
     * The listener is detached during the programmatic update, so writing the view model's date
     * does not fire dateSelected and send the same date back in a loop.
     */
    private fun updatePickerDate(date: Date) {
        datePicker.setOnDateChangedListenerCompat(null)
        datePicker.updateDate(date)
        datePicker.setOnDateChangedListenerCompat(datePickerChangeListener)
    }

    companion object {
        /**
         * Packs args as parcelable data into the fragment's arguments, where the args delegate
         * reads them back.
         */
        fun instantiate(context: Context, fm: FragmentManager, args: ProfileEditAgeArgs) = fm.instantiate(
            context,
            ProfileEditAgeModuleFragment::class,
            args.toParcelableDataArgs()
        )
    }
}
