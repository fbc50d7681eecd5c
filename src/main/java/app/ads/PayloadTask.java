/*
 * Abstract base task holding a set of ids, a JSON payload and a timestamp.
 */
package app.ads;

import app.sticker.ServiceDispatcher;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class PayloadTask extends BaseTask {
   public final HashSet ids;
   public final JSONObject payload;
   public final long timestamp;

   public PayloadTask(ServiceDispatcher dispatcher, HashSet ids, JSONObject payload, long timestamp) {
      super(dispatcher);
      // The set is copied so later changes to the caller's set don't reach the task; the payload
      // is kept by reference.
      this.ids = new HashSet(ids);
      this.payload = payload;
      this.timestamp = timestamp;
   }
}
