package com.obbevio.home.navigation;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obbevio.view.KeyboardListenerLinearLayout;

/**
 * Shows the home bottom navigation only while the keyboard is hidden and no screen is pushed over
 * the home item in the content container: the content manager pushes those screens on the
 * container's back stack, so the stack is empty while the home item shows.
 * It listens while its lifecycle is started.
 */
public class BottomNavigationUpdateVisibilityObserver implements DefaultLifecycleObserver,
        KeyboardListenerLinearLayout.KeyboardChangeListener, FragmentManager.OnBackStackChangedListener {

    public final HomeBottomNavigationView bottomNavigation;
    public final KeyboardListenerLinearLayout keyboardTracker;
    public final FragmentManager fragmentManager;

    public boolean keyboardShown;

    public BottomNavigationUpdateVisibilityObserver(HomeBottomNavigationView bottomNavigation,
            View keyboardTracker, FragmentManager fragmentManager, @IdRes int containerId) {
        this.bottomNavigation = bottomNavigation;
        this.keyboardTracker = (KeyboardListenerLinearLayout) keyboardTracker;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        keyboardTracker.listeners.add(this);
        fragmentManager.addOnBackStackChangedListener(this);
        updateVisibility();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        keyboardTracker.listeners.remove(this);
        fragmentManager.removeOnBackStackChangedListener(this);
    }

    @Override
    public void onKeyboardShow() {
        keyboardShown = true;
        updateVisibility();
    }

    @Override
    public void onKeyboardHide() {
        keyboardShown = false;
        updateVisibility();
    }

    @Override
    public void onBackStackChanged() {
        updateVisibility();
    }

    public void updateVisibility() {
        boolean homeItemShown = fragmentManager.getBackStackEntryCount() == 0;
        bottomNavigation.setVisibility(!keyboardShown && homeItemShown ? View.VISIBLE : View.GONE);
    }
}
