/*
 * Shows the bingo screen. It inflates a layout, feeds a five-column grid, and updates a countdown
 * header, three content/error panes and two header buttons from streams exposed by the injected
 * SnsBingoViewModel. Injection runs in onAttach, so viewModel and imageLoader are set before
 * onViewCreated reads them. All observers are tied to viewLifecycleOwner, so they stop when the
 * view is destroyed. User taps only call into the view model, and navigation or the info dialog
 * happen only when the matching view-model stream emits.
 */
package sns.bingo

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meetme.util.android.AnimationEndListener
import com.meetme.util.android.ui.EmptyView
import com.meetme.util.androidx.fragment.getDrawable
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment
import io.wondrous.sns.theme.resolveColor
import io.wondrous.sns.ui.DividerItemDecoration

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import sns.challenges.nav.ChallengesParams
import sns.challenges.nav.SnsChallengesNavigator
import sns.challenges.nav.SnsChallengesNavigatorExtension
import sns.time.formatShortFullDuration

class SnsBingoFragment : SnsMaterialFragment() {

    companion object {
        private const val TAG = "tag:SnsBingoFragment"
        private const val GRID_SIZE = 5

        @JvmStatic
        fun newInstance(): SnsBingoFragment {
            return SnsBingoFragment()
        }
    }

    /**
     * Backs snsTheme. It stays null until injection in onAttach, so the theme is not available
     * before then.
     */
    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    override val snsTheme: SnsTheme?
        get() = injectedTheme

    @ViewModel
    @Inject
    internal lateinit var viewModel: SnsBingoViewModel

    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * Resolved lazily on first navigation, when a context is guaranteed. It may be null, and then
     * tapping challenges has no visible effect.
     */
    private val challengesNavigator: SnsChallengesNavigator? by lazy {
        SnsChallengesNavigatorExtension.from(requireContext())
    }

    /**
     * The last divider is turned off, so no line is drawn after the final item in this direction.
     */
    private fun createHorizontalDecoration(): DividerItemDecoration {
        val drawable = getDrawable(R.drawable.sns_bingo_grid_divider_horizontal)
        val horizontalDividerItemDecoration =
                DividerItemDecoration(0, drawable)
        horizontalDividerItemDecoration.drawLastDivider = false
        return horizontalDividerItemDecoration
    }

    /**
     * The first divider is turned on, so a line is also drawn before the first item in this
     * direction.
     */
    private fun createVerticalDecoration(): DividerItemDecoration {
        val drawable = getDrawable(R.drawable.sns_bingo_grid_divider_vertical)
        val verticalDividerItemDecoration =
                DividerItemDecoration(1, drawable)
        verticalDividerItemDecoration.drawFirstDivider = true
        return verticalDividerItemDecoration
    }

    /**
     * Durations under one hour pass true as the last argument. For example, 2,700,000 ms (45
     * minutes) is below 3,600,000 and gives true, while 7,200,000 ms (2 hours) gives false.
     */
    fun formatBingoTime(timeMs: Long): CharSequence {
        val shouldHideDays = timeMs < TimeUnit.HOURS.toMillis(1)
        val context = requireContext()
        return formatShortFullDuration(context, timeMs, false, shouldHideDays)
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so that viewModel, imageLoader and
        // injectedTheme are populated before any later lifecycle step or theme lookup uses them.
        SnsBingoComponent.requireFragmentComponent(this, context).mainComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.sns_bingo_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countDownView: TextView = view.findViewById(R.id.sns_bingo_header_timer)
        val challengesButton: ImageView = view.findViewById(R.id.sns_bingo_header_challenges)
        val infoButton: ImageView = view.findViewById(R.id.sns_bingo_header_info)
        val contentView: LinearLayout = view.findViewById(R.id.sns_bingo_content)
        val genericErrorView: EmptyView = view.findViewById(R.id.sns_bingo_generic_error_view)
        val networkErrorView: EmptyView = view.findViewById(R.id.sns_bingo_network_error_view)
        // At most one of the three panes is visible for a state. A state other than these three
        // hides all of them.
        viewModel.contentState.observe(viewLifecycleOwner) { contentState ->
            contentView.isVisible = contentState == ContentState.CONTENT
            genericErrorView.isVisible = contentState == ContentState.ERROR
            networkErrorView.isVisible = contentState == ContentState.ERROR_NO_CONNECTION
        }
        val gridView: RecyclerView = view.findViewById(R.id.sns_bingo_grid)
        val adapter = SnsBingoAdapter(imageLoader)
        gridView.adapter = adapter
        // Items fill rows of GRID_SIZE. For example, items 0 to 4 form the first row and item 5
        // starts the second.
        gridView.layoutManager = GridLayoutManager(context, GRID_SIZE)
        gridView.addItemDecoration(createHorizontalDecoration())
        gridView.addItemDecoration(createVerticalDecoration())
        challengesButton.setOnClickListener { viewModel.onChallengesClicked() }
        infoButton.setOnClickListener { viewModel.onInfoClicked() }

        // Each emitted list replaces the grid contents through the adapter's submitList.
        viewModel.bingoItems.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.bingoTimer.observe(viewLifecycleOwner) { countDownView.text = formatBingoTime(it) }
        // Falls back to red if the theme does not define the highlight attribute. Only the
        // drawable at index 0 (left/start) is tinted, and it is skipped if absent.
        viewModel.bingoTimerColorChange.observe(viewLifecycleOwner) { ->
            val context = requireContext()
            val highlightColor = context.resolveColor(R.attr.snsBingoHeaderTimerHighlightColor, Color.RED)
            with(countDownView) {
                setTextColor(highlightColor)
                compoundDrawables[0]?.setTint(highlightColor)
            }
        }
        // Each emission loads a fresh animation and starts it. The end listener then restarts that
        // same animation, so the pulse repeats for as long as the view lives.
        viewModel.bingoTimerPulseAnimation.observe(viewLifecycleOwner) { ->
            AnimationUtils.loadAnimation(requireContext(), sns.common.ui.R.anim.sns_pulse).apply {
                setAnimationListener(object : AnimationEndListener() {
                    // Restart the pulse once it has finished
                    override fun onAnimationEnd(startAnimation: Animation) {
                        // Posting defers the restart until after the end callback returns, instead
                        // of restarting from inside it.
                        countDownView.post { countDownView.startAnimation(startAnimation) }
                    }
                })
            }.also(countDownView::startAnimation)
        }
        // The source string and TAG are passed in ChallengesParams to identify where the
        // navigation came from.
        viewModel.navigateToChallenges.observe(viewLifecycleOwner) {
            challengesNavigator?.navigateToChallenges(
                    this,
                    ChallengesParams(
                            "sourceBingo",
                            TAG
                    )
            )
        }
        viewModel.showInfo.observe(viewLifecycleOwner) {
            val context = requireContext()
            ModalBuilder(context).apply {
                setTitle(resources.getString(R.string.sns_gift_bingo_info_dialog_title))
                setMessage(resources.getString(R.string.sns_gift_bingo_info_dialog_body))
                setPositiveBtn(resources.getString(R.string.sns_gift_bingo_info_dialog_positive_answer))
                // The dialog cannot be dismissed by cancelling, so it is closed only through its
                // positive button.
                setCancellable(false)
            }.build().also {
                // The dialog is shown on the child fragment manager under TAG, so it is scoped to
                // this fragment.
                it.show(childFragmentManager, TAG)
            }
        }
    }
}
