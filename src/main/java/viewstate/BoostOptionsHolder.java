package viewstate;

import com.obbevio.view.loading.LoadingViewState;

/**
 * The options the boost purchase views use.
 */
public final class BoostOptionsHolder {

    /**
     * The loading state's default: a fade.
     */
    public static final BoostBuyOption defaultOption = LoadingViewState.defaultSpec::show;

    private BoostOptionsHolder() { }
}
