/*
 * Shows a bottom-sheet dialog that presents a gift product with its wheel options and a spin
 * button, with the data supplied by MysteryWheelViewModel LiveData. Injection happens in onAttach,
 * the finishSuccess observer is registered in onCreate, and views and the other observers are
 * wired in onViewCreated. User taps are passed to the view model, and its results come back as
 * observed values. A finish signal returns RESULT_OK with the sent flag to the caller and
 * dismisses the dialog, and a gift error shows a toast and dismisses it. Info taps open a
 * drop-rate dialog for the same product.
 */
package io.wondrous.sns.mysterywheel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.Toaster
import com.squareup.phrase.Phrase
import com.obbevio.sns.SnsAppSpecificsTagged
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import com.obbevio.util.Truss
import javax.inject.Inject

class MysteryWheelDialog : SnsBottomSheetDialogFragment() {

    companion object {
        const val ARG_MYSTERY_GIFT_SOURCE = "SnsSpinWheelDialog.ARG_MYSTERY_GIFT_SOURCE"
        const val ARG_MYSTERY_GIFT_ID = "SnsSpinWheelDialog.ARG_MYSTERY_GIFT_ID"
        const val EXTRA_KEY_MYSTERY_GIFT_SENT = "SnsSpinWheelDialog.EXTRA_MYSTERY_GIFT_SENT"

        /**
         * The source and the gift id go into the arguments bundle rather than fields, so they are
         * kept when the system recreates the fragment.
         */
        @JvmStatic
        fun createInstance(source: GiftSource, mysteryGiftId: String): MysteryWheelDialog {
            val instance = MysteryWheelDialog()
            val args = Bundle()
            args.putSerializable(ARG_MYSTERY_GIFT_SOURCE, source)
            args.putString(ARG_MYSTERY_GIFT_ID, mysteryGiftId)
            instance.arguments = args

            return instance
        }
    }

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var spinButton: Button
    private lateinit var imageView: ImageView
    private lateinit var doNotShowAgainView: CheckBox

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @ViewModel
    @Inject
    lateinit var viewModel: MysteryWheelViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    private lateinit var mysteryWheelAdapter: MysteryWheelAdapter

    override fun getTheme(): Int {
        return R.style.Theme_Sns_BottomSheetDialog
    }

    /**
     * Injection runs before super.onAttach, so viewModel and the other injected fields are already
     * set when onCreate observes finishSuccess.
     */
    override fun onAttach(context: Context) {
        (fragmentComponent() as SnsFragmentComponent).mysteryWheelSpinComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is observed with the fragment as owner, not the view lifecycle, so it is registered
        // once per fragment instance. The caller receives RESULT_OK with
        // EXTRA_KEY_MYSTERY_GIFT_SENT set to true before the dialog closes.
        viewModel.finishSuccess().observe(this, Observer {
            FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, Intent().putExtra(EXTRA_KEY_MYSTERY_GIFT_SENT, true))
            dismiss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_spin_wheel_dialog, container, false)
    }

