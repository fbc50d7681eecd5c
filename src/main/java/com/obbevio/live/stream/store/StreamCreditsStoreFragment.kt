/*
 * Shows the credits product list as a bottom sheet dialog and closes it on request. showStore
 * opens a new sheet under TAG, onActivityCreated puts the credits products fragment into the
 * sheet's content area through the child fragment manager, and onDestroyView removes it again. A
 * local receiver registered in onCreate and unregistered in onDestroy dismisses the sheet whenever
 * hideStore(context) broadcasts the close action. The sheet behavior callback also dismisses it
 * when the sheet is swiped hidden.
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
import com.obbevio.R
import com.obbevio.store.credits.CreditsProductsFragment
import com.obbevio.util.FragmentSwitcher
import com.obbevio.util.FragmentUtils
import registration.ReceiverRegistration
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class StreamCreditsStoreFragment : BottomSheetDialogFragment() {

    /**
     * Child fragment shown in the sheet, kept so onDestroyView can remove it; it is null until
     * onActivityCreated runs.
     */
    private var mStoreFragment: Fragment? = null
    private lateinit var mReceiver: ReceiverRegistration

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Turns a swipe to the hidden state into a dismiss of the whole dialog fragment.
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
            initFragment(CreditsProductsFragment.createState())
            mStoreFragment = showFragment(R.id.stream_store_content)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mReceiver = ReceiverRegistration(
                context,
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) = dismiss()
                },
                IntentFilter(STORE_CLOSE_ACTION)
        ).also {
            // Guards against registering the same receiver twice; the flag is cleared again in
            // onDestroy.
            if (it.isRegistered) {
                throw IllegalStateException("Receiver is already registered")
            }
            it.broadcaster.registerReceiver(it.receiver, it.filter)
            it.isRegistered = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the design bottom sheet view is not found, neither the callback nor the fit setting
        // is applied.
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
        // Unregisters the receiver added in onCreate, so a later close broadcast no longer reaches
        // this destroyed instance.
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

        val TAG = "StreamCreditsStoreFragment"

        /**
         * Same action string that StreamGoldStoreFragment uses, so a close broadcast from either
         * hideStore(context) dismisses any open credits or gold sheet.
         */
        private const val STORE_CLOSE_ACTION = "STORE_CLOSE_LISTENER"

        @JvmStatic
        fun showStore(fragmentManager: FragmentManager) {
            StreamCreditsStoreFragment().show(fragmentManager, TAG)
        }

        @JvmStatic
        fun hideStore(fragmentManager: FragmentManager) {
            // Removes the sheet directly by its tag, unlike hideStore(context), which goes through
            // the broadcast.
            FragmentUtils.removeFragment(fragmentManager,
                    fragmentManager.findFragmentByTag(TAG))
        }

        @JvmStatic
        fun hideStore(context: Context) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(STORE_CLOSE_ACTION))
        }
    }
}
