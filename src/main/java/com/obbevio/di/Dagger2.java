/*
 * Release-build access to the injection graph. It finds the shared holder from any Context through
 * its Application, builds the release application component when first needed, and opens per-user
 * components through that component's user factory.
 */
package com.obbevio.di;

import android.app.Application;
import android.content.Context;

import com.obbevio.di.graph.ApplicationComponentRelease;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.user.UserComponent;

public class Dagger2 extends Dagger2Base<ApplicationComponentRelease> {

  public Dagger2(Application application) {
    super(application);
  }

  public static Dagger2 fromContext(Context context) {
    Application application = (Application) context.getApplicationContext();

    // The Application itself must implement Provider. If it does not, no holder can be found and
    // the call fails with a RuntimeException.
    if (application instanceof Provider) {
      return ((Provider)application).provideDagger2();
    } else {
      throw new RuntimeException("Dagger 2 provider is not available");
    }
  }

  @Override
  public UserComponent createUserComponent(String userId) {
    // Delegates to the cached application component, so that component is built on first use if
    // needed.
    return getAppComponent().userFactory().get(userId);
  }

  @Override
  public ApplicationComponentRelease createApplicationComponent() {
    return DaggerApplicationComponentRelease.builder()
        .application(application)
        .build();
  }
}
