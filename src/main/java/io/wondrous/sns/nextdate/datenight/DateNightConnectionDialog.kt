/*
 * Shows a Date Night dialog that either says a partner is being searched for or names the partner
 * just found, with their photo. `newInstance` packs the flags into fragment arguments, and
 * `onViewCreated` reads them back to bind the views. `switchUi` can later flip the same dialog
 * between the two states. The cancel button and the back press both route through `closeDialog`.
 * After a connection, that shows a confirmation rather than dismissing at once.
 */
package io.wondrous.sns.nextdate.datenight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector

import javax.inject.Inject

/**
 * A dialog where we indicate to the user that we are currently searching or have just found a participant to connect with.
 */
class DateNightConnectionDialog : DateNightDialog<DateNightConnectionDialog>() {

    companion object {
        private const val ARGUMENT_KEY_IS_SEARCHING = "is_searching"
        private const val ARGUMENT_KEY_USER_NAME = "user_name"
        private const val ARGUMENT_KEY_USER_PHOTO_URL = "user_photo"
        const val TAG = "DateNightConnectionDialog"

        @JvmStatic
        fun newInstance(
            isSearching: Boolean,
            userName: String,
            profilePhotoUrl: String?
        ): DateNightConnectionDialog {
            // Arguments survive fragment re-creation, so the state is read from them in
            // `onViewCreated` rather than kept in constructor fields.
            return DateNightConnectionDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGUMENT_KEY_IS_SEARCHING, isSearching)
                    putString(ARGUMENT_KEY_USER_PHOTO_URL, profilePhotoUrl)
                    putString(ARGUMENT_KEY_USER_NAME, userName)
                }
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, isSearching: Boolean, userName: String, profilePhotoUrl: String?) {
            newInstance(isSearching, userName, profilePhotoUrl).run {
                setTargetFragment(targetFragment, R.id.sns_request_date_night_connection_dialog)
                show(fragmentManager, TAG)
            }
        }
    }

    /**
     * Kept so that `switchUi` can format the message and `closeDialog` can name the partner; null
     * when no name argument was stored.
     */
    private var userName: String? = null
    /**
     * Decides in `closeDialog` whether closing needs confirmation, so it must track the latest
     * `switchUi` call.
     */
    private var isSearching: Boolean = false

    @Inject
    lateinit var imageLoader: SnsImageLoader
    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView

    override fun createInjector(): SnsInjector<DateNightConnectionDialog> {
        return object : SnsInjector<DateNightConnectionDialog> {
            override fun inject(fragment: DateNightConnectionDialog) {
                snsComponent().nextDateComponent().inject(fragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_date_night_connection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogTitle = view.findViewById(R.id.sns_date_night_dialog_title)
        dialogMessage = view.findViewById(R.id.sns_date_night_dialog_message)
        val userPhotoView = view.findViewById<ImageView>(R.id.sns_date_night_user_photo)

        arguments?.run {
            // Set before `switchUi`, because `switchUi` formats `userName` into the message text.
            userName = getString(ARGUMENT_KEY_USER_NAME, null)
            // Runs only after both text views are assigned above; calling `switchUi` before
            // `onViewCreated` would throw on the uninitialized lateinit views.
            switchUi(getBoolean(ARGUMENT_KEY_IS_SEARCHING, false))
            val photoUrl = getString(ARGUMENT_KEY_USER_PHOTO_URL, null)
            // A null or blank URL skips the loader and shows the round empty avatar; the same
            // drawable is also the placeholder while a real photo loads.
            if (photoUrl.isNullOrEmpty()) {
                userPhotoView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadImage(
                    photoUrl, userPhotoView,
                    SnsImageLoader.Options.Builder(SnsImageLoader.Options.ROUND_CROP_BORDERED)
                        .apply { placeholderRes = R.drawable.sns_empty_avatar_round }
                        .build()
                )
            }
        }

        view.findViewById<View>(R.id.sns_date_night_dialog_cancel_btn).setOnClickListener {
            closeDialog()
        }
    }

    /**
     * Public so that callers can move an open dialog from searching to connected without
     * recreating it.
     */
    fun switchUi(isSearching: Boolean) {
        this.isSearching = isSearching
        dialogTitle.setText(
            if (isSearching) {
                R.string.sns_date_night_searching_dialog_title
            } else {
                R.string.sns_date_night_connected_dialog_title
            }
        )
        dialogMessage.setText(
            getString(
                if (isSearching) {
                    R.string.sns_date_night_searching_dialog_message
                } else {
                    R.string.sns_date_night_connected_dialog_message
                },
                userName
            )
        )
    }

    /**
     * For example, when connected with `userName` "Sam", this shows the end-connection
     * confirmation naming Sam and returns without dismissing. When still searching, or with no
     * name, it dismisses at once with `BUTTON_NEGATIVE`.
     */
    override fun closeDialog() {
        if (!isSearching) {
            userName?.let {
                showNearbyCloseConfirmationDialog(it)
                // Returns from `closeDialog` itself, not just from the lambda, so
                // `super.closeDialog()` is skipped.
                return
            }
        }
        super.closeDialog()
    }
}