    /**
     * Forces the sheet fully expanded each time the dialog starts, instead of showing it at peek
     * height. If the bottom-sheet view isn't found, the behavior is left unchanged.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This one listener instance is shared with the doNotShowChecked observer, which detaches
        // and reattaches it.
        val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _,
            isChecked ->
            viewModel.doNotShowUpdated(isChecked)
        }

        doNotShowAgainView = view.findViewById(R.id.sns_mystery_wheel_do_not_show_again)
        doNotShowAgainView.setOnCheckedChangeListener(checkedChangeListener)

        imageView = view.findViewById(R.id.sns_wheel_image)
        titleView = view.findViewById(R.id.sns_wheel_info_title)
        descriptionView = view.findViewById(R.id.sns_wheel_info_message)
        spinButton = view.findViewById(R.id.sns_wheel_spin_button)
        spinButton.setOnClickListener {
            viewModel.spinSelected()
        }
        view.findViewById<ImageView>(R.id.sns_wheel_info).setOnClickListener { viewModel.infoSelected() }

        // The adapter is created empty here and kept in a field, because onMysteryGiftOptions
        // fills it later.
        mysteryWheelAdapter =
            MysteryWheelAdapter(imageLoader)
        view.findViewById<RecyclerView>(R.id.sns_wheel_rv).apply {
            // The direction, wrap and justify properties set below decide the layout: options flow
            // left to right, wrap onto new rows and are centered on each row.
            val flexboxLayoutManager = FlexboxLayoutManager(context, 0, 1).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
            }
            layoutManager = flexboxLayoutManager
            // With nested scrolling off on API 21+, the list does not take part in nested
            // scrolling inside the sheet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isNestedScrollingEnabled = false
            }
        }.run {
            adapter = mysteryWheelAdapter
        }
        // Null values are ignored, and each non-null product rebinds the image, texts, button and
        // options.
        viewModel.mysteryGift.observe(viewLifecycleOwner, Observer {
            it?.let { onMysteryGiftOptions(it) }
        })
        viewModel.giftError.observe(viewLifecycleOwner, Observer {
            Toaster.show(requireContext(), R.string.errors_generic_default_try_again)
            dismiss()
        })
        // The drop-rate dialog receives this product's source and id and is shown through
        // childFragmentManager, which ties it to this dialog.
        viewModel.navigateToInfo.observe(viewLifecycleOwner, Observer {
            it?.let { product ->
                MysteryWheelDropRateDialog.createInstance(product.source, product.id).apply {
                    show(this@MysteryWheelDialog.childFragmentManager, null)
                }
            }
        })

        // GONE is used rather than INVISIBLE, so a hidden checkbox takes no layout space.
        viewModel.doNotShowEnabled.observe(viewLifecycleOwner, Observer {
            val visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
            doNotShowAgainView.visibility = visibility
        })
        // The listener is removed while isChecked is set, so this programmatic change doesn't call
        // doNotShowUpdated and echo the value back to the view model.
        viewModel.doNotShowChecked.observe(viewLifecycleOwner, Observer {
            doNotShowAgainView.setOnCheckedChangeListener(null)
            doNotShowAgainView.isChecked = it
            doNotShowAgainView.setOnCheckedChangeListener(checkedChangeListener)
        })
    }

    /**
     * The category decides the texts. "mystery-wheel" is checked first, then "love-tester", and
     * each missing productConfirmation field falls back to that category's own string. For
     * example, a love-tester product whose confirmation has a title but a null detail shows that
     * title with sns_love_tester_info_description.
     */
    private fun onMysteryGiftOptions(mysteryGift: VideoGiftProduct) {
        imageLoader.loadImage(mysteryGift.productImageUrl, imageView)
        // A null cost becomes an empty string, so the {cost} placeholder still gets a value.
        val humanReadableCost = mysteryGift.humanReadableCost.orEmpty()
        // ImageSpan draws with the drawable's bounds, so they are set to the intrinsic size.
        // requireNotNull throws if the credits icon can't be loaded.
        val wrenchDrawable = requireNotNull(ContextCompat.getDrawable(requireContext(), (appSpecifics as SnsAppSpecificsTagged).economyManager.creditsIconRes)).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // The text "icon" is covered by the image span, so it renders as the credits icon. It is
        // built once and used as the {image} value for any category.
        val costWithIcon = Truss().apply {
            pushSpan(ImageSpan(wrenchDrawable, ImageSpan.ALIGN_BASELINE))
            builder.append("icon")
            popSpan()
        }.build()
        when {
            mysteryGift.hasCategory("mystery-wheel") -> {
                val productConfirmation = mysteryGift.productConfirmation
                titleView.text = productConfirmation?.title ?: getString(R.string.sns_mystery_wheel_spin_title)
                descriptionView.text = productConfirmation?.detail ?: getString(R.string.sns_mystery_wheel_spin_description)
                setSpinButtonText(productConfirmation?.buttonText ?: getString(R.string.sns_mystery_wheel_spin), costWithIcon, humanReadableCost)
            }
            mysteryGift.hasCategory("love-tester") -> {
                val productConfirmation = mysteryGift.productConfirmation
                titleView.text = productConfirmation?.title ?: getString(R.string.sns_love_tester_info_title)
                descriptionView.text = productConfirmation?.detail ?: getString(R.string.sns_love_tester_info_description)
                setSpinButtonText(productConfirmation?.buttonText ?: getString(R.string.sns_love_tester_info_action), costWithIcon, humanReadableCost)
            }
            else -> {
                // unknown category: no title or description, default button text
                titleView.text = null
                descriptionView.text = null
                // Here the template comes from the love-tester action string resource, bound to
                // the button, rather than from a confirmation pattern.
                spinButton.text = Phrase.from(spinButton, R.string.sns_love_tester_info_action)
                    .put("image", costWithIcon)
                    .put("cost", humanReadableCost)
                    .format()

            }
        }

        // wheel options
        mysteryGift.giftOptions?.let {
            // Options are shown in ascending order. When giftOptions is null, the adapter keeps
            // whatever items it already had.
            mysteryWheelAdapter.setItems(it.optionsAsList.sortedBy { option -> option.order })
        }
    }

    /**
     * Phrase throws if the pattern lacks a key that is put or has a key left unset. The pattern,
     * including button text from productConfirmation, must therefore use exactly the {image} and
     * {cost} placeholders.
     */
    private fun setSpinButtonText(pattern: String, image: CharSequence, cost: String) {
        spinButton.text = Phrase.from(pattern)
            .put("image", image)
            .put("cost", cost)
            .format()
    }
}
