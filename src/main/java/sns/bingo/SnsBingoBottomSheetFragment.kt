/*
 * Shows a bottom sheet dialog that hosts the bingo fragment in its container. On attach it asks
 * the bingo component registered with the service locator for a fragment component and injects
 * itself. After its view is created, it adds a new SnsBingoFragment into that container.
 */
package sns.bingo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment
import javax.inject.Inject
import kotlin.jvm.JvmField

class SnsBingoBottomSheetFragment : SnsMaterialBottomSheetDialogFragment() {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    override fun getSnsTheme() = injectedTheme

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the theme and image loader are already set when
        // the base attach logic runs.
        SnsBingoComponent.requireFragmentComponent(this, context)
            .bottomSheetComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_bingo_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentBuilder(context).run {
            fromFragment(this@SnsBingoBottomSheetFragment)
            fragment = SnsBingoFragment.newInstance()
            addFragment<SnsBingoFragment>(R.id.sns_bingo_bottom_sheet_container)
        }
    }

    companion object {

        private const val TAG = "tag:SnsBingoBottomSheetFragment"

        /**
         * Each call creates a new sheet and shows it under the same fixed tag.
         */
        fun show(fm: FragmentManager) {
            SnsBingoBottomSheetFragment().show(fm, TAG)
        }
    }
}
