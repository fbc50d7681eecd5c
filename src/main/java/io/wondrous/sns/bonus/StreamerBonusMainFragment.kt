/*
 * Shows a streamer's monthly bonus progress screen, driven by two LiveData streams on a view model
 * scoped to this fragment. The config stream fills a BonusView, a BonusTableView and the text
 * views, and the content-state stream switches between loading, content and error panels. Data is
 * loaded only when no content state exists yet, and the error view's button loads it again. A
 * history menu item appears only when the view model reports history as enabled. Selecting it logs
 * a tracking event and asks screenNavigator to open the history screen, so screenNavigator must be
 * assigned before then. The days or hours left in the month are counted from the server time held
 * in the config.
 */
package io.wondrous.sns.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meetme.util.android.ui.EmptyView
import io.wondrous.sns.bonus.view.BonusTableView
import io.wondrous.sns.bonus.view.BonusView
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.util.extensions.orFalse
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class StreamerBonusMainFragment(

) : SnsDaggerFragment<StreamerBonusMainFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so it is built on first use in onCreate; viewModelFactory must already be injected by
     * then.
     */
    private val viewModel: StreamerBonusViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(StreamerBonusViewModel::class.java) }

    @Inject
    lateinit var bonusProgressPreference: StreamerBonusProgressPreference

    @Inject
    lateinit var tracker: SnsTracker

    /**
     * Uses the default locale's grouping, so 12345 diamonds shows as "12,345" in a US locale.
     */
    private val decimalFormat = DecimalFormat()

    /**
     * Not injected, so the host must set it before the history menu item is selected, or this
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenNavigator: StreamerBonusScreenNavigator

    override fun createInjector(): SnsInjector<StreamerBonusMainFragment> {
        return object : SnsInjector<StreamerBonusMainFragment>{
            override fun inject(fragment: StreamerBonusMainFragment) {
                snsComponent().streamerBonusComponent().inject(fragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not the view, as owner because the options menu outlives the
        // view; a null value hides the menu.
        viewModel.streamerHistoryEnabled.observe(this, Observer { streamerHistoryEnabled ->
            setHasOptionsMenu(streamerHistoryEnabled.orFalse())
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_streamer_bonus_history, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_streamer_bonus, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_bonus_history -> {
                tracker.track(TrackingEvent.MONTHLY_BONUS_PROGRESS_SCREEN_OPENED_BONUS_HISTORY)
                screenNavigator.showScreen(StreamerBonusScreenType.HISTORY)
            }
        }
        // Also reached after the history item is handled, so the result comes from super in every
        // case.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart so the title is set again each time the fragment becomes visible.
        initActivityTitle()
    }

    private fun initActivityTitle() {
        requireActivity().setTitle(getString(R.string.sns_streamer_bonus_activity_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<BonusView>(R.id.sns_bonus_view).initView(bonusProgressPreference)
        viewModel.streamerBonusConfig.observe(viewLifecycleOwner, Observer {
            onStreamerBonusConfigChanged(it)
        })
        viewModel.contentState.observe(viewLifecycleOwner, Observer {
            onContentStateChanged(it)
        })
        // A view model that survives view recreation replays its state, so data is fetched only
        // when no state exists yet.
        if (viewModel.contentState.value == null) {
            viewModel.loadData()
        }
        view.findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).setButtonText(R.string.try_again)
        view.findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).setButtonVisibility(View.VISIBLE)
        view.findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).setButtonClickListener(View.OnClickListener {
            viewModel.loadData()
        })
    }

    /**
     * Each branch sets all three panels, so exactly one of content, progress and error is visible;
     * a null state changes nothing.
     */
    private fun onContentStateChanged(contentState: ContentState?) {
        when {
            contentState == null -> return
            contentState == ContentState.LOADING -> {
                requireView().findViewById<NestedScrollView>(R.id.sns_screamer_bonus_content).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.sns_streamer_bonus_progress_bar).visibility = View.VISIBLE
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).visibility = View.GONE
            }
            contentState == ContentState.CONTENT -> {
                requireView().findViewById<NestedScrollView>(R.id.sns_screamer_bonus_content).visibility = View.VISIBLE
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.sns_streamer_bonus_progress_bar).visibility = View.GONE
            }
            contentState == ContentState.ERROR -> {
                requireView().findViewById<NestedScrollView>(R.id.sns_screamer_bonus_content).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.sns_streamer_bonus_progress_bar).visibility = View.GONE
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).visibility = View.VISIBLE
                // Both error states share one EmptyView, so each branch sets its own image and
                // message.
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).setImage(R.drawable.sns_graphic_empty_generic)
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).setMessage(R.string.errors_generic_default_try_again)
            }
            contentState == ContentState.ERROR_NO_CONNECTION -> {
                requireView().findViewById<NestedScrollView>(R.id.sns_screamer_bonus_content).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.sns_streamer_bonus_progress_bar).visibility = View.GONE
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).visibility = View.VISIBLE
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).setImage(R.drawable.sns_empty_no_connection )
                requireView().findViewById<EmptyView>(R.id.sns_streamer_bonus_error_view).setMessage(R.string.error_network_msv)
            }
        }
    }

    private fun onStreamerBonusConfigChanged(bonusConfigs: StreamerBonusConfigs?) {
        if (bonusConfigs == null){
            return
        }
        val bonusConfig = bonusConfigs.bonusConfig
        requireView().findViewById<BonusView>(R.id.sns_bonus_view).setConfig(bonusConfigs)
        requireView().findViewById<TextView>(R.id.sns_streamer_bonus_diamonds_earned_value).text = decimalFormat.format(bonusConfig.diamondsReceived)
        // Divides by MINUTES_IN_HOUR, treating totalStreamed as minutes.
        requireView().findViewById<TextView>(R.id.sns_streamer_bonus_streamed_hours_value).text = decimalFormat.format(bonusConfig.totalStreamed / MINUTES_IN_HOUR)
        requireView().findViewById<TextView>(R.id.sns_streamer_bonus_award_label).text = getString(R.string.sns_streamer_bonus_streaming_award)
        requireView().findViewById<TextView>(R.id.sns_streamer_bonus_award_value).text = decimalFormat.format(bonusConfig.expectedBonusDiamonds)
        requireView().findViewById<BonusTableView>(R.id.sns_streamer_bonus_table).fillTable(bonusConfig)
        // The period is based on server time rather than the device clock.
        val calendar = bonusConfig.currentServerTimeUtc()
        setupPeriod(calendar)
    }

    private fun setupPeriod(calendar: Calendar) {
        // Gives an uppercased short month name in the default locale, for example "JAN".
        val monthString = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).toUpperCase()
        requireView().findViewById<TextView>(R.id.sns_streamer_bonus_start_period).text =
            getString(R.string.sns_streamer_bonus_start_period, monthString)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val day = calendar[Calendar.DATE]
        // In a 31-day month on day 29 this gives 2 days; on the last day it gives 0 and the hours
        // branch runs.
        val daysLeft = maxDay - day
        if (daysLeft > 0) {
            requireView().findViewById<TextView>(R.id.sns_streamer_bonus_remains_time).text =
                 resources.getQuantityString(R.plurals.sns_streamer_bonus_days_left, daysLeft, daysLeft)
        } else {
            // On the last day of the month, show the hours left in the day instead
            val maxHours = calendar.getActualMaximum(Calendar.HOUR_OF_DAY)
            val hour = calendar[Calendar.HOUR_OF_DAY]
            // The maximum is 23, so at 21:xx this shows 2 hours, and at 23:xx it gives 0 and the
            // "less than an hour" text.
            val hoursLeft = maxHours - hour
            requireView().findViewById<TextView>(R.id.sns_streamer_bonus_remains_time).text = if (hoursLeft != 0) {
                resources.getQuantityString(R.plurals.sns_streamer_bonus_hours_left, hoursLeft, hoursLeft)
            } else {
                getString(R.string.sns_streamer_bonus_less_than_hour_left)
            }
        }
    }

    companion object {
        const val MINUTES_IN_HOUR = 60

        /**
         * Also used as the fragment tag by StreamerBonusScreenType.PROGRESS.
         */
        const val TAG = "StreamerBonusMainFragment"

        @JvmStatic
        fun getInstance() = StreamerBonusMainFragment()
    }


}
