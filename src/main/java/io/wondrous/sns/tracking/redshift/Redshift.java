/*
 * Collects tracking events into a batch and hands the batch to SnsTracker, using a Handler on the
 * main looper for delayed sends. Callers get an event from prepare or initEvent, which build it by
 * reflection, keep it in mPreparingEvents keyed by class and fill it from SnsAppSpecifics,
 * optionally after copying a retained event's payload. log or sendEvent moves the event from
 * preparing into the mLoggedEvents queue, and a Retainable event is then kept per class for later
 * copies. The queue is sent when a flush is forced, when it holds 25 items, or once 30 seconds of
 * uptime have passed since its first item; otherwise a delayed flush is posted.
 */
package io.wondrous.sns.tracking.redshift;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.tracking.Event;
import io.wondrous.sns.tracking.EventItem;
import io.wondrous.sns.tracking.Retainable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.wondrous.sns.tracker.SnsTracker;

@Singleton
public class Redshift {

    private static final String TAG = Redshift.class.getSimpleName();

    /**
     * A queue of this many items is sent on the next log instead of waiting for the deadline.
     */
    private static final int EVENT_COUNT_THRESHOLD = 25;
    /**
     * Milliseconds of uptime after the first item enters an empty queue: an event logged at uptime
     * 100000 gives a deadline of 130000.
     */
    private static final long EVENT_TIME_ELAPSED_THRESHOLD = 30 * 1000L;

    private final SnsAppSpecifics mAppSpecifics;
    private final SnsTracker mTracker;

    /**
     * Deadline of the current batch, on the same uptime clock that SystemClock.uptimeMillis and
     * Handler.postAtTime use.
     */
    private long mNextSendTime;
    private final Handler mHandler;
    /**
     * The Handler is built on the main looper, so this delayed flush runs on the main thread. The
     * flush is not forced, so it sends only once a threshold is met.
     */
    private Runnable mFlushEvents = new Runnable() {
        @Override
        public void run() {
            internalFlushEvents(false);
        }
    };

    // Events that are being prepared to fire (filling in)...
    private ArrayMap<Class<? extends Event>, Event> mPreparingEvents = new ArrayMap<>();

    // Events that are about to be fired off (full of data)...
    private List<EventItem> mLoggedEvents = new ArrayList<>();

    // Events that have been retained for reuse in future
    private ArrayMap<Class<? extends Event>, Event> mRetainedEvents = new ArrayMap();

