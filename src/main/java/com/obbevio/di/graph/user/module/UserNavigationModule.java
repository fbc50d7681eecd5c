/*
 * Dagger module that builds a Navigator from the current FragmentActivity and exposes it under
 * three narrower navigator types. Each of the three interface bindings returns the Navigator it is
 * given and creates none of its own.
 */
package com.obbevio.di.graph.user.module;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.navigation.ConversationsNavigator;
import com.obbevio.navigation.Navigator;
import com.obbevio.navigation.StreamPlayNavigator;
import com.obbevio.navigation.StreamPublishNavigator;

import dagger.Module;
import dagger.Provides;

/**
 * The activity's Navigator, and the same object under each navigator interface it implements.
 */
@Module
public class UserNavigationModule {

  @Provides
  public static Navigator provideNavigator(FragmentActivity activity) {
    return new Navigator(activity);
  }

  @Provides
  public static StreamPublishNavigator provideStreamPublishNavigator(Navigator navigator) {
    // This compiles only while Navigator implements StreamPublishNavigator; the same holds for the
    // two methods below and their interfaces.
    return navigator;
  }

  @Provides
  public static StreamPlayNavigator provideStreamPlayNavigator(Navigator navigator) {
    return navigator;
  }

  @Provides
  public static ConversationsNavigator provideConversationsNavigator(Navigator navigator) {
    return navigator;
  }
}
