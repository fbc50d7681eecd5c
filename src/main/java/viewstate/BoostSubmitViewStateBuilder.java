package viewstate;

import android.view.View;

/**
 * Collects the views and options of a {@link BoostSubmitViewState}; what is left unset stays null.
 */
public class BoostSubmitViewStateBuilder {
    public View contentView;
    public View emptyView;
    public View loadingView;
    public View errorView;

    public BoostBuyOption contentOption;
    public BoostBuyOption emptyOption;
    public BoostBuyOption errorOption;
}
