/*
 * Shows a dialog listing the gifts a mystery wheel can award, with a drop rate for each.
 * createInstance stores the gift source and id as arguments. After the view is created, those
 * arguments are passed to the injected view model, whose gift options stream fills the list
 * adapter. The OK button closes the dialog.
 */
package io.wondrous.sns.mysterywheel

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject

class MysteryWheelDropRateDialog : SnsDialogFragment() {

    companion object {
        const val ARG_MYSTERY_GIFT_SOURCE = "MysteryWheelDropRateDialog.ARG_MYSTERY_GIFT_SOURCE"
        const val ARG_MYSTERY_GIFT_ID = "MysteryWheelDropRateDialog.ARG_MYSTERY_GIFT_ID"

        @JvmStatic
        fun createInstance(source: GiftSource, mysteryGiftId: String): MysteryWheelDropRateDialog {
            return MysteryWheelDropRateDialog()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putSerializable(ARG_MYSTERY_GIFT_SOURCE, source)
                            putString(ARG_MYSTERY_GIFT_ID, mysteryGiftId)
                        }
                }
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val dropRateAdapter = MysteryWheelDropRateAdapter()

    private lateinit var recyclerView: RecyclerView

    lateinit var viewModel: MysteryWheelDropRateViewModel

    /**
     * Injection runs before super.onAttach, so factory is set before it is used. The provider is
     * scoped to this fragment, so the same view model instance is returned for as long as that
     * scope lives.
     */
    override fun onAttach(context: Context) {
        snsComponent().inject(this)
        super.onAttach(context)
        viewModel = ViewModelProviders.of(this, factory)[MysteryWheelDropRateViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar so that only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_mystery_wheel_drop_rate, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It sets the window attributes to full width and content height and
        // gives the window a transparent background.
        dialog?.window?.let {
            val params: WindowManager.LayoutParams = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.sns_mystery_wheel_drop_rate_rv).apply {
            adapter = dropRateAdapter
        }
        view.findViewById<Button>(R.id.sns_mystery_wheel_drop_rate_ok_btn).setOnClickListener {
            // Allowing state loss lets a tap close the dialog even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        // The subscription starts before the id is pushed. Because the view model replays its
        // latest id, that order loses no value.
        observe(viewModel.giftOptions, block = {
            dropRateAdapter.setItems(it)
        })
        // Reads back the two values that createInstance wrote. A missing id throws on the !!, and
        // a missing or wrongly typed source fails the cast.
        arguments?.let {
            viewModel.setMysteryGiftId(it.getSerializable(ARG_MYSTERY_GIFT_SOURCE) as GiftSource, it.getString(ARG_MYSTERY_GIFT_ID)!!)
        }
    }
}
