/*
 * Keeps a list of listeners for each event name. on adds a listener and emit calls each listener
 * with the arguments. Both return the sink, so calls can be chained. readyState and writable are
 * public fields with no logic here.
 */
package sockets;

import states.ReadyStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A socket transport: its state, whether it can write, and the listeners of its events.
 */
public class Sink {
    public ReadyStatus readyState;
    public boolean writable;
    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    public Sink on(String event, Listener listener) {
        List<Listener> list = listeners.get(event);
        // The first listener for an event creates its list. Duplicate listeners are kept and are
        // called once for each time they were added.
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        list.add(listener);
        return this;
    }

    public Sink emit(String event, Object... args) {
        List<Listener> list = listeners.get(event);
        if (list != null) {
            // The loop runs over a copy, so a listener added during emit is first called on the
            // next emit.
            for (Listener listener : new ArrayList<>(list)) {
                listener.call(args);
            }
        }
        return this;
    }

    public interface Listener {
        void call(Object... args);
    }
}