    @Inject
    public Redshift(SnsAppSpecifics appSpecifics, SnsTracker tracker) {
        mAppSpecifics = appSpecifics;
        mTracker = tracker;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    private <T extends Event> void copySource(@NonNull T evt, @NonNull Class<? extends Retainable> sourceClass) {

        // Keys in mRetainedEvents are the concrete classes of logged events, so sourceClass
        // matches only the exact class of a logged Retainable event. With no match, the new event
        // keeps its default payload.
        final T cached = (T) mRetainedEvents.getOrDefault(sourceClass, null);
        if (cached != null) {
            evt.copyPayload(cached);
        }
    }

    @Nullable
    public <T extends Event> T createEvent(@NonNull Class<T> klass, @Nullable Class<? extends Retainable> source) {
        T thisEvent = null;
        try {
            // Needs a no-argument constructor, and any failure here or below is caught. The event
            // is registered before the copy and the fill, so if copySource or fillFrom throws, the
            // partly filled instance is still returned and stays in mPreparingEvents. Only a
            // failed construction returns null.
            thisEvent = klass.getDeclaredConstructor().newInstance();
            mPreparingEvents.put(klass, thisEvent);

            if (source != null) {
                copySource(thisEvent, source);
            }

            // Runs after copySource, so values from SnsAppSpecifics are applied after the copied
            // payload.
            thisEvent.fillFrom(mAppSpecifics);
        } catch (Exception e) {
            if (mAppSpecifics.isDebugging()) {
                Log.e(TAG, "exception instantiating event class: " + klass, e);
            }
        }
        return thisEvent;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T extends Event> T getOrCreateEvent(@NonNull Class<T> klass, @Nullable Class<? extends Retainable> retainLastValuesFrom) {

        // An event already being prepared is returned as is, and retainLastValuesFrom is then
        // ignored. Only a missing entry leads to createEvent.
        T thisEvent = (T) mPreparingEvents.getOrDefault(klass, null);
        if (thisEvent == null) {
            thisEvent = createEvent(klass, retainLastValuesFrom);
        }
        return thisEvent;
    }

    private void internalLog(@NonNull Event event) {

        // Removal is by the event's runtime class, so a later prepare of that class starts a new
        // instance.
        mPreparingEvents.remove(event.getClass());

        // Only the first item of a batch sets the deadline, and later items share it, so the batch
        // is timed from its oldest item.
        if (mLoggedEvents.isEmpty()) {
            mNextSendTime = SystemClock.uptimeMillis() + EVENT_TIME_ELAPSED_THRESHOLD;
        }

        EventItem item = new EventItem(event);
        mLoggedEvents.add(item);

        if (mAppSpecifics.isDebugging()) {
            item.toString();
            mLoggedEvents.size();
            SystemClock.uptimeMillis();
            boolean retainable = event instanceof Retainable;
        }

        // Conditionally dispatch
        internalFlushEvents(false);

        // This runs after the flush and replaces any earlier retained event of the same class, so
        // copySource sees the most recently logged one.
        if (event instanceof Retainable) {
            mRetainedEvents.put(event.getClass(), event);
        }
    }

    /**
     * Returns this so initEvent can chain getOrCreateEvent after dropping the instance being
     * prepared.
     */
    private <T extends Event> Redshift removeEvent(@NonNull Class<T> klass) {

        final Event event = mPreparingEvents.remove(klass);
        if (event != null && mAppSpecifics.isDebugging()) {
            Objects.toString(klass);
        }
        return this;
    }

    public void flushEvents() {
        internalFlushEvents(true);
    }

    public void flush(boolean force) {
        internalFlushEvents(force);
    }

    /** Events are created on demand by {@link #createEvent}, so a registered type needs no state here. */
    public <T extends Event> void registerEventType(@NonNull Class<T> klass) {
    }

    public void sendEvent(@NonNull Event event) {
        internalLog(event);
    }

    /**
     * Returns the live queue itself, so changes made through it affect what is sent.
     */
    @VisibleForTesting
    public List<EventItem> getLoggedEvents() {
        return mLoggedEvents;
    }

    @VisibleForTesting
    public ArrayMap<Class<? extends Event>, Event> getPreparingEvents() {
        return mPreparingEvents;
    }

    @VisibleForTesting
    public ArrayMap<Class<? extends Event>, Event> getRetainedEvents() {
        return mRetainedEvents;
    }

    @Nullable
    public <T extends Event> T initEvent(@NonNull Class<T> klass) {
        return initEvent(klass, null);
    }

    public void internalFlushEvents(boolean force) {

        // Cancelling first leaves at most one pending flush, because the else branch posts it
        // again for the same deadline.
        mHandler.removeCallbacks(mFlushEvents);
        // An empty queue posts nothing, so the next internalLog sets a fresh deadline.
        if (mLoggedEvents.isEmpty()) {
            return;
        }

        // Example: 10 items at uptime 120000 with deadline 130000 and no force stay queued, and a
        // flush is posted for 130000. The 25th item, or the posted run at 130000, sends them.
        if (force || mLoggedEvents.size() >= EVENT_COUNT_THRESHOLD || SystemClock.uptimeMillis() >= mNextSendTime) {

            try {
                mTracker.sendEvents(this, mLoggedEvents);
            } catch (Exception e) {
                // sending failures are ignored; the queue is cleared regardless
            }
            mLoggedEvents.clear();
        } else {
            // Send scheduled event when possible
            mHandler.postAtTime(mFlushEvents, mNextSendTime);
        }
    }

    public void log(@NonNull Event event) {
        internalLog(event);
    }

    @Nullable
    public <T extends Event> T prepare(@NonNull Class<T> klass) {
        return getOrCreateEvent(klass, null);
    }

    @Nullable
    public <T extends Event> T initEvent(@NonNull Class<T> klass, @Nullable Class<? extends Retainable> retainLastValuesFrom) {
        // Always drops any instance of klass being prepared, so the caller gets a fresh event,
        // with the retained payload copied when retainLastValuesFrom matches.
        return removeEvent(klass).getOrCreateEvent(klass, retainLastValuesFrom);
    }
}
