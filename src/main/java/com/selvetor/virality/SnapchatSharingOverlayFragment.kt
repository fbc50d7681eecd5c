/*
 * Shows an overlay that offers to share the livestream as a Snapchat sticker, with a share button
 * and a not-now button. The share button disables itself and subscribes to the view model's
 * sticker share on the io scheduler, and the result comes back on the main thread. Success closes
 * the overlay. Failure shows an error dialog, and the overlay closes only when that dialog reports
 * back through onActivityResult. The listener hears true when the view is created and false
 * whenever removeSelf runs.
 */
package com.selvetor.virality

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meetme.util.android.SimpleDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsDaggerFragment
import javax.inject.Inject

/**
 * Overlay that lets the user opt in to sharing the livestream info as a Snapchat sticker.
 */
class SnapchatSharingOverlayFragment: SnsDaggerFragment<SnapchatSharingOverlayFragment>() {

    /**
     * Callback for the host, told true from onViewCreated and false from removeSelf, so it can
     * track whether the overlay is on screen.
     */
    interface Listener {
        fun onSnapchatSharingOverlayDisplayed(displayed: Boolean)
    }

    /**
     * Nothing in this class assigns it, so the host must set it; while it is null, show and hide
     * events are dropped.
     */
    var listener: Listener? = null

    @Inject lateinit var appSpecifics: SnsAppSpecifics

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that the injected factory is read only after injection, on the first tap of the
     * share button.
     */
    private val snapchatSharingViewModel: SnapchatSharingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SnapchatSharingViewModel::class.java)
    }

    override fun createInjector(): SnsInjector<SnapchatSharingOverlayFragment> {
        // The cast throws ClassCastException if snsComponent() is not an SnsLiveComponent.
        return SnsInjector {injectee -> (snsComponent() as SnsLiveComponent).inject(injectee) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_snapchat_sharing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabling the button stops a second share while one is in flight; it is never
        // re-enabled, because both outcomes end by removing the overlay.
        view.findViewById<LinearLayout>(R.id.sns_snapchat_sharing_button).setOnClickListener { button ->
            button.isEnabled = false
            // The description is null when the fragment has no arguments or the key was never put.
            addDisposable(
                    snapchatSharingViewModel.shareSnapchatSticker(arguments?.getString(ARG_DESCRIPTION))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Action {
                                onSnapchatStickerSent()
                            }, Consumer {
                                onSnapchatStickerFailed(it)
                            }))
        }

        view.findViewById<TextView>(R.id.sns_snapchat_not_now_button).setOnClickListener {
            removeSelf()
        }

        // Runs on every view creation, so a recreated view reports true again.
        listener?.onSnapchatSharingOverlayDisplayed(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share-failed dialog was closed
        if (requestCode == R.id.sns_snapchat_share_live_failed) {
            // The request code equals the id given to show() in onSnapchatStickerFailed, so the
            // overlay stays until the user dismisses the error.
            removeSelf()
        }
    }

    /**
     * The error is not inspected, so every failure shows the same generic message.
     */
    private fun onSnapchatStickerFailed(error: Throwable) {
        SimpleDialogFragment.Builder()
                .setMessage(R.string.sns_generic_error)
                .setPositiveButton(R.string.btn_ok)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .show(childFragmentManager, DIALOG_TAG_SNAPCHAT_SHARE_FAILED, R.id.sns_snapchat_share_live_failed)
    }

    private fun onSnapchatStickerSent() {
        removeSelf()
    }

    /**
     * Close the overlay.
     */
    private fun removeSelf() {
        listener?.onSnapchatSharingOverlayDisplayed(false)
        // requireFragmentManager() throws IllegalStateException if the fragment is detached, and
        // commit() only schedules the removal, so the listener hears false before the fragment is
        // actually gone.
        requireFragmentManager().beginTransaction().remove(this).commit()
    }

    companion object {
        const val TAG_FRAGMENT_SNAPCHAT_OVERLAY = "fragment_snapchat_overlay"
        const val TAG = "SnapchatSharingOverlay"
        /**
         * Prefixed with TAG, giving "SnapchatSharingOverlay.DIALOG_TAG_SNAPCHAT_SHARE_FAILED".
         */
        const val DIALOG_TAG_SNAPCHAT_SHARE_FAILED = "$TAG.DIALOG_TAG_SNAPCHAT_SHARE_FAILED"
        const val ARG_DESCRIPTION = "$TAG.arguments.description"

        /**
         * Create a new instance.
         *
         * @param description a description for the Snapchat sticker
         * @return a new instance
         */
        @JvmStatic
        fun newInstance(description: String?): SnapchatSharingOverlayFragment {
            // A null description is stored as well and reads back as null in the share click
            // handler.
            val fragment = SnapchatSharingOverlayFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_DESCRIPTION, description)
            }
            return fragment
        }
    }
}
