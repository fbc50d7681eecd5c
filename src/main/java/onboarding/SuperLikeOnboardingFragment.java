/*
 * Shows the superlike onboarding layout. onCreate injects the fragment's dependencies from the
 * fragment-local component, and onCreateView inflates the layout. onViewCreated sets a click
 * listener on the root, sets the image and posts a runnable that receives the fragment and the
 * view.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.graph.module.DependencyModule;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.ComponentFragment;
import com.obbevio.fragment.FragmentInjector;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.VipSync;

import javax.inject.Provider;

import components.ApplicationComponent;

import dependencies.ScopedComponent;

import tasks.DispatchingRunnable;

/**
 * Onboarding screen for superlike.
 */
public class SuperLikeOnboardingFragment extends ComponentFragment {
    /**
     * Assigned in the static block, so it is not a constant expression and cannot serve as a
     * switch case label.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fragment-local component must be a ScopedComponent whose fifth value is a Provider
        // of CasprAdapter and whose first value is an ApplicationComponent; otherwise the casts
        // throw ClassCastException. Every injection runs before super.onCreate, so the fields are
        // already set when the superclass's onCreate runs.
        ScopedComponent component = (ScopedComponent) fragmentLocalComponent();
        FragmentInjector.injectCasprAdapter(this, (CasprAdapter) ((Provider) component.fifth).get());
        ApplicationComponent applicationComponent = (ApplicationComponent) component.first;
        FragmentInjector.injectNetworkManager(this,
            (NetworkManager) applicationComponent.networkManagerProvider.get());
        FragmentInjector.injectExperimentsManager(this,
            (ExperimentsManager) applicationComponent.experimentsManagerProvider.get());
        FragmentInjector.injectAnalyticsManager(this,
            (AnalyticsManager) applicationComponent.analyticsManagerProvider.get());
        FragmentInjector.injectVipSync(this, (VipSync) applicationComponent.vipSyncProvider.get());
        FragmentInjector.injectComponentDependency(this,
            ApplicationComponent.componentDependency(applicationComponent));
        FragmentInjector.injectRxScheduler(this, (RxScheduler) applicationComponent.rxSchedulerProvider.get());
        FragmentInjector.injectModuleDependency(this, DependencyModule.provideDependency());
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout parameters and the
        // fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.meetme_superlike_onboarding_layout, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener sits on the root view, so taps on children that do not handle clicks
        // themselves also reach it.
        view.setOnClickListener(new androidx.navigation.b_2(this, 27));

        // The layout must contain this id; if findViewById returns null, setImageResource throws
        // NullPointerException.
        final ImageView super_like_image_view = view.findViewById(R.id.onboarding_superlike_image_view);
        super_like_image_view.setImageResource(R.drawable.bg_superlike_onboarding_circleonly_cutoff);

        post(new DispatchingRunnable(25, this, view));

    }
}
