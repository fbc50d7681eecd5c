package io.wondrous.sns.profile.modular.modules.info;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.profile.view.tag.SnsProfileToTagConverter;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Both methods delegate to SnsProfileBasicInfoModule and return the module's result after passing
 * it to Preconditions.checkNotNullFromProvides.
 */
public abstract class InfoModuleProviders implements Factory {

    public static SnsProfileBasicInfoViewModel createViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileBasicInfoViewModel vm = SnsProfileBasicInfoModule.providesViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }

    /**
     * The fragment and formattersComponent go straight to the module. This method adds only the
     * Preconditions.checkNotNullFromProvides call.
     */
    public static SnsProfileToTagConverter createTagConverter(Fragment fragment,
        SnsProfileFormattersComponent formattersComponent) {

        SnsProfileToTagConverter vm = SnsProfileBasicInfoModule.providesTagConverter(fragment, formattersComponent);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
