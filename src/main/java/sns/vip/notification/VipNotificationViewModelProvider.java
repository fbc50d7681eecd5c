/*
 * Static entry point that builds the notification view model from a fragment and an assisted
 * factory through VipNotificationModule. The class is abstract and holds only this method, and a
 * null result throws NullPointerException.
 */
package sns.vip.notification;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

public abstract class VipNotificationViewModelProvider implements dagger.internal.Factory {
    public static VipNotificationViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        VipNotificationViewModel providesNotificationViewModel = VipNotificationModule.providesNotificationViewModel(fragment, viewModelAssistedFactory);
        dagger.internal.Preconditions.checkNotNullFromProvides(providesNotificationViewModel);
        return providesNotificationViewModel;
    }
}
