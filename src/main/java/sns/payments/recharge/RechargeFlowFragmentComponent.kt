package sns.payments.recharge

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Injector of one recharge fragment, bound to that fragment instance.
 */
@Subcomponent
interface RechargeFlowFragmentComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance fragment: Fragment): RechargeFlowFragmentComponent
    }

    fun inject(fragment: RechargeFlowFragment)

    fun inject(dependencies: RechargeFlowFragmentAbs.Dependencies)
}
