/*
 * Singleton that hands out an AndroidNavigationController for an Activity, or for a Fragment
 * through its hosting activity. Every controller it makes shares the one injected SnsAppSpecifics.
 */
package io.wondrous.sns.util.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.SnsAppSpecifics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidNavigationControllerFactory implements NavigationController.Factory {

    public final SnsAppSpecifics snsAppSpecifics;

    @Inject
    public AndroidNavigationControllerFactory(SnsAppSpecifics snsAppSpecifics) {
        this.snsAppSpecifics = snsAppSpecifics;
    }

    /**
     * Creates a new controller on each call; controllers are not cached or reused.
     */
    @Override
    public NavigationController create(Activity activity) {
        return new AndroidNavigationController(activity, snsAppSpecifics);
    }

    @Override
    public NavigationController create(Fragment fragment) {
        // TODO getActivity may return null
        return new AndroidNavigationController(fragment.getActivity(), snsAppSpecifics);
    }

}
