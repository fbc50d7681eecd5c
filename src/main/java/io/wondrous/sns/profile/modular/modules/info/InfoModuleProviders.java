package io.wondrous.sns.profile.modular.modules.info;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.profile.view.tag.SnsProfileToTagConverter;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

import vv.c_2;
import vv.g;

/**
 * Both methods delegate to SnsProfileBasicInfoModule and return the module's result after passing
 * it to g.c.
 */
public abstract class InfoModuleProviders implements c_2 {

    public static SnsProfileBasicInfoViewModel createViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileBasicInfoViewModel vm = SnsProfileBasicInfoModule.providesViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }

    /**
     * The fragment and formattersComponent go straight to the module. This method adds only the
     * g.c call.
     */
    public static SnsProfileToTagConverter createTagConverter(Fragment fragment,
        SnsProfileFormattersComponent formattersComponent) {

        SnsProfileToTagConverter vm = SnsProfileBasicInfoModule.providesTagConverter(fragment, formattersComponent);
        g.c(vm);
        return vm;
    }
}
