/*
 * Binds a publisher to one ad session and sends impression and media events for it through
 * WebUtils.callOmidBridge on the session's web view. The static attach and attachMedia factories
 * store the new publisher in the adEvents or mediaEvents slot of the session's events holder. They
 * refuse to fill either slot twice or to attach to a finished session. The send methods check
 * session state and argument ranges first, and throw IllegalStateException or
 * IllegalArgumentException before anything reaches the bridge.
 */
package app.ads;

import media.VolumeProvider;
import network.AdUtils;
import org.json.JSONObject;
import utils.WebUtils;

public final class AdSessionPublisher {
   public final AdSession adSession;

   public AdSessionPublisher(AdSession session) {
      this.adSession = session;
   }

   /**
    * The cast comes before the null check, but casting null succeeds, so a null argument reaches
    * requireNonNull rather than failing at the cast.
    */
   public static AdSessionPublisher attach(AdSessionBase base) {
      AdSession session = (AdSession)base;
      AdUtils.requireNonNull("AdSession is null", base);
      AdSessionEvents events = session.events;
      if (events.adEvents != null) {
         throw new IllegalStateException("AdEvents already exists for AdSession");
      } else if (session.finished) {
         throw new IllegalStateException("AdSession is finished");
      } else {
         AdSessionPublisher publisher = new AdSessionPublisher(session);
         events.adEvents = publisher;
         return publisher;
      }
   }

   /**
    * Media events are allowed only when the config's creativeType is NATIVE and the session has
    * neither started nor finished, so this call must come before the session starts.
    */
   public static AdSessionPublisher attachMedia(AdSessionBase base) {
      AdSession session = (AdSession)base;
      AdUtils.requireNonNull("AdSession is null", base);
      boolean isNative;
      if (CreativeType.NATIVE == session.config.creativeType) {
         isNative = true;
      } else {
         isNative = false;
      }

      if (!isNative) {
         throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
      } else if (session.started) {
         throw new IllegalStateException("AdSession is started");
      } else if (session.finished) {
         throw new IllegalStateException("AdSession is finished");
      } else {
         AdSessionEvents events = session.events;
         if (events.mediaEvents != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
         } else {
            AdSessionPublisher publisher = new AdSessionPublisher(session);
            events.mediaEvents = publisher;
            return publisher;
         }
      }
   }

   /**
    * Impressions need impressionType NATIVE and a live session. An inactive session gets one
    * ensureStarted attempt whose exceptions are dropped. If it is then still not started, or is
    * finished, the method returns without sending and without throwing.
    */
   public final void sendImpression() {
      AdSession session = this.adSession;
      boolean finished = session.finished;
      if (finished) {
         throw new IllegalStateException("AdSession is finished");
      } else {
         boolean check;
         if (CreativeType.NATIVE == session.config.impressionType) {
            check = true;
         } else {
            check = false;
         }

         if (!check) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
         } else {
            if (session.started && !finished) {
               check = true;
            } else {
               check = false;
            }

            if (!check) {
               try {
                  session.ensureStarted();
               } catch (Exception ignored) {
               }
            }

            // The session state is read again after the start attempt instead of reusing the
            // values read above.
            if (session.started && !session.finished) {
               check = true;
            } else {
               check = false;
            }

            if (check) {
               if (session.impressionSent) {
                  throw new IllegalStateException("Impression event can only be sent once");
               }

               WebUtils.callOmidBridge(session.events.getWebView(), "publishImpressionEvent");
               // Set only after the bridge call, so a second call on the same session throws at
               // the check above.
               session.impressionSent = true;
            }

         }
      }
   }

   public final void sendVolumeChange(float volume) {
      // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.5 or -0.1 throws. The device volume
      // is sampled from VolumeProvider at send time.
      if (volume >= 0.0F && volume <= 1.0F) {
         AdSession session = this.adSession;
         AdUtils.checkSessionActive(session);
         JSONObject object = new JSONObject();
         JsonUtils.put(object, "mediaPlayerVolume", volume);
         JsonUtils.put(object, "deviceVolume", VolumeProvider.getInstance().volume);
         WebUtils.callOmidBridge(session.events.getWebView(), "publishMediaEvent", "volumeChange", object);
      } else {
         throw new IllegalArgumentException("Invalid Media volume");
      }
   }

   public final void sendStart(float duration, float volume) {
      // Duration is checked first, so sendStart(0, 2) reports the duration rather than the volume.
      // Volume uses the same inclusive 0 to 1 range as sendVolumeChange.
      if (duration <= 0.0F) {
         throw new IllegalArgumentException("Invalid Media duration");
      } else if (volume >= 0.0F && volume <= 1.0F) {
         AdSession session = this.adSession;
         AdUtils.checkSessionActive(session);
         JSONObject object = new JSONObject();
         JsonUtils.put(object, "duration", duration);
         JsonUtils.put(object, "mediaPlayerVolume", volume);
         JsonUtils.put(object, "deviceVolume", VolumeProvider.getInstance().volume);
         WebUtils.callOmidBridge(session.events.getWebView(), "publishMediaEvent", "start", object);
      } else {
         throw new IllegalArgumentException("Invalid Media volume");
      }
   }
}
