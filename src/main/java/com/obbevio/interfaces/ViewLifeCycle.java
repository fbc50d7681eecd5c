package com.obbevio.interfaces;

/**
 * A part of a screen that follows its host's view: set up when the view is created and released
 * when it is destroyed.
 */
public interface ViewLifeCycle {
    void onCreateView();

    void onDestroyView();
}
