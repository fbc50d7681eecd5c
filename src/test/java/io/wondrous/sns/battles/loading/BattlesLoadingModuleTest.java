/*
 * Checks the scoping in BattlesLoadingModule.providesViewModel. Fragments under a parent that
 * lists BattlesLoadingViewModel in sharedViewModels get that parent's single instance. A fragment
 * with no such parent gets the instance held by the activity.
 */
package io.wondrous.sns.battles.loading;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meetme.util.androidx.lifecycle.SharedViewModelOwner;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattlesLoadingModuleTest {

    /**
     * Lists BattlesLoadingViewModel as shared, which is what lets its child fragments receive one
     * common instance.
     */
    public static class OwnerFragment extends Fragment implements SharedViewModelOwner {
        @Override
        public List<Class<? extends ViewModel>> sharedViewModels() {
            return Collections.singletonList(BattlesLoadingViewModel.class);
        }
    }

    @Test
    public void childrenOfAnOwnerShareItsViewModelAndOthersGetTheActivitys() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OwnerFragment owner = new OwnerFragment();
        Fragment outside = new Fragment();
        // owner and outside are siblings at the activity level, and only owner declares sharing.
        activity.getSupportFragmentManager().beginTransaction().add(owner, "owner").add(outside, "outside").commitNow();
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        // first and second are both children of owner, so both should resolve to owner's instance.
        owner.getChildFragmentManager().beginTransaction().add(first, "first").add(second, "second").commitNow();
        // NewInstanceFactory builds the view model through its no-argument constructor.
        ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();

        BattlesLoadingViewModel shared = BattlesLoadingModule.providesViewModel(first, factory);

        // Two children of the same owner get the identical instance.
        assertSame(shared, BattlesLoadingModule.providesViewModel(second, factory));
        // A fragment outside the owner must not receive the owner's instance.
        assertNotSame(shared, BattlesLoadingModule.providesViewModel(outside, factory));
        // For that outside fragment, the module returns the same object that the activity's own
        // ViewModelProvider holds.
        assertSame(BattlesLoadingModule.providesViewModel(outside, factory), new ViewModelProvider(activity, factory).get(BattlesLoadingViewModel.class));
    }
}
