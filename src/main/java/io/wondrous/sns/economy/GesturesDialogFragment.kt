package io.wondrous.sns.economy

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.meetme.util.android.FragmentResults
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import kotlin.jvm.JvmStatic

/**
 * Menu of the gesture effects a broadcaster can use, shown from the broadcast's effects. Each pick
 * or removal goes to the target under its request code as the unlockables menu sends them: the
 * product id (null when taken off), the "gestures" source and the gesture as the type.
 */
class GesturesDialogFragment : SnsDialogDaggerFragment<GesturesDialogFragment>() {

    lateinit var viewModel: GesturesViewModel

    override fun createInjector(): Injector<GesturesDialogFragment> =
        SnsInjector { (snsComponent() as SnsLiveComponent).inject(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selection.observe(this) { selection ->
            val data = Intent()
                .putExtra(UnlockablesDialogFragment.EXTRA_SELECTED_PRODUCT_ID, selection.productId)
                .putExtra(UnlockablesDialogFragment.EXTRA_SOURCE, GesturesViewModel.CATALOG)
                .putExtra(UnlockablesDialogFragment.EXTRA_TYPE, selection.type.name)
            FragmentResults.deliverResult(data, this, Activity.RESULT_OK)
        }
        if (savedInstanceState == null) {
            viewModel.loadGestures()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = ListView(requireContext()).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_multiple_choice)
        list.adapter = adapter
        var gestures = emptyList<GestureProduct>()
        // Rows and checks follow the model: one row per gesture product, checked while picked.
        fun showChecks() {
            val selected = viewModel.selectedIds.value.orEmpty()
            gestures.forEachIndexed { i, product -> list.setItemChecked(i, product.id in selected) }
        }
        viewModel.gestures.observe(this) { products ->
            gestures = products
            adapter.clear()
            adapter.addAll(products.map { getString(R.string.sns_gestures_item, it.type.name.lowercase().replaceFirstChar(Char::uppercase), it.productSku) })
            showChecks()
        }
        viewModel.selectedIds.observe(this) { showChecks() }
        list.setOnItemClickListener { _, _, position, _ ->
            showChecks()
            viewModel.onGestureClicked(gestures[position])
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.sns_gestures_title)
            .setView(list)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GesturesDialogFragment()
    }
}
