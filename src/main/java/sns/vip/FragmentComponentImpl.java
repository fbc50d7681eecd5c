package sns.vip;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.r_2;

import io.adjoe.protection.n0_2;
import io.wondrous.sns.di.SnsFragmentComponentImpl;

import sns.vip.notification.VipNotificationComponent;
import sns.vip.progress.VipProgressPanelComponent;
import sns.vip.settings.VipSettingsComponent;
import sns.vip.upsell.VipUpsellComponent;

/**
 * Per-fragment component. Nothing is cached: each accessor returns a new child object bound to the
 * shared parent component and to this instance.
 */
public final class FragmentComponentImpl implements VipComponent.FragmentComponent {
    public final Fragment fragment;
    public dagger.internal.InstanceFactory fragmentHolder;
    public final VipComponentImpl component;
    public final FragmentComponentImpl selfComponent = this;

    public FragmentComponentImpl(VipComponentImpl component, Fragment fragment) {
        this.component = component;
        this.fragment = fragment;
        this.fragmentHolder = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipNotificationComponent notification() {
        return new n0_2(this.component, this.selfComponent, 0);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipProgressPanelComponent progressPanel() {
        FragmentComponentImpl fragmentComponentImpl = this.selfComponent;
        return new SnsFragmentComponentImpl(this.component, fragmentComponentImpl);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipSettingsComponent settings() {
        return new r_2(this.component, this.selfComponent, 0);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipUpsellComponent upsell() {
        return new SnsFragmentComponentImpl(this.component, this.selfComponent, null);
    }
}
