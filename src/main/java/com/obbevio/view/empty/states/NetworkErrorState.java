package com.obbevio.view.empty.states;

import com.obbevio.R;
import com.obbevio.view.empty.EmptyView3;

/**
 * The network error texts of an error view: title, message and a try-again button.
 */
public class NetworkErrorState {

    public void apply(EmptyView3 view) {
        view.setTitle(R.string.error_network_title);
        view.setSubtitle(R.string.error_network_message);
        view.setAction(R.string.try_again);
    }

    public void applyTo(EmptyView3 view) {
        apply(view);
    }
}
