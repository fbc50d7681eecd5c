/*
 * Gets the panel fragment's theme and upsell view model from the progress panel subcomponent of
 * the VIP fragment component.
 */
package sns.vip.progress.panel

import android.content.Context
import androidx.fragment.app.Fragment
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import sns.vip.VipComponent
import sns.vip.upsell.VipUpsellViewModel

/**
 * The VIP progress panel; injection runs in onAttach.
 */
class VipProgressPanelFragment : Fragment(), SnsInjectable<VipProgressPanelFragment> {

    @Inject
    @JvmField
    internal var internalTheme: SnsTheme? = null

    @Inject
    @JvmField
    internal var viewModel: VipUpsellViewModel? = null

    override var injector: Injector<VipProgressPanelFragment> = Injector {
        // requireContext needs the fragment to have a context, so this injector only works from
        // onAttach onward.
        VipComponent.requireFragmentComponent(this, requireContext())
            .progressPanel().inject(it)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // step reads them.
        injector.inject(this)
        super.onAttach(context)
    }
}
