/*
 * Shows the gold product list as a bottom sheet dialog and can log its opening and closing for a
 * recharge menu source. newInstance stores that source in the arguments, while showStore opens the
 * sheet without one. onCreate logs the open and onDestroy logs the close only when the source is
 * present, so the two calls pair up. The close receiver from onCreate and the hidden-state
 * callback both dismiss the sheet, the child gold products fragment is added in onActivityCreated
 * and removed in onDestroyView, and the receiver is unregistered in onDestroy.
 */
package com.obbevio.live.stream.store

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meetme.util.android.os.getDataArg
import com.meetme.util.android.os.toDataArgs
import com.obbevio.R
import com.obbevio.store.gold.GoldProductsFragment
import com.obbevio.store.products.CurrencyProductsFragment
import com.obbevio.util.analytics.loggers.adjust.TaggedEventsRechargeLogger
import com.obbevio.util.FragmentArgs
import com.obbevio.util.FragmentSwitcher
import com.obbevio.util.FragmentUtils
import com.obbevio.util.analytics.loggers.adjust.CompositeTaggedEventsLogger
import registration.ReceiverRegistration
import io.wondrous.sns.economy.IRechargeMenuSource
import io.wondrous.sns.vipprogress.panel.RechargeVipProgressPanel
import javax.inject.Inject
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class StreamGoldStoreFragment : BottomSheetDialogFragment() {

    /**
     * Replaced in onCreate before first use, so it is set before either logging call in onCreate
     * or onDestroy.
     */
    @Inject
    lateinit var mRechargeLogger: TaggedEventsRechargeLogger

    private var mStoreFragment: Fragment? = null
    private lateinit var mReceiver: ReceiverRegistration

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A swipe to the hidden state dismisses the whole dialog fragment.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FragmentSwitcher(context).run {
            fragmentManager = childFragmentManager
            getString(R.string.streamer_inline_gold_store_title)
            // Passes CurrencyProductsFragment.createArgs(false) together with the
            // GoldProductsFragment class; the fragment shown in stream_store_content is kept so
            // onDestroyView can remove it.
            initFragment(FragmentArgs
                    .forFragment(
                            CurrencyProductsFragment.createArgs(false),
                            GoldProductsFragment::class.java))
            mStoreFragment = showFragment(R.id.stream_store_content)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Added in onAttach, before any child fragment is attached in onActivityCreated, so the
        // listener sees the gold products fragment attach.
        childFragmentManager.addFragmentOnAttachListener(RechargeVipProgressPanel.createFragmentAttachListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The field is filled here rather than by injection: the graph binds no events logger, so
        // the composite forwards to none.
        mRechargeLogger = CompositeTaggedEventsLogger(emptySet())

        // Throws if the flag is already set, then registers through the registration's broadcaster
        // and marks it registered; onDestroy reverses both.
        mReceiver = ReceiverRegistration(
                context,
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) = dismiss()
                },
                IntentFilter(STORE_CLOSE_ACTION)
        ).also {
            if (it.isRegistered) {
                throw IllegalStateException("Receiver is already registered")
            }
            it.broadcaster.registerReceiver(it.receiver, it.filter)
            it.isRegistered = true
        }

        // When the sheet is opened through showStore there are no arguments, so no open is logged.
        val source = arguments?.getDataArg<IRechargeMenuSource>();
        source?.let { mRechargeLogger.onRechargeMenuOpened(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the design bottom sheet view is not found, the hidden-state callback and the fit
        // setting are both skipped.
        return BottomSheetDialog(requireContext(), R.style.StreamStoreBottomSheetStyle).also { dialog ->
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                BottomSheetBehavior.from(sheet).run {
                    addBottomSheetCallback(mBottomSheetBehaviorCallback)
                    isFitToContents = false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.stream_store_bottom_sheet, container, false)
    }

    override fun onDestroy() {
        // Reads the arguments again rather than keeping the source, so a close is logged exactly
        // when onCreate logged an open: once for a sheet made by newInstance and never for one
        // made by showStore.
        if (arguments?.getDataArg<IRechargeMenuSource>() != null) {
            mRechargeLogger.onRechargeMenuClosed()
        }

        mReceiver.isRegistered = false
        mReceiver.broadcaster.unregisterReceiver(mReceiver.receiver)

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mStoreFragment?.let {
            FragmentUtils.removeFragment(childFragmentManager, it)
        }
    }

    companion object {

        val TAG = "StreamGoldStoreFragment"

        /**
         * The close action string is shared with StreamCreditsStoreFragment, so one
         * hideStore(context) broadcast dismisses an open sheet of either kind.
         */
        private const val STORE_CLOSE_ACTION = "STORE_CLOSE_LISTENER"

        @JvmStatic
        fun showStore(fragmentManager: FragmentManager) {
            StreamGoldStoreFragment().show(fragmentManager, TAG)
        }

        @JvmStatic
        fun hideStore(fragmentManager: FragmentManager) {
            // Removes whatever fragment is tagged TAG in that manager, without any broadcast.
            FragmentUtils.removeFragment(fragmentManager,
                    fragmentManager.findFragmentByTag(TAG))
        }

        @JvmStatic
        fun hideStore(context: Context) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(STORE_CLOSE_ACTION))
        }

        /**
         * Unlike showStore, this only builds the fragment and leaves showing it to the caller; the
         * source in its arguments turns on open and close logging.
         */
        fun newInstance(source: IRechargeMenuSource): StreamGoldStoreFragment {
            val fragment = StreamGoldStoreFragment()

            fragment.arguments = toDataArgs(source)

            return fragment
        }
    }
}
