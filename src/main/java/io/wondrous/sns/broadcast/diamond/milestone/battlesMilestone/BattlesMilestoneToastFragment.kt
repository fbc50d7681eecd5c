/*
 * Shows a non-modal toast at the bottom of the screen that announces a battles diamond milestone.
 * Dependencies are injected in onAttach before super. The view model's milestone data fills in the
 * value text and loads the profile photo. Only after the photo loads does the toast slide in and
 * start handling touches. A tap, a swipe down, or (for viewers) a timer each log a dismissal
 * event, then animate the toast out before dismissing it. isDismissedByClick is set only by a tap,
 * and onDestroyView reads it to decide whether to send a result under REQUEST_KEY_DISMISS.
 */
package io.wondrous.sns.broadcast.diamond.milestone.battlesMilestone

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentManager
import androidx.paging.c0_2
import androidx.paging.w_2
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import helpers.ViewModelHelper
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.LiveBroadcastView
import io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneArgs
import io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneUtils
import io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneViewModel
import io.wondrous.sns.data.events.model.SnsDiamondMilestoneDismissedEvent
import io.wondrous.sns.di.SnsAppComponentImpl
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.findBroadcastCallbacks
import io.wondrous.sns.goals.widget.SwipeGestureListener
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialDialogFragment
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.theme.resolveColor
import io.wondrous.sns.tracking.TrackingEvent
import javax.inject.Inject
import io.wondrous.sns.tracker.SnsTracker
import sns.animation.interpolator.Interpolators
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

class BattlesMilestoneToastFragment : SnsMaterialDialogFragment() {

    companion object {

        /**
         * Public so parent fragments can listen for it; the result bundle is empty, so only the
         * arrival of the result carries meaning.
         */
        const val REQUEST_KEY_DISMISS = "requestKey:battlesMilestoneToast:dismiss"
        private const val DIALOG_TAG = "dialog:battlesMilestoneToast"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, args: DiamondMilestoneArgs) {
            // Prevents stacking: if a toast with this tag is already in the manager, the new args
            // are dropped rather than shown.
            if (fragmentManager.findFragmentByTag(DIALOG_TAG) == null) {
                newInstance(args).show(fragmentManager, DIALOG_TAG)
            }
        }

