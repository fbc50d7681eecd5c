package multistate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state (empty or error) of a {@link MultiStateView}: a generic layout and a specific one,
 * inflated into the container when first shown.
 */
public final class StateLayout {
    public final MultiStateView owner;
    public final ViewGroup container;
    public final int genericLayoutId;
    public final int specificLayoutId;
    public View stateView;
    public int shownKind = -1;

    public StateLayout(MultiStateView owner, ViewGroup container, int genericLayoutId, int specificLayoutId) {
        this.owner = owner;
        this.container = container;
        this.genericLayoutId = genericLayoutId;
        this.specificLayoutId = specificLayoutId;
    }

    /**
     * Shows the layout of the given kind (0 generic, 1 specific), inflating it in place of the
     * state's other layout when that one was shown.
     */
    public void showLayout(int kind, int layoutId) {
        if (stateView == null || shownKind != kind) {
            if (stateView != null) {
                container.removeView(stateView);
            }
            stateView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
            container.addView(stateView);
            shownKind = kind;
        }
        stateView.setVisibility(View.VISIBLE);
    }
}
