/*
 * Background task that turns a JSON payload into a string and pushes it to matching ad sessions as
 * their native view hierarchy. Mode 0 always sends; any other mode skips a payload equal to the
 * dispatcher's last one and stores the new one. onPostExecute passes the string to onResult, which
 * updates each registered session whose id is in the task's set and whose start time is not after
 * the task's timestamp.
 */
package app.ads;

import android.text.TextUtils;

import app.sticker.ServiceDispatcher;
import utils.WebUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class SendTask extends PayloadTask {
    public final int mode;

    public SendTask(ServiceDispatcher context, HashSet<String> ids, JSONObject payload, long time, int mode) {
        super(context, ids, payload, time);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int mode = this.mode;
        JSONObject payload = this.payload;
        switch (mode) {
            case 0:{
                return payload.toString();
            }
            default:{
                ServiceDispatcher context = this.dispatcher;
                // secondary is shared by every task on the same dispatcher; returning null marks
                // the payload as unchanged, and onResult then sends nothing.
                if(JsonUtils.jsonEquals(payload, ((JSONObject)context.secondary))) {
                    return null;
                }

                // The stored payload is replaced on the background thread, before the result
                // reaches onResult.
                context.secondary = payload;
                return payload.toString();
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            default:{
                this.onResult(((String)result));
                return;
            }
        }
    }

    @Override
    public final void onResult(String hierarchy) {
        HashSet ids = this.ids;
        int mode = this.mode;
        long timestamp = this.timestamp;
        switch (mode) {
            case 0:{
                SessionRegistry registry = SessionRegistry.INSTANCE;
                if (registry != null) {
                    // Iterates a read-only view of the registry's live collection, not a copy.
                    for (Object o : Collections.unmodifiableCollection(registry.sessions)) {
                        AdSession session = (AdSession) o;
                        if (ids.contains(session.id)) {
                            AdSessionEvents events = session.events;
                            // Mode 0 sets state 3 and sends at most once per session; a session
                            // already in state 3 is left alone.
                            if (timestamp >= events.startTime) {
                                if (events.state != 3) {
                                    events.state = 3;
                                    WebUtils.callOmidBridge(events.getView(), "setNativeViewHierarchy", hierarchy);
                                }
                            }
                        }
                    }
                }

                // The superclass handler runs after the sessions are updated, in both modes.
                super.onResult(hierarchy);
                return;
            }
            default: {
                // Other modes send on every non-empty string and set state 2, even for a session
                // already in state 3.
                if (!TextUtils.isEmpty(hierarchy)) {
                    SessionRegistry registry = SessionRegistry.INSTANCE;
                    if (registry != null) {
                        for (Object o : Collections.unmodifiableCollection(registry.sessions)) {
                            AdSession session = (AdSession) o;
                            if (ids.contains(session.id)) {
                                AdSessionEvents events = session.events;
                                if (timestamp >= events.startTime) {
                                    events.state = 2;
                                    WebUtils.callOmidBridge(events.getView(), "setNativeViewHierarchy", hierarchy);
                                }
                            }
                        }
                    }
                }
                super.onResult(hierarchy);
                return;
            }
        }
    }
}
