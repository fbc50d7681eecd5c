package io.wondrous.sns.di;

import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.bouncers.BouncersActivity;
import io.wondrous.sns.bouncers.di.Bouncers;
import scope.ActivityModule;

/**
 * The activity graph over the live graph: it holds the activity its builder was given and hands
 * out the activity's subcomponents.
 */
public final class SnsActivityComponentImpl implements SnsActivityComponent {
    /**
     * The parent graph, under the name the activity screens read it by.
     */
    public final SnsDiComponent primary;

    public final FragmentActivity activity;

    public SnsActivityComponentImpl(SnsDiComponent primary, FragmentActivity activity) {
        this.primary = primary;
        this.activity = activity;
    }

    @Override
    public FragmentActivity activity() {
        return activity;
    }

    /**
     * The bouncers screen's activity declares no injected members (its list fragment is injected
     * through its own fragment graph): there is nothing to fill.
     */
    @Override
    public Bouncers.Component bouncersComponent() {
        return new Bouncers.Component() {
            @Override
            public void inject(BouncersActivity activity) {
            }
        };
    }

    /**
     * The broadcast screen's graph, over the live graph and this activity: it fills the live
     * broadcast helper and the viewer fragment.
     */
    @Override
    public LbahComponent lbahComponent() {
        return new LbahComponentImpl(primary, new ActivityModule(activity));
    }

    /**
     * Builds the activity graph for the activity it is given, over the live graph.
     */
    public static final class Builder implements SnsActivityComponent.Builder {
        private final SnsDiComponent parent;
        private FragmentActivity activity;

        public Builder(SnsDiComponent parent) {
            this.parent = parent;
        }

        @Override
        public SnsActivityComponent.Builder activity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public SnsActivityComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
            return new SnsActivityComponentImpl(parent, activity);
        }
    }
}