        @JvmStatic
        private fun newInstance(args: DiamondMilestoneArgs) = BattlesMilestoneToastFragment().apply {
            // Args are stored as fragment arguments, so they are kept when the fragment is
            // recreated.
            arguments = args.toParcelableDataArgs()
        }
    }

    /**
     * Set by the injection in onAttach; the handlers below read the viewer flag, the battler type
     * and the tracking data from it.
     */
    @Inject
    internal lateinit var args: DiamondMilestoneArgs

    @ViewModel
    @Inject
    internal lateinit var viewModel: DiamondMilestoneViewModel

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var tracker: SnsTracker

   /**
    * Used for every photo load: a default profile placeholder while loading, and a circular crop.
    */
   private val imageOptions = ImageOptions(ViewModelHelper.newBuilder(ImageOptions.DEFAULT, ImageOptions.DEFAULT).apply {
       placeholder = sns.common.ui.R.drawable.sns_ic_default_profile_50
       circleCrop = true
   })
    private var broadcastCallback: LiveBroadcastView? = null
    /**
     * Set only in the tap handler; onDestroyView reads it to skip the dismiss result when the user
     * opened the milestone instead.
     */
    private var isDismissedByClick = false

    override fun onAttach(context: Context) {
        val component = snsFragmentComponent() as SnsFragmentComponentImpl
        // Injection runs before super.onAttach and before any lateinit field is read;
        // onViewCreated and the gesture handlers need args, viewModel, imageLoader and tracker to
        // be set.
        c0_2(component.appComponent as SnsAppComponentImpl, component.fragmentComponentImpl, null as w_2?).inject(this)
        super.onAttach(context)
        // Used by the tap handler to open the full milestone; when it is null, the safe call there
        // skips opening and the toast only dismisses.
        broadcastCallback = findBroadcastCallbacks()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the host after detaching.
        broadcastCallback = null
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Fails fast rather than showing a toast whose touch flags and gravity could not be set.
        val window = dialog.window ?: error("Must have window to display notification!")

        // Non-touch-modal lets touches outside the toast pass to the screen beneath, so the toast
        // does not block the broadcast.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        // Anchors the toast to the bottom edge, matching the vertical slide in and out.
        window.setGravity(Gravity.BOTTOM)

        return dialog
    }

    override fun getSnsTheme(): SnsTheme = SnsFeatureThemeBuilder
        .from(R.attr.snsBattlesMilestoneToastTheme)
        .defaultThemeOverlay(R.style.Sns_BattlesMilestoneToastTheme)
        .build()

    /**
     * Fades out while sliding down by a third of the view's height (for example 60 px for a 180 px
     * view), and dismisses only once the animation ends.
     */
    private fun animateSwipeDown(view: View) {
        view.animate()
            .apply {
                alpha(0f)
                translationY(view.heightThird)

                withEndAction {
                    // Goes through safeDismiss because the end action can run after the fragment
                    // has already been removed another way, such as on an error.
                    safeDismiss()
                }

                interpolator = Interpolators.easeInQuad
            }
    }

    private fun safeDismiss() {
        // Skips dismissing once the fragment has left its manager; state loss is allowed because
        // the animation can end after state has been saved.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    private fun swipeGestureListener(view: View): SwipeGestureListener = object : SwipeGestureListener() {
        // A tap opens the full milestone through the broadcast callback and then animates out. The
        // flag is set first so onDestroyView does not also report a plain dismissal.
        override fun onClick() {
            tracker.track(
                TrackingEvent.DIAMOND_MILESTONE_DISMISSED,
                DiamondMilestoneUtils.getTrackingActionBundle(
                    args,
                    SnsDiamondMilestoneDismissedEvent.DismissMethod.TAP.dismissMethod,
                    SnsDiamondMilestoneDismissedEvent.Source.TOAST.source
                )
            )
            isDismissedByClick = true

            broadcastCallback?.openDiamondMilestone(args)
            animateSwipeDown(view)
        }

        // A swipe only logs and animates out, leaving isDismissedByClick false so the parent is
        // told of the dismissal.
        override fun onSwipeDown() {
            tracker.track(
                TrackingEvent.DIAMOND_MILESTONE_DISMISSED,
                DiamondMilestoneUtils.getTrackingActionBundle(
                    args,
                    SnsDiamondMilestoneDismissedEvent.DismissMethod.SWIPE_AWAY.dismissMethod,
                    SnsDiamondMilestoneDismissedEvent.Source.TOAST.source
                )
            )
            animateSwipeDown(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val title = view.findViewById<TextView>(R.id.sns_battles_new_milestone_title)
        val milestoneValue = view.findViewById<TextView>(R.id.sns_battles_milestone_value)
        val tapTo = view.findViewById<TextView>(R.id.sns_battles_milestone_tap_to)
        val body = view.findViewById<View>(R.id.sns_battles_milestone_toast_body)
        val photo = view.findViewById<ImageView>(R.id.sns_battles_milestone_photo)

        // Each emission rebinds the value text and reloads the photo; the view is made visible
        // only in the load callback below.
        viewModel.diamondMilestoneData.observe(viewLifecycleOwner) { diamondMilestoneData ->
                val context = requireContext()
                milestoneValue.text = DiamondMilestoneUtils.milestoneValueToText(context, diamondMilestoneData.milestone)
                imageLoader.loadImage(diamondMilestoneData.profilePhotoUrl, photo, imageOptions) {
                    // Reported from the photo callback, so the view model learns the toast is
                    // ready at the moment the slide-in starts.
                    viewModel.onBattlesToastReadyToBeShown()

                    // Slide the toast in from below once the photo has loaded
                    view.run {
                        alpha = 0f
                        // Starts one third of its height below its resting place, the same offset
                        // the exit animation uses, so entry and exit mirror each other.
                        translationY = view.heightThird

                        visibility = View.VISIBLE
                        animate()
                            .apply {
                                alpha(1f)
                                translationY(0f)
                                interpolator = Interpolators.easeInQuad
                                val swipeGestureListener = swipeGestureListener(view)
                                val gestureDetectorCompat = GestureDetectorCompat(requireActivity(), swipeGestureListener)
                                // The toast gets no touch handling until the photo has loaded and
                                // the slide-in has begun.
                                setOnTouchListener { _, event ->
                                    gestureDetectorCompat.onTouchEvent(event)
                                }
                            }
                    }
                }
            }

        // Only viewers get the battle colors, the view label and the timed dismissal; for everyone
        // else the layout's own text and colors stay, and the toast remains until it is tapped,
        // swiped or an error arrives.
        if (args.isCurrentUserViewer) {
            title.text = getString(R.string.sns_battles_new_milestone)
            tapTo.text = getString(R.string.sns_battles_milestone_view)
            // LEFT maps to the blue background attribute and RIGHT to the red one; any other
            // battler type falls back to the platform background attribute.
            val viewerBattlerBackgroundRes = when (args.battlerType) {
                DiamondMilestoneViewModel.BattlerType.LEFT -> R.attr.snsBattlesMilestoneBlueBackground
                DiamondMilestoneViewModel.BattlerType.RIGHT -> R.attr.snsBattlesMilestoneRedBackground
                else -> android.R.attr.background
            }.let { requireContext().resolveAttribute(it, 0) }
            val viewerBattlerFontColor = requireContext().resolveColor(R.attr.snsBattlesMilestoneViewerTextColor, 0)
            title.setTextColor(viewerBattlerFontColor)
            milestoneValue.setTextColor(viewerBattlerFontColor)
            tapTo.setTextColor(viewerBattlerFontColor)
            body.setBackgroundResource(viewerBattlerBackgroundRes)
            // Observed for viewers only; it logs AUTO_DISMISS, then uses the same exit animation
            // as a swipe.
            viewModel.dismissBattlesToastByTimer.observe(viewLifecycleOwner) {
                    tracker.track(
                        TrackingEvent.DIAMOND_MILESTONE_DISMISSED,
                        DiamondMilestoneUtils.getTrackingActionBundle(
                            args,
                            SnsDiamondMilestoneDismissedEvent.DismissMethod.AUTO_DISMISS.dismissMethod,
                            SnsDiamondMilestoneDismissedEvent.Source.TOAST.source
                        )
                    )
                    animateSwipeDown(view)
                }
        }

        // On a data error the toast is dismissed at once, with no exit animation or tracking
        // event; onDestroyView still sends the dismiss result because no tap happened.
        viewModel.diamondMilestoneDataError.observe(viewLifecycleOwner) { dismiss() }
    }

    /**
     * A transparent fullscreen dialog style, so only the toast body shows over the broadcast.
     */
    override fun getTheme() = sns.common.ui.R.style.SnsFullscreenDialog_Transparent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_milestone_toast_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tell the parent the toast went away without being opened
        if (!isDismissedByClick) {
            parentFragmentManager.j0(bundleOf(), REQUEST_KEY_DISMISS)
        }
    }
}
