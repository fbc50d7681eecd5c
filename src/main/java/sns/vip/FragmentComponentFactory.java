/*
 * Builds a per-fragment VIP subcomponent: each create call pairs the given fragment with the one
 * shared VipComponentImpl in a new FragmentComponentImpl.
 */
package sns.vip;

import androidx.fragment.app.Fragment;

public final class FragmentComponentFactory implements VipComponent.FragmentComponent.Factory {
    public final VipComponentImpl component;

    public FragmentComponentFactory(VipComponentImpl component) {
        this.component = component;
    }

    @Override // sns.vip.VipComponent.FragmentComponent.Factory
    public VipComponent.FragmentComponent create(Fragment fragment) {
        // Calling getClass throws NullPointerException for a null fragment, so a bad argument
        // fails here instead of later.
        fragment.getClass();
        return new FragmentComponentImpl(this.component, fragment);
    }
}
