/*
 * Holds the application-wide Dagger component, created lazily on first access by the subclass's
 * createApplicationComponent. It also offers static helpers that find the user-scoped activity
 * component for a view or an activity. A user component is produced only when the authentication
 * manager reports a non-empty user id.
 */
package com.obbevio.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.di.graph.ApplicationComponent;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.activity.ActivityUserComponent;
import com.obbevio.home.HomeActivity;

public abstract class Dagger2Base<A extends ApplicationComponent> {
  /**
   * Holds the canonical name of the Dagger2 subclass, not of this base type.
   */
  public static final String canonicalName = Dagger2.class.getCanonicalName();

  public final Application application;

  /**
   * Stays null until getAppComponent first runs, then holds the cached component.
   */
  @Nullable
  public A appComponent;

  public Dagger2Base(Application application) {
    this.application = application;
  }

  public interface Provider {
    <T extends Dagger2Base> T provideDagger2();
  }

  // Walks the context wrappers of the view up to its hosting activity.
  public static ActivityUserComponent viewUserComponent(View view) {
    Context context = view.getContext();
    Activity activity = null;

    // Unwraps nested ContextWrappers one level at a time. The loop stops at the first Activity or
    // at a non-wrapper context, in which case activity stays null.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        activity = (Activity) context;
        break;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }

    return activityUserComponent(activity);
  }

  public static ActivityUserComponent activityUserComponent(Activity activity) {
    if (activity instanceof HomeActivity) {
      return ((HomeActivity)activity).activityUserComponent();
    } else {
      // Any activity other than a HomeActivity must be a TaggedAuthActivity, or this cast throws a
      // ClassCastException.
      return ((TaggedAuthActivity)activity).activityUserComponent();
    }
  }

  public A getAppComponent() {
    // The first call builds the component and later calls return the same instance.
    if (appComponent == null) {
      appComponent = createApplicationComponent();
    }
    return appComponent;
  }

  @Nullable
  public UserComponent currentUserComponent() {
    String userId = getAppComponent().authManager().getUserId();

    // A null and an empty user id both mean there is no signed-in user and give null. Any other id
    // is handed to createUserComponent.
    if (TextUtils.isEmpty(userId)) {
      return null;
    } else {
      return createUserComponent(userId);
    }
  }

  public abstract UserComponent createUserComponent(String userId);

  public abstract A createApplicationComponent();
}
