/*
 * A full-screen dialog fragment that lets the user pick a date-night gift card from a two-column
 * grid and hands the chosen card to dismissWithResult under EXTRA_RESULT_CARD. Callers create it
 * through newInstance or show, which store a DialogInfo in the arguments. onViewCreated binds the
 * views, fills the header from that info and observes the view model's cards, error and loading
 * streams. Each stream switches which views are visible. When cards arrive, the grid height is
 * recomputed from the card count and the current layout before the list is submitted.
 */
package io.wondrous.sns.nextdate.datenight.giftcards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.Views
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.nextdate.datenight.DateNightDialog
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class DateNightGiftCardsDialog : DateNightDialog<DateNightGiftCardsDialog>() {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var adapter: DateNightGiftCardsAdapter
    private lateinit var dialogContentContainer: View
    private lateinit var cardsRecyclerView: RecyclerView
    private lateinit var currentUserPhoto: ImageView
    private lateinit var partnerUserPhoto: ImageView
    private lateinit var dialogMessage: TextView
    private lateinit var cancelBtn: View
    private lateinit var retryBtn: View
    private lateinit var errorMessage: View
    private lateinit var bottomSpace: View
    private lateinit var progressBar: View
    private lateinit var disclaimer: TextView

    private var partnerName: String? = null

    /**
     * Resolved on first use, which happens in onViewCreated, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DateNightGiftCardsViewModel::class.java)
    }

    /**
     * The placeholder is the same drawable that initPhoto sets directly when no photo URL exists,
     * so both cases look alike.
     */
    private val photoImageLoaderOptions = SnsImageLoader.Options.Builder(SnsImageLoader.Options.ROUND_CROP_BORDERED)
            .apply { placeholderRes = R.drawable.sns_empty_avatar_round }
            .build()

    /**
     * A null or empty URL never reaches the image loader; the default round avatar is set instead.
     */
    private fun initPhoto(imageView: ImageView, userPhoto: String?) {
        if (userPhoto.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.sns_empty_avatar_round)
        } else {
            imageLoader.loadImage(userPhoto, imageView, photoImageLoaderOptions)
        }
    }

    private fun initRecyclerView() {
        // Tapping a card dismisses the dialog at once, with no separate confirm step.
        adapter = DateNightGiftCardsAdapter(imageLoader) { selectGiftCard(it) }

        with(cardsRecyclerView) {
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            // The label is needed because inside with, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@DateNightGiftCardsDialog.adapter
        }
    }

    private fun selectGiftCard(card: SnsDateNightGiftCard) {
        dismissWithResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT_CARD, card))
    }

    /**
     * The error state shows the bottom spacer, as the loading state does; only the list state
     * hides it.
     */
    private fun showError() {
        Views.setVisible(true, errorMessage, retryBtn, bottomSpace)
        Views.setVisible(false, cardsRecyclerView, progressBar)
    }

    private fun showList(giftCardsData: SnsDateNightGiftCards) {
        // The list state is the only one of the three that leaves the progress bar hidden and the
        // grid visible.
        Views.setVisible(false, errorMessage, retryBtn, bottomSpace, progressBar)
        cardsRecyclerView.visibility = View.VISIBLE
        disclaimer.text = giftCardsData.generalDisclaimer
        updateListHeight(giftCardsData.giftCards.size)
        adapter.submitList(giftCardsData.giftCards)
    }

    private fun showLoading() {
        Views.setVisible(false, errorMessage, retryBtn, cardsRecyclerView)
        Views.setVisible(true, progressBar, bottomSpace)
    }

    // Sizes the list to its rows, but no taller than what fits above the disclaimer
    private fun updateListHeight(listSize: Int) {
        // This local shadows the bottomSpace view field; it is the per-item bottom padding in
        // pixels.
        val bottomSpace = resources.getDimensionPixelSize(R.dimen.sns_date_night_gift_card_item_padding_bottom)
        val itemHeight = resources.getDimensionPixelSize(R.dimen.sns_date_night_gift_card_item_height) +
                bottomSpace
        val viewHeight = requireView().height

        // The count uses integer division, so an odd last card adds no row. For example, 0 or 1
        // card gives 1 row, 5 cards give 2 rows, 9 cards give 4 rows and 12 cards give 6 rows,
        // which is capped to 4.
        val listRows = (
                when {
                    listSize < SPAN_COUNT -> MIN_LIST_ROWS
                    listSize / SPAN_COUNT > MAX_LIST_ROWS -> MAX_LIST_ROWS
                    else -> listSize / SPAN_COUNT
                }
        )
        // Each row takes an item height plus padding, and one extra padding is added below the
        // last row.
        val dialogHeight = listRows * itemHeight + bottomSpace

        // These heights come from the current layout. Before the first layout pass they are 0,
        // which makes the cap below come out to 0 or less.
        val otherContentHeight = dialogContentContainer.height - cardsRecyclerView.height
        val availableHeight = viewHeight - disclaimer.height

        // Example: with other content of 600, a list of 500 and 1000 available, 1100 exceeds 1000,
        // so the grid gets 400 and the rest scrolls.
        val recyclerViewHeight =
                if (otherContentHeight + dialogHeight > availableHeight) {
                    availableHeight - otherContentHeight
                } else {
                    dialogHeight
                }

        cardsRecyclerView.layoutParams.height = recyclerViewHeight
    }

    /**
     * When a partner name came in the arguments, closing first shows the confirmation dialog.
     * Without one, the dialog closes directly.
     */
    override fun closeDialog() {
        partnerName?.let {
            showNearbyCloseConfirmationDialog(it)
        } ?: run {
            super.closeDialog()
        }
    }

    override fun createInjector() = object : SnsInjector<DateNightGiftCardsDialog> {
        override fun inject(fragment: DateNightGiftCardsDialog) {
            snsComponent().nextDateComponent().inject(fragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        inflater.inflate(R.layout.sns_date_night_gift_cards_dialog, container, false).run { return this }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is sized here, once it exists, so the dialog fills the screen instead
        // of wrapping its content.
        requireDialog().window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogContentContainer = view.findViewById(R.id.sns_date_night_gift_cards_dialog_content_container)
        cardsRecyclerView = view.findViewById(R.id.sns_date_night_gift_cards)
        currentUserPhoto = view.findViewById(R.id.sns_date_night_current_user_photo)
        partnerUserPhoto = view.findViewById(R.id.sns_date_night_partner_user_photo)
        dialogMessage = view.findViewById(R.id.sns_date_night_gift_cards_dialog_message)
        cancelBtn = view.findViewById(R.id.sns_date_night_gift_card_dialog_cancel_btn)
        retryBtn = view.findViewById(R.id.sns_date_night_gift_cards_retry_button)
        errorMessage = view.findViewById(R.id.sns_date_night_gift_cards_error)
        bottomSpace = view.findViewById(R.id.sns_date_night_bottom_space)
        progressBar = view.findViewById(R.id.sns_date_night_gift_progress_bar)
        disclaimer = view.findViewById(R.id.sns_date_night_gift_cards_disclaimer)

        // If the arguments hold no DialogInfo, the header keeps its layout defaults and
        // partnerName stays null, so cancel closes without confirmation.
        arguments?.getParcelable<DialogInfo>(ARGUMENT_KEY_DIALOG_INFO)?.let {
            partnerName = it.partnerName
            dialogMessage.text = getString(R.string.sns_date_night_gift_cards_dialog_message, it.partnerName)
            initPhoto(currentUserPhoto, it.currentUserPhoto)
            initPhoto(partnerUserPhoto, it.partnerPhoto)
        }

        cancelBtn.setOnClickListener { closeDialog() }

        retryBtn.setOnClickListener { viewModel.refreshCards() }

        initRecyclerView()

        // Every emission replaces the grid contents and resets visibility and height, so a retry
        // that succeeds after an error restores the list.
        viewModel.cards.observe(viewLifecycleOwner, Observer {
            showList(it)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { showError() })
        viewModel.showLoading.observe(viewLifecycleOwner, Observer { showLoading() })
    }

    @Parcelize
    data class DialogInfo(val partnerName: String, val partnerPhoto: String?, val currentUserPhoto: String?) : Parcelable

    companion object {

        const val TAG = "DateNightGiftCardsDialog"

        private const val ARGUMENT_KEY_DIALOG_INFO = "dialog_Info"

        /**
         * Key callers read from the result Intent to get the selected SnsDateNightGiftCard.
         */
        const val EXTRA_RESULT_CARD = "card"

        /**
         * Number of grid columns; the row arithmetic in updateListHeight divides by it.
         */
        private const val SPAN_COUNT = 2

        private const val MAX_LIST_ROWS = 4

        private const val MIN_LIST_ROWS = 1

        @JvmStatic
        fun show(fragmentManager: FragmentManager, dialogInfo: DialogInfo) {
            newInstance(dialogInfo).apply {
                setTargetFragment(
                        this.targetFragment,
                        R.id.sns_request_date_night_gift_cards_dialog
                )
                show(fragmentManager, TAG)
            }
        }

        @JvmStatic
        fun newInstance(dialogInfo: DialogInfo) = DateNightGiftCardsDialog().apply {
            arguments = Bundle().apply { putParcelable(ARGUMENT_KEY_DIALOG_INFO, dialogInfo) }
        }
    }
}
