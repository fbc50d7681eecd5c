/*
 * Builds the main, note, group name and emoji settings view models from a Fragment and a
 * ViewModelAssistedFactory. All four methods take the same path: the matching provider creates the
 * instance, the null check runs, and that same reference is returned. Nothing is stored between
 * calls, so the methods need no particular order. The class is abstract, and only its static
 * methods are shown.
 */
package sns.live.subs.settings;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import sns.live.subs.settings.emoji.SubsSettingsEditEmojiViewModel;
import sns.live.subs.settings.groupname.SubsSettingsEditGroupNameViewModel;
import sns.live.subs.settings.note.SubsSettingsEditNoteViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static creators for the subscription settings view models. Each one delegates to
 * StreamerSubSettingsModule and passes the result through Preconditions.checkNotNull before
 * returning it.
 */
public abstract class SubsSettingsViewModelFactory implements Factory {

    /**
     * Forwards the fragment and factory unchanged. The other three creators repeat this shape with
     * their own provider.
     */
    public static StreamerSubSettingsViewModel createViewModel(
        Fragment fragment,
        ViewModelAssistedFactory factory
    ) {
        StreamerSubSettingsViewModel ViewModel = StreamerSubSettingsModule.providesViewModel(fragment, factory);
        // Dagger's Preconditions.checkNotNull throws NullPointerException when the provider
        // returns null, so a caller never receives null. Its return value is ignored because the
        // local already holds the same reference.
        Preconditions.checkNotNull(ViewModel);
        return ViewModel;
    }

    public static SubsSettingsEditNoteViewModel createNoteViewModel(
        Fragment fragment,
        ViewModelAssistedFactory factory
    ) {
        SubsSettingsEditNoteViewModel ViewModel = StreamerSubSettingsModule.providesNoteViewModel(fragment, factory);
        Preconditions.checkNotNull(ViewModel);
        return ViewModel;
    }

    public static SubsSettingsEditGroupNameViewModel createGroupNameViewModel(
        Fragment fragment,
        ViewModelAssistedFactory factory
    ) {
        SubsSettingsEditGroupNameViewModel ViewModel = StreamerSubSettingsModule.providesGroupNameViewModel(fragment, factory);
        Preconditions.checkNotNull(ViewModel);
        return ViewModel;
    }

    public static SubsSettingsEditEmojiViewModel createEmojiViewModel(
        Fragment fragment,
        ViewModelAssistedFactory factory
    ) {
        SubsSettingsEditEmojiViewModel ViewModel = StreamerSubSettingsModule.providesEmojiViewModel(fragment, factory);
        Preconditions.checkNotNull(ViewModel);
        return ViewModel;
    }

}
