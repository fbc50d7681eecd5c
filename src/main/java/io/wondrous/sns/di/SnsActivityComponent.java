/*
 * Dagger subcomponent for one FragmentActivity: its builder binds the activity instance, which the
 * subcomponent returns and which the Bouncers and Lbah child components it exposes can also see.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.bouncers.di.Bouncers;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface SnsActivityComponent {
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        SnsActivityComponent.Builder activity(FragmentActivity activity);

        SnsActivityComponent build();
    }

    FragmentActivity activity();
    Bouncers.Component bouncersComponent();
    LbahComponent lbahComponent();
}
