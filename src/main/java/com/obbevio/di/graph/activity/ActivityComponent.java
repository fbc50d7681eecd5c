/*
 * Dagger subcomponent for one activity under the activity scope: it injects the cash rewards
 * screen and hands out builders for the local and fragment subcomponents beneath it.
 */
package com.obbevio.di.graph.activity;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.di.graph.activity.fragment.FragmentComponent;
import com.obbevio.di.scope.ActivityScope;
import com.obbevio.sns.rewards.CashRewardsActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = { ActivityModule.class })
public interface ActivityComponent {
    void inject(CashRewardsActivity target);

    ActivityLocalComponent.Builder localComponentBuilder();

    FragmentComponent.Builder fragmentComponentBuilder();

    FragmentActivity activity();

    @Subcomponent.Builder
    interface Builder {
        /**
         * Binds the given activity into this graph, so activity() and every child component can
         * ask for it.
         */
        @BindsInstance
        Builder activity(FragmentActivity activity);

        ActivityComponent build();
    }
}
