/*
 * Callbacks for a component's view being created, attached and detached.
 */
package com.obbevio.lifecycle.callbacks;

public interface ComponentViewLifeCycle {
    void onCreateView();

    void onViewAttached();

    void onViewDetached();
}
