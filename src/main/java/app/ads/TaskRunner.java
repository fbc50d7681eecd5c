/*
 * Runs one of many small deferred actions, selected by an int code, on the object held in target.
 * Every case casts target to the type its code expects, so a mismatched pair fails with
 * ClassCastException when run. The codes cover engine and polling socket events, reactive
 * completion and disposal, close-button and progress animations, tooltip display, a memory
 * readout, session-end accounting, cache pruning, and ad activity close timeouts. Any code without
 * its own case falls to the default branch, which handles a polling drain. Code 0 is handled by
 * the code after the switch.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import app.adcore.AdLog;
import app.adcore.EventDispatcher;
import app.adcore.ViewabilityAgent;
import app.completable.DelayedCompleter;
import app.disposal.DisposeCallback;
import app.engine.DeferredTask;
import app.engine.EngineSocket;
import app.engine.EngineTask;
import app.engine.PingTask;
import app.engine.SocketState;
import app.engine.Transport;
import app.engine.TransportState;
import app.engine.UpgradeState;
import app.engine.UpgradeTask;
import app.events.EventThread;
import app.flowable.DelayedSubscriber;
import app.flowable.DisposingSubscriber;
import app.observable.DelayedObserver;
import app.observable.DisposingObserver;
import app.observable.ScheduledObserver;
import app.parser.Packet;
import app.polling.CloseTask;
import app.polling.PollingTransport;
import app.prefs.LongPreference;
import app.progress.ProgressAnimDrawable;
import app.socket.ConnectTimeout;
import app.socket.ManagerTask;
import app.socket.SocketManager;
import app.tasks.IndexedTask;
import app.transport.AsyncWriter;
import app.transport.TransportClient;
import utils.WebUtils;

import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJCloseButton;
import com.tapjoy.TJEventOptimizer;
import com.tapjoy.TJWebViewActivity;
import com.selvetor.widget.internal.InternalMemoryView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.socket.client.SocketIOException;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunner implements Runnable {
    /**
     * The object the chosen action works on. Its required type depends on type.
     */
    public final Object target;
    /**
     * Selects the branch in run. In this code it is set only by the constructors.
     */
    public int type;

    public TaskRunner(Object target, int n) {
        this.type = n;
        this.target = target;
    }

    /**
     * Captures the controller's current webView at construction time, so code 5 destroys that
     * WebView even if the controller's field changes later.
     */
    public TaskRunner(AdWebViewController controller) {
        this.type = 5;
        this.target = controller.webView;
    }

    /**
     * Code 9 refreshes this view's memory text and then reposts the view's own updater.
     */
    public TaskRunner(InternalMemoryView view) {
        this(view, 9);
    }

    /**
     * Submits the client's startTask to its executor. It then lifts the concurrent stream limit to
     * Integer.MAX_VALUE and starts queued streams, so no stream is held back by a limit
     * afterwards.
     */
    private void stopTransport() {
        ((TransportClient) this.target).executor.execute(((TransportClient) this.target).startTask);
        // The limit change and startPendingStreams run as one unit with respect to any other code
        // that locks the same object.
        synchronized (((TransportClient) this.target).lock) {
            ((TransportClient) this.target).maxConcurrentStreams = Integer.MAX_VALUE;
            ((TransportClient) this.target).startPendingStreams();
        }
    }

    /**
     * Ends a session at most once. The AtomicBoolean reached through target flips from true to
     * false atomically, so repeated or concurrent calls do nothing until it is set true again. It
     * adds the elapsed time to the stored total, records a session event with that duration,
     * resets the start time, tries briefly to drain the event queue, then notifies session
     * observers.
     */
    private final void endSession() {
        AtomicBoolean atomicBoolean = (AtomicBoolean) ((io.adjoe.protection.c0_2) this.target).e;
        if (atomicBoolean.compareAndSet(true, false)) {
            if (WebUtils.debugLogging) {
                Log.println(4, "Tapjoy", "The session ended");
            }
            com.obbevio.meetme.SessionTracker tracker = (com.obbevio.meetme.SessionTracker) ((io.adjoe.protection.c0_2) this.target).d;
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
            // For example, a start of 10000 and a current value of 70000 give 60000 ms.
            long l = SystemClock.elapsedRealtime() - tracker.startTime;
            UsageStats stats = (UsageStats) tracker.stats;
            // The read, add and write happen under the stats lock, so two updates that both lock
            // it cannot lose each other's time.
            synchronized (stats) {
                long l2 = stats.storage.sessionTime.get() + l;
                LongPreference preference = stats.storage.sessionTime;
                ((SharedPreferences) preference.prefs).edit().putLong((String) preference.key, l2).apply();
                // apply writes to disk asynchronously, while the in-memory snapshot gets the new
                // total at once.
                stats.snapshot.totalSessionTime = l2;
            }
            TrackedEvent event = tracker.createEvent(EventCategory.APP, "session");
            event.duration = l;
            tracker.record(event);
            tracker.startTime = 0L;
            ((UsageStats) tracker.stats).recordSession(event.name, l);
            EventDispatcher dispatcher = (EventDispatcher) tracker.dispatcher;
            // A flush is requested and waited on only when a service is present. The queue's own
            // flush below runs in either case.
            if (dispatcher.service != null) {
                if (!((EventQueue) dispatcher.queue).isEmpty()) {
                    dispatcher.requestFlush(true);
                }
                // The deadline is computed once. For example, a current value of 5000 gives 5300,
                // and the loop ends when the queue is empty or no time remains. Comparing by
                // subtraction avoids errors if the clock value wraps.
                long deadline = SystemClock.elapsedRealtime() + 300L;
                // wait briefly for the pending events to be sent
                while (!((EventQueue) dispatcher.queue).isEmpty() && deadline - SystemClock.elapsedRealtime() > 0L) {
                    try {
                        Thread.sleep(0L);
                    }
                    catch (InterruptedException e) {
                        // An interrupt ends the wait early and the method goes on to the flush.
                        break;
                    }
                }
            }
            ((EventQueue) dispatcher.queue).flush();
            // Observers are notified last, after the stats, the event record and the queue have
            // all been handled.
            AppState.sessionObservable.notifyObservers();
        }
    }

    @Override
    public final void run() {
        // n is a local copy, so the cases that reuse it as scratch leave type unchanged.
        int n = this.type;
        switch (n) {
            // Reached for any code without its own case, including out-of-range values. The
            // transport is marked writable before drain is emitted, so drain listeners see it as
            // writable.
            default: {
                PollingTransport transport = (PollingTransport) ((IndexedTask) this.target).target;
                transport.writable = true;
                transport.emit("drain");
                return;
            }
            case 28: {
                PollingTransport transport = ((CloseTask) this.target).transport;
                Logger logger = PollingTransport.LOGGER;
                // readyState is set to CLOSED before close is emitted, so close handlers see the
                // final state.
                transport.readyState = TransportState.CLOSED;
                transport.emit("close");
                return;
            }
            // Runs the wrapped action directly on the current thread.
            case 27: {
                ((Runnable) ((DeferredTask) this.target).action).run();
                return;
            }
            case 26: {
                UpgradeTask task = (UpgradeTask) this.target;
                UpgradeState state = (UpgradeState) task.state;
                // The one-element arrays are shared mutable holders. A failure or socket close
                // recorded after this task was created still stops the upgrade here.
                if (state.failed[0] || SocketState.CLOSED == state.socket.readyState) {
                    return;
                }
                EngineSocket.LOGGER.fine("changing transport and sending upgrade packet");
                // Cleanup runs before the socket switches to the new transport.
                state.cleanup[0].run();
                EngineSocket.setTransport(state.socket, state.transport[0]);
                Packet[] packets = new Packet[]{new Packet("upgrade", null)};
                Transport transport = state.transport[0];
                // The upgrade packet is handed to the event thread through IndexedTask code 16,
                // after the new transport is installed.
                EventThread.exec(new IndexedTask(16, transport, packets));
                state.socket.emit("upgrade", state.transport[0]);
                state.transport[0] = null;
                // upgrading is cleared before flush, so the flush runs with the upgrade marked
                // finished.
                state.socket.upgrading = false;
                state.socket.flush();
                return;
            }
            // Emits ping on the engine socket.
            case 25: {
                ((EngineTask) this.target).socket.emit("ping");
                return;
            }
            case 24: {
                Logger logger = EngineSocket.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(String.format("writing ping packet - expecting pong within %sms", Long.valueOf(((PingTask) this.target).socket.pingTimeout)));
                }
                // EngineTask code 0 is queued on the event thread, then the pong timeout is armed
                // using pingTimeout milliseconds.
                EventThread.exec(new EngineTask(((PingTask) this.target).socket, 0));
                EngineSocket socket = ((PingTask) this.target).socket;
                EngineSocket.schedulePingTimeout(socket, socket.pingTimeout);
                return;
            }
            case 23: {
                EngineSocket socket = ((PingTask) this.target).socket;
                // A socket that is already CLOSED is left alone, so a late timeout does not close
                // it a second time.
                if (socket.readyState == SocketState.CLOSED) return;
                socket.onClose("ping timeout", null);
                return;
            }
            case 22: {
                io.adjoe.sdk.h0_2 holder = (io.adjoe.sdk.h0_2) this.target;
                // skipReconnect is checked again after both events are emitted, so a change made
                // while emitting stops this attempt.
                if (((SocketManager) holder.d).skipReconnect) return;
                SocketManager.LOGGER.fine("attempting reconnect");
                SocketManager manager = (SocketManager) holder.d;
                // Both events carry the same attempt count, read once from the backoff.
                int attempts = manager.backoff.attempts;
                manager.emit("reconnect_attempt", attempts);
                ((SocketManager) holder.d).emit("reconnecting", attempts);
                SocketManager current = (SocketManager) holder.d;
                if (current.skipReconnect) return;
                androidx.recyclerview.widget.x0_2 callback = new androidx.recyclerview.widget.x0_2(this, 2);
                // The reconnect itself is queued on the event thread through ManagerTask code 0,
                // with a callback built around this runner.
                EventThread.exec(new ManagerTask(0, current, callback));
                return;
            }
            case 21: {
                Logger logger = SocketManager.LOGGER;
                ConnectTimeout connectTimeout = (ConnectTimeout) this.target;
                Object[] args = new Object[]{connectTimeout.timeout};
                logger.fine(String.format("connect attempt timed out after %d", args));
                // The open subscription is destroyed first. The engine socket is then handled
                // through EngineTask code 1, and only after that are error and connect_timeout
                // emitted.
                connectTimeout.openSubscription.destroy();
                EngineSocket socket = connectTimeout.socket;
                EventThread.exec(new EngineTask(socket, 1));
                connectTimeout.socket.emit("error", new SocketIOException(0));
                connectTimeout.manager.emit("connect_timeout", connectTimeout.timeout);
                return;
            }
            // Drains the scheduled observer's pending work on this thread.
            case 20: {
                ((ScheduledObserver) this.target).drain();
                return;
            }
            // Disposes the observer's upstream.
            case 19: {
                ((DisposingObserver) this.target).upstream.dispose();
                return;
            }
            // onComplete is delivered and the worker is disposed in finally, so the worker is
            // released even if onComplete throws.
            case 18: {
                try {
                    ((DelayedObserver) this.target).downstream.onComplete();
                    return;
                }
                finally {
                    ((DelayedObserver) this.target).worker.dispose();
                }
            }
            // Disposes the subscriber's upstream, the same as code 19 does for observers.
            case 17: {
                ((DisposingSubscriber) this.target).upstream.dispose();
                return;
            }
            // The worker is disposed in finally, so it is released even when onComplete throws.
            case 16: {
                try {
                    ((DelayedSubscriber) this.target).downstream.onComplete();
                    return;
                }
                finally {
                    ((DelayedSubscriber) this.target).worker.dispose();
                }
            }
            // The same pattern as codes 16 and 18, applied to the completer.
            case 15: {
                try {
                    ((DelayedCompleter) this.target).downstream.onComplete();
                    return;
                }
                finally {
                    ((DelayedCompleter) this.target).worker.dispose();
                }
            }
            // Forwards to the dispose callback.
            case 14: {
                ((DisposeCallback) this.target).onDispose();
                return;
            }
            // Runs stopTransport on the client held in target.
            case 13: {
                this.stopTransport();
                return;
            }
            case 12: {
                try {
                    // Buffered bytes are written only when a sink exists and the buffer is
                    // non-empty. A write failure is reported to the transport, and closing still
                    // continues.
                    if (((AsyncWriter) this.target).sink != null && ((AsyncWriter) this.target).buffer.size() > 0L) {
                        ((AsyncWriter) this.target).sink.write(((AsyncWriter) this.target).buffer, ((AsyncWriter) this.target).buffer.size());
                    }
                }
                catch (IOException iOException) {
                    ((TransportClient) ((AsyncWriter) this.target).transport).onException(iOException);
                }
                ((AsyncWriter) this.target).buffer.close();
                // Each close sits in its own try, so one failure is reported through onException
                // without skipping the closes that follow.
                try {
                    if (((AsyncWriter) this.target).sink != null) {
                        ((AsyncWriter) this.target).sink.close();
                    }
                }
                catch (IOException iOException) {
                    ((TransportClient) ((AsyncWriter) this.target).transport).onException(iOException);
                }
                // The socket is closed last, after the buffer and the sink.
                try {
                    if (((AsyncWriter) this.target).socket != null) {
                        ((AsyncWriter) this.target).socket.close();
                    }
                }
                catch (IOException iOException) {
                    ((TransportClient) ((AsyncWriter) this.target).transport).onException(iOException);
                }
                return;
            }
            case 11: {
                SimpleTooltip tooltip = (SimpleTooltip) this.target;
                // The popup is shown only while the view used as its root is shown, at an x and y
                // equal to that view's width and height. Otherwise an error is logged and nothing
                // is displayed.
                if (tooltip.q.isShown()) {
                    PopupWindow popupWindow = tooltip.e;
                    View root = tooltip.q;
                    popupWindow.showAtLocation(root, 0, root.getWidth(), tooltip.q.getHeight());
                    if (tooltip.x) {
                        tooltip.k.requestFocus();
                    }
                } else {
                    n = SimpleTooltip.G;
                    Log.e("a", "Tooltip cannot be shown, root view is invalid or has been closed.");
                }
                return;
            }
            case 10: {
                ProgressAnimDrawable drawable = (ProgressAnimDrawable) this.target;
                // Adds 1% of one of two speeds per frame, chosen by whether progressPosition is
                // below boundary. For example, speedBelow 2.0 adds 0.02.
                if (drawable.progressPosition < drawable.boundary) {
                    drawable.offset += drawable.speedBelow * 0.01f;
                } else {
                    drawable.offset += drawable.speedAbove * 0.01f;
                }
                // Wrapping subtracts sectionLength instead of resetting to zero, which keeps the
                // overshoot. For example, offset 1.03 with length 1.0 becomes 0.03 and sets
                // wrapped.
                if (drawable.offset >= drawable.sectionLength) {
                    drawable.wrapped = true;
                    drawable.offset -= drawable.sectionLength;
                }
                // Schedules the next frame about 16 ms ahead, roughly 60 per second, but only
                // while running.
                if (drawable.running) {
                    long l = SystemClock.uptimeMillis() + 16L;
                    drawable.scheduleSelf(drawable.frameCallback, l);
                }
                // Invalidates on every call, so the last frame is still redrawn after running
                // stops.
                drawable.invalidateSelf();
                return;
            }
            case 9: {
                InternalMemoryView view = (InternalMemoryView) this.target;
                n = InternalMemoryView.flags;
                Runtime runtime = Runtime.getRuntime();
                long l = runtime.totalMemory();
                long l2 = runtime.freeMemory();
                // Used memory is total minus free. Both values are shown in MiB, so total 64 MiB
                // with 16 MiB free shows Used 48.00 Free 16.00.
                double d = l - l2;
                Double used = Double.valueOf(d / 1048576.0);
                d = l2;
                Double free = Double.valueOf(d / 1048576.0);
                // Locale.US keeps the decimal point as a dot whatever the device locale.
                view.setText(String.format(Locale.US, "Used %.2f Free %.2f", used, free));
                TaskRunner updater = view.updater;
                WeakHashMap weakHashMap = androidx.core.view.j1_2.a;
                // Reposting the view's updater 500 ms later on the animation timeline makes the
                // readout refresh repeatedly.
                view.postOnAnimationDelayed(updater, 500L);
                return;
            }
            // Fades the close button to fully opaque over 500 ms, with a listener built around
            // this runner.
            case 8: {
                ((TJCloseButton) this.target).animate().alpha(1.0f).setDuration(500L).setListener(new CloseButtonFadeListener(this));
                return;
            }
            // Runs endSession on the target.
            case 7: {
                this.endSession();
                return;
            }
            case 6: {
                CacheManager cache = (CacheManager) this.target;
                // Without a context no cache directory can be found, so pruning is skipped
                // entirely.
                if (cache.context == null) return;
                // The whole pass holds the cache's lock, so two pruning runs cannot interleave.
                synchronized (cache) {
                    // Expiry values are compared against this single timestamp.
                    long now = NtpClock.now();
                    File dir = cache.cacheDir;
                    // The directory is resolved lazily under the app's cache dir. A plain file in
                    // its place is deleted so that mkdirs can create the directory.
                    if (dir == null) {
                        dir = new File(cache.context.getCacheDir(), "tapjoy_mm_cache");
                        cache.cacheDir = dir;
                    }
                    if (!dir.isDirectory()) {
                        dir.delete();
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File[] files = dir.listFiles();
                    // Every file starts out as unreferenced. Live keys remove their file from this
                    // map, and whatever remains is deleted.
                    HashMap unreferenced = new HashMap<>();
                    if (files != null) {
                        for (File file : files) {
                            unreferenced.put(file.getName(), file);
                        }
                    }
                    SharedPreferences.Editor expiryEditor = cache.expiries.edit();
                    SharedPreferences.Editor entryEditor = cache.entries.edit();
                    // The loops edit copies, because maps returned by getAll must not be modified,
                    // and the editors record the same removals for storage.
                    Map allExpiries = cache.expiries.getAll();
                    HashMap expiries = new HashMap<>(allExpiries);
                    Map allEntries = cache.entries.getAll();
                    HashMap entries = new HashMap<>(allEntries);
                    boolean changed = false;
                    // keep only keys present in both preference stores
                    Iterator iterator = expiries.entrySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) ((Map.Entry) iterator.next()).getKey();
                        if (entries.containsKey(key)) continue;
                        iterator.remove();
                        expiryEditor.remove(key);
                        changed = true;
                    }
                    iterator = entries.entrySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) ((Map.Entry) iterator.next()).getKey();
                        if (expiries.containsKey(key)) continue;
                        iterator.remove();
                        entryEditor.remove(key);
                        changed = true;
                    }
                    // drop expired keys; files of the remaining keys are kept
                    iterator = expiries.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        // Assumes every expiry value is a Long. Keys that expire strictly before
                        // now are dropped, so with now at 1000, an expiry of 999 goes and 1000
                        // stays.
                        if ((Long) entry.getValue() < now) {
                            iterator.remove();
                            expiryEditor.remove(key);
                            entryEditor.remove(key);
                            changed = true;
                            continue;
                        }
                        unreferenced.remove(key);
                    }
                    // Deletes every file whose name matches no live key, including the files of
                    // keys just dropped as expired or as present in only one store.
                    for (Map.Entry entry : (Set<Map.Entry>) unreferenced.entrySet()) {
                        ((File) entry.getValue()).delete();
                    }
                    // Caps the live entries at 30. With 34 live, excess is 4, and the first 4
                    // entries in EntryValueComparator order are evicted together with their files.
                    if (expiries.size() > 30) {
                        int excess = expiries.size() - 30;
                        Set entrySet = expiries.entrySet();
                        List sorted = new LinkedList<>(entrySet);
                        Collections.sort(sorted, new EntryValueComparator());
                        Iterator sortedIterator = sorted.iterator();
                        for (int i = 0; i < excess && sortedIterator.hasNext(); i++) {
                            Map.Entry entry = (Map.Entry) sortedIterator.next();
                            String key = (String) entry.getKey();
                            Long value = (Long) entry.getValue();
                            expiryEditor.remove(key);
                            entryEditor.remove(key);
                            // The directory is re-resolved the same way as at the start of the
                            // pass before each evicted file is deleted.
                            File cacheDir = cache.cacheDir;
                            if (cacheDir == null) {
                                cacheDir = new File(cache.context.getCacheDir(), "tapjoy_mm_cache");
                                cache.cacheDir = cacheDir;
                            }
                            if (!cacheDir.isDirectory()) {
                                cacheDir.delete();
                            }
                            if (!cacheDir.exists()) {
                                cacheDir.mkdirs();
                            }
                            new File(cacheDir, key).delete();
                        }
                        changed = true;
                    }
                    // Edits are committed synchronously, and only when something was removed.
                    if (changed) {
                        expiryEditor.commit();
                        entryEditor.commit();
                    }
                    return;
                }
            }
            // Destroys the WebView captured when this runner was built.
            case 5: {
                ((WebView) this.target).destroy();
                return;
            }
            // Triggers one poll on the scheduler's poller.
            case 4: {
                ((PollScheduler) this.target).poller.poll();
                return;
            }
            case 3: {
                // A failure to start the tracker is logged and swallowed, so it never escapes run.
                try {
                    ((ViewabilityAgent) this.target).tracker.start();
                    return;
                }
                catch (Exception exception) {
                    AdLog.log(3, "TJOMViewabilityAgent", "Failed to start with exception: " + exception.getMessage());
                    return;
                }
            }
            case 2: {
                TJWebViewActivity activity = (TJWebViewActivity) this.target;
                TJAdUnitJSBridge bridge = activity.h;
                // The activity is finished only if its bridge exists and still has closeRequested
                // set when this runs.
                if (bridge == null) return;
                if (!bridge.closeRequested) return;
                AdLog.log(3, "TJWebViewActivity", "Did not receive callback from content. Closing ad.");
                activity.finish();
                return;
            }
            case 1: {
                // If construction fails, the exception is logged and m1 is left unassigned.
                try {
                    Context context = (Context) this.target;
                    TJEventOptimizer.m1 = new TJEventOptimizer(context);
                }
                catch (Exception exception) {
                    AdLog.log(5, "TJEventOptimizer", exception.getMessage());
                }
                // Counted down after both success and failure, so this step is never skipped.
                TJEventOptimizer.n1.countDown();
                return;
            }
            // Code 0 has no body and falls out of the switch to the statements below, while every
            // other case returns inside it.
            case 0: 
        }
        TJAdUnitActivity activity = (TJAdUnitActivity) this.target;
        // The activity finishes only if the close flag reached through its nested fields is set.
        // Otherwise nothing happens.
        if (!activity.g.g_3.closeRequested) return;
        AdLog.log(3, "TJAdUnitActivity", "Did not receive callback from content. Closing ad.");
        activity.finish();
    }
}
