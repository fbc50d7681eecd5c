/*
 * Loading this class sets VERSION to 0 and installs one new hub as SessionHubBase.instance. Each
 * hub owns its own event registry and event logger, and can be registered as an Observer.
 */
package app.ads;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public final class AdSessionHub extends SessionHubBase implements Observer {
   public static final int VERSION;
   public final EventLogger logger;
   public final EventRegistry eventRegistry;
   public boolean initialized;

   static {
      VERSION = 0;
      SessionHubBase.instance = new AdSessionHub();
   }

   public AdSessionHub() {
      new HashMap();
      this.eventRegistry = new EventRegistry();
      this.logger = new EventLogger();
   }

   @Override
   public final void update(Observable observable, Object value) {
      AppLogger state = AppState.instance;
   }
}
