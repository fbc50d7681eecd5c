package sns.broadcast;

import android.app.Application;

/**
 * The application-wide settings handed to the push handler; built once per application.
 */
public final class AppSettings {

  public final Application application;

  public AppSettings(Application application) {
    this.application = application;
  }
}
