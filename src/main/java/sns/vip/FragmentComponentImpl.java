/*
 * Acts as the per-fragment scope of the VIP graph. It holds one fragment and the shared
 * VipComponentImpl, and hands out the screen subcomponents for notification, progress panel,
 * settings and upsell. Every accessor builds a fresh subcomponent on each call and passes it both
 * the root component and this fragment component. Nothing is cached here, and each subcomponent
 * can reach the shared dependencies as well as this fragment.
 */
package sns.vip;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.di.SnsFragmentComponentImpl;

import sns.vip.notification.VipNotificationComponent;
import sns.vip.progress.VipProgressPanelComponent;
import sns.vip.settings.VipSettingsComponent;
import sns.vip.upsell.VipUpsellComponent;

public final class FragmentComponentImpl implements VipComponent.FragmentComponent {
    public final Fragment fragment;
    public dagger.internal.InstanceFactory fragmentHolder;
    public final VipComponentImpl component;
    /**
     * Alias of this, which the accessors hand to subcomponents as their parent fragment component.
     */
    public final FragmentComponentImpl selfComponent = this;

    public FragmentComponentImpl(VipComponentImpl component, Fragment fragment) {
        this.component = component;
        this.fragment = fragment;
        // Wraps the fragment as a Dagger factory; InstanceFactory.create rejects a null instance,
        // so construction also fails on a null fragment.
        this.fragmentHolder = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipNotificationComponent notification() {
        return new NotificationComponentImpl(this.component, this.selfComponent);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipProgressPanelComponent progressPanel() {
        // The two-argument SnsFragmentComponentImpl constructor backs the progress panel. The
        // upsell accessor below reuses the same class through its three-argument constructor, with
        // a trailing null.
        return new SnsFragmentComponentImpl(this.component, this.selfComponent);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipSettingsComponent settings() {
        return new SettingsComponentImpl(this.component, this.selfComponent);
    }

    @Override // sns.vip.VipComponent.FragmentComponent
    public VipUpsellComponent upsell() {
        return new SnsFragmentComponentImpl(this.component, this.selfComponent, null);
    }

    /**
     * The VIP notification screen's subcomponent, bound to the shared VIP component and to the
     * fragment component that handed it out.
     */
    public static final class NotificationComponentImpl implements VipNotificationComponent {
        public final VipComponentImpl component;
        public final FragmentComponentImpl fragmentComponent;

        public NotificationComponentImpl(VipComponentImpl component, FragmentComponentImpl fragmentComponent) {
            this.component = component;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * The VIP settings screen's subcomponent, bound like the notification one.
     */
    public static final class SettingsComponentImpl implements VipSettingsComponent {
        public final VipComponentImpl component;
        public final FragmentComponentImpl fragmentComponent;

        public SettingsComponentImpl(VipComponentImpl component, FragmentComponentImpl fragmentComponent) {
            this.component = component;
            this.fragmentComponent = fragmentComponent;
        }
    }
}
