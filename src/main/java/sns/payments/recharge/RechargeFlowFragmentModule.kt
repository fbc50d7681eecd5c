/*
 * A Dagger module for the recharge flow fragment that supplies its view model through the assisted
 * factory, plus a feature theme.
 */
package sns.payments.recharge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.economy.RechargeViewModel
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

@Module
internal object RechargeFlowFragmentModule {

    /**
     * Scoped to the fragment, so every injection into it gets the same RechargeViewModel
     * instance.
     */
    @ViewModel
    @Provides
    fun providesRechargeConfigViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): RechargeViewModel =
        ViewModelProvider(fragment, factory).get(RechargeViewModel::class.java)

    /**
     * The method is unscoped, so Dagger builds a new SnsFeatureTheme for every injection.
     */
    @Provides
    fun providesTheme(): SnsTheme = SnsFeatureTheme(
        R.attr.snsRechargeMenuTheme,
        R.style.Sns_RechargeMenu_Overlay_Vpaas
    )
}
