package viewstate;

import android.view.View;

import com.obbevio.view.loading.LoadingViewState;

/**
 * The content, empty, loading and error states of the boost purchase buttons; a mode whose option
 * is null uses the default.
 */
public class BoostSubmitViewState extends LoadingViewState {

    public BoostSubmitViewState(
            View contentView, BoostBuyOption contentOption,
            View emptyView, BoostBuyOption emptyOption,
            View loadingView, BoostBuyOption loadingOption,
            View errorView, BoostBuyOption errorOption) {
        super(contentView, contentOption, emptyView, emptyOption, loadingView, loadingOption, errorView, errorOption);
    }
}
