package com.obbevio.view.loading;

/**
 * How one state's target view is shown or hidden when the loading state switches modes.
 */
public interface UiSpec<T> {

    void show(T target, boolean show);
}
