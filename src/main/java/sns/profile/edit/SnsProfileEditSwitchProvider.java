/*
 * Serves one of two profile-edit objects from a pair of providers chosen by an integer selector: 0
 * builds a module adapter through SnsProfileEditModule.moduleAdapter, and any other value creates
 * a new SnsProfileEditBottomSheetFragment. What each provider must yield changes with the
 * selector, so the caller has to pass them in the order the chosen branch casts them.
 */
package sns.profile.edit;

import androidx.fragment.app.FragmentFactory;

import io.wondrous.sns.theme.SnsTheme;

import java.util.List;

import javax.inject.Provider;

public final class SnsProfileEditSwitchProvider implements dagger.internal.Factory {

    public final int selector;

    public final Provider firstProvider;

    public final Provider secondProvider;

    public SnsProfileEditSwitchProvider(
            Provider firstProvider,
            Provider secondProvider, int selector) {
        this.selector = selector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // module adapter for the list of modules
                SnsProfileEditModuleAdapter adapter = SnsProfileEditModule.INSTANCE.moduleAdapter(
                        (List) firstProvider.get(),
                        (SnsProfileEditModuleAdapter) secondProvider.get());
                // Only the adapter branch checks for null; the bottom sheet is built with new and
                // cannot be null.
                dagger.internal.Preconditions.checkNotNullFromProvides(adapter);
                return adapter;

            default:
                // bottom sheet built from the theme and the fragment factory
                return new SnsProfileEditBottomSheetFragment(
                        (SnsTheme) firstProvider.get(),
                        (FragmentFactory) secondProvider.get());
        }
    }
}
