package component;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsComponent;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsFragment;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsModule;

/**
 * Injects the Next Guest settings sheet from the app component and the fragment's component.
 */
public final class NextGuestSettingsComponentImpl implements NextGuestSettingsComponent {

    private final SnsDiComponent appComponent;

    private final SnsFragmentComponentImpl fragmentComponent;

    public NextGuestSettingsComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public void inject(NextGuestSettingsFragment fragment) {
        // The sheet shares the activity's next guest view model, so its saves reach the broadcast.
        fragment.viewModel = NextGuestSettingsModule.INSTANCE.providesViewModel(fragment.requireActivity(),
                new ViewModelAssistedFactory(appComponent.nextGuestViewModelFactory));
    }
}
