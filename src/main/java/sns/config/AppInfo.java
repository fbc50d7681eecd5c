/*
 * Answers the AppDefinition questions with fixed business id, app id and version strings, and
 * reads the app name from string resources.
 */
package sns.config;

import android.content.Context;

import com.obbevio.R;

import io.wondrous.sns.data.model.AppDefinition;

import javax.inject.Inject;

public final class AppInfo implements AppDefinition {

  public final Context context;

  @Inject
  public AppInfo(Context context) {
    // Keeping the application context instead of the caller's keeps this injected object from
    // holding on to an Activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public String getBusinessId() {
    return "ifwe";
  }

  @Override
  public String getAppId() {
    return "YOUR_APP_ID";
  }

  @Override
  public String getAppVersion() {
    return "9.80.0";
  }

  @Override
  public String getAppName() {
    return this.context.getString(R.string.app_name);
  }
}
