/*
 * Builds a LoadingViewState with content and loading views but no empty view, all using instant
 * specs, and checks that showLoading hides the content and shows the loading view without failing
 * on the missing empty view.
 */
package com.obbevio.view.loading;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewStateTest {

    @Test
    public void onlyTheRequestedModeStaysShownAndAMissingViewIsSkipped() {
        Context context = RuntimeEnvironment.getApplication();
        LoadingViewState.Builder builder = LoadingViewState.builder();
        builder.contentView = new View(context);
        builder.loadingView = new View(context);
        // The assertions run right after showLoading with no looper idle, so these instant specs
        // must apply visibility at once.
        builder.contentSpec = UiViewSpec.instantSpec;
        builder.loadingSpec = UiViewSpec.instantSpec;
        builder.emptySpec = UiViewSpec.instantSpec;
        LoadingViewState state = builder.build();

        state.showLoading();

        assertEquals(View.GONE, builder.contentView.getVisibility());
        assertEquals(View.VISIBLE, builder.loadingView.getVisibility());
    }
}
