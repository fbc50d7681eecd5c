/*
 * Shows a dialog listing drop-rate rows from a view model that the subclass supplies. Once the
 * layout is inflated, onViewCreated wires the pieces: the recycler adapter takes the view model's
 * items, the OK button dismisses the dialog, and a product error shows a generic toast and
 * dismisses it. The view model is fetched lazily through requireVideModel, so it is first resolved
 * in onViewCreated rather than at construction.
 */
package io.wondrous.sns.droprate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.androidx.lifecycle.observe
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.theme.material.SnsMaterialDialogFragment
import sns.core.R

abstract class AbsDropRateDialogFragment<V : AbsDropRateViewModel> : SnsMaterialDialogFragment() {

    /**
     * Resolved once, on first access, which happens in onViewCreated after the fragment is
     * attached.
     */
    private val viewModel: V by lazy { requireVideModel() }
    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_drop_rate, container, false)

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog exists by onStart: it fills the width and
        // wraps its content in height.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dropRateAdapter = DropRateAdapter()

        view.findViewById<RecyclerView>(R.id.sns_drop_rate_rv).adapter = dropRateAdapter
        // The state-loss variant avoids an IllegalStateException if the tap lands after the
        // fragment's state has been saved.
        view.findViewById<View>(R.id.sns_drop_rate_ok_btn).setOnClickListener { dismissAllowingStateLoss() }

        titleView = view.findViewById(R.id.sns_drop_rate_title)

        viewModel.items.observe(viewLifecycleOwner, dropRateAdapter::setItems)
        viewModel.productError.observe(viewLifecycleOwner) {
            toast(sns.common.ui.R.string.sns_errors_generic_default_try_again, Toast.LENGTH_LONG)
            dismiss()
        }
    }

    abstract fun requireVideModel(): V
}
