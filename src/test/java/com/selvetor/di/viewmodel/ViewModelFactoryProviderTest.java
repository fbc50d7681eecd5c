/*
 * Checks that the factory built over a map of view model classes to providers returns, for a
 * registered class, the instance that class's provider supplies.
 */
package com.selvetor.di.viewmodel;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;

public class ViewModelFactoryProviderTest {

    public static class SampleViewModel extends ViewModel {
    }

    @Test
    public void mapFactoryCreatesTheViewModelRegisteredForTheClass() {
        SampleViewModel viewModel = new SampleViewModel();
        // The provider returns one fixed instance, so assertSame proves that create went through
        // this map rather than constructing a new view model.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map =
                Collections.singletonMap(SampleViewModel.class, () -> viewModel);

        ViewModelProvider.Factory factory =
                (ViewModelProvider.Factory) new ViewModelFactoryProvider(() -> map, 0).get();

        assertSame(viewModel, factory.create(SampleViewModel.class));
    }
}
