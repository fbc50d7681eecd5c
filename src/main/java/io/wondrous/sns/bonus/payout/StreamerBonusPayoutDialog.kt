/*
 * Shows a dialog that announces a streamer's monthly bonus payout, built from the award month,
 * bonus diamonds and percentage packed into its arguments by getInstance. When the view is
 * created, the dialog fills the message from those arguments. It also watches the live config and,
 * if bonus history is enabled, turns the dismiss button grey, relabels it and reveals a button
 * that opens the history screen. The config subscription lives in a CompositeDisposable that is
 * cleared in onDestroyView.
 */
package io.wondrous.sns.bonus.payout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.meetme.utils.rxjava.plusAssign

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bonus.StreamerBonusScreenType
import io.wondrous.sns.core.R
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.tracking.TrackingEvent

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class StreamerBonusPayoutDialog : SnsDialogDaggerFragment<StreamerBonusPayoutDialog>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var tracker: SnsTracker

    /**
     * Created once per dialog with the default locale, so grouping of the diamond count follows
     * the device locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()
    /**
     * Holds the config subscription so that onDestroyView can cancel it before the view goes away.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun createInjector(): SnsInjector<StreamerBonusPayoutDialog> = SnsInjector<StreamerBonusPayoutDialog> { snsComponent().streamerBonusComponent().inject(it) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the window title so only the inflated layout is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_streamer_bonus_payout_dialog, container, false)
    }

    override fun onDestroyView() {
        // Cleared before the view is destroyed so that a late config emission cannot call
        // requireView on a missing view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.sns_streamer_bonus_payout_dismiss).setOnClickListener {
            dismiss()
        }

        // A config error becomes an empty stream and the error callback does nothing. In either
        // case, or when the flag is false, the dialog keeps only its default dismiss button.
        val disposable = configRepository.liveConfig
            .map { it.isStreamerMonthlyBonusHistoryEnabled() }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isHistoryEnabled ->
                if (isHistoryEnabled) {
                    showViewBonusButton()
                }
            }, {})
        compositeDisposable += disposable

        initDialogBody()
    }

    private fun initDialogBody() {
        // Without arguments the message keeps whatever text the layout defines.
        val args = arguments ?: return
        val monthTimestamp = args.getLong(EXTRAS_AWARD_MONTH_TIMESTAMP)
        val diamonds = args.getInt(EXTRAS_BONUS_DIAMONDS)
        val percentage = args.getFloat(EXTRAS_BONUS_PERCENTAGE)
        // The month name comes from a UTC calendar to match the UTC award month. For example, a
        // timestamp at the start of March in UTC gives "March" in an English locale, even on a
        // device behind UTC.
        val formattedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = monthTimestamp
        }.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        // Percentage is shown through Float.toString, so 2.5f appears as "2.5". Diamonds go
        // through numberFormat, so 12000 appears as "12,000" in a US locale.
        requireView().findViewById<TextView>(R.id.sns_streamer_bonus_payout_content_message).text = getString(R.string.sns_streamer_bonus_payout_body,
            formattedDate,
            percentage.toString(),
            numberFormat.format(diamonds))
    }

    private fun showViewBonusButton() {
        // The dismiss button is relabelled and tinted light grey so that the newly shown
        // view-bonus button stands out beside it.
        requireView().findViewById<Button>(R.id.sns_streamer_bonus_payout_dismiss).text = getString(R.string.sns_streamer_bonus_payout_dismiss)
        ViewCompat.setBackgroundTintList(requireView().findViewById<Button>(R.id.sns_streamer_bonus_payout_dismiss), ContextCompat.getColorStateList(requireContext(), R.color.sns_button_color_gray_light))
        requireView().findViewById<Button>(R.id.sns_streamer_bonus_payout_view_bonus).apply {
            visibility = View.VISIBLE
            // A click first tracks the event, then opens the bonus history screen through
            // appSpecifics, and finally closes this dialog.
            setOnClickListener {
                tracker.track(TrackingEvent.MONTHLY_BONUS_PAYOUT_DIALOG_OPENED_BONUS_HISTORY)
                requireActivity().startActivity(appSpecifics
                    .createStreamerBonusIntent(requireContext(), StreamerBonusScreenType.HISTORY))
                dismiss()
            }
        }
    }

    companion object {
        @VisibleForTesting
        const val EXTRAS_AWARD_MONTH_TIMESTAMP = "award_month_timestamp"
        @VisibleForTesting
        const val EXTRAS_BONUS_DIAMONDS = "bonus_diamonds"
        @VisibleForTesting
        const val EXTRAS_BONUS_PERCENTAGE = "bonus_percentage"

        @JvmStatic
        fun getInstance(streamerBonusData: SnsStreamerBonusMonthData): StreamerBonusPayoutDialog {
            return StreamerBonusPayoutDialog().apply {
                arguments = Bundle().apply {
                    putLong(EXTRAS_AWARD_MONTH_TIMESTAMP, streamerBonusData.awardMonth.time)
                    putInt(EXTRAS_BONUS_DIAMONDS, streamerBonusData.awardBonusDiamonds)
                    putFloat(EXTRAS_BONUS_PERCENTAGE, streamerBonusData.bonusPercent)
                }
            }
        }
    }
}
