/*
 * Packs many unrelated helpers into one class: the int type picks a role, and the untyped primary
 * and secondary fields hold that role's two collaborators, set by the matching constructor. Roles
 * here include a dependency provider over an SnsDiComponent, a stream-frame logger, a styled-text
 * builder, a socket packet handler, a JSON POST client and a map-entry collector. Others are
 * log-level and daily-reset preference handlers, a channel-state listener and a view toggler. Each
 * method casts the fields to the types its role expects, so calling it on an instance built for
 * another role throws ClassCastException. Some constructors call restoreState, so preference state
 * is loaded before any other call.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.meetme.mopub.HeaderBlock;
import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.FontType;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.TextHelper;
import com.tapjoy.TJAdUnitActivity;
import com.selvetor.sns.features.SnsFeatures;

import channel.AddressGroup;
import channel.ChannelHandle;
import channel.ChannelState;
import channel.ScheduledAction;
import channel.SimpleDialogFragment;
import channel.StateUpdateListener;

import ads.AdLog;
import ads.AdPlacement;
import ads.PlacementData;
import ads.ProviderAccessor;
import ads.StickyHeaderCallback;

import app.ads.ApiRequest;
import app.ads.BaseTask;
import app.ads.DispatchTask;
import app.ads.JsonEncoder;
import app.ads.SerialTaskExecutor;
import app.ads.StringPreference;

import transport.ClientTransport;
import transport.FrameDirection;
import transport.RxLambdaMapper;

import io.wondrous.sns.di.SnsActivityComponentImpl;

import frames.CallbackOwner;
import frames.StreamError;

import requests.RequestBuilder;
import requests.RequestUrl;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.CurrencyDeps;
import io.wondrous.sns.di.GoogleRechargeDeps;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.liveonboarding.streamer.StreamerFirstGift;
import io.wondrous.sns.liveonboarding.streamer.StreamerFirstGiftDialog;
import io.wondrous.sns.logger.SnsLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.logging.Level;
import java.util.logging.Logger;

import balancer.ChannelBalancer;
import balancer.ExecutorThreadFactory;
import balancer.StateRelay;

import okio.Buffer;
import okio.ByteString;

import template.HtmlTemplate;
import viewmodel.ViewModelHelper;
import io.reactivex.functions.Function;
import checks.Guard;
import dagger.internal.Preconditions;
import sockets.Sink;
import states.ReadyStatus;
import packets.TransportPacket;
import pipeline.Stage;

public final class ServiceDispatcher implements StateUpdateListener, io.reactivex.functions.BiConsumer, io.reactivex.rxjava3.functions.BiConsumer, CurrencyDeps, GoogleRechargeDeps, StreamerFirstGift {
    /**
     * Set by initAppSettings to a log-level role instance; no other method here reads it.
     */
    public static ServiceDispatcher instance;
    // Selects which of the roles below this instance plays.
    public int type;
    /**
     * primary and secondary change meaning with type; some roles overwrite primary later (the text
     * builder's accumulated text, the saved log level), while the others fix both fields at
     * construction.
     */
    public Object primary;
    public Object secondary;

    public static void initAppSettings(Context context) {
        AdLog.log(3, "TapjoyAppSettings", "initializing app settings");
        // Type 3 reads the saved level from preferences and applies it inside the constructor, so
        // the level is in force as soon as this returns.
        instance = new ServiceDispatcher(context, 3, 0);
    }

    // Hex dump of the buffer, cut to its first 64 bytes.
    public static String toHexPreview(Buffer buffer) {
        if (buffer.size() <= 64L) {
            return buffer.snapshot().hex();
        }
        // For a 100-byte buffer, the first 64 bytes become 128 hex characters followed by "...";
        // snapshot copies the bytes without consuming the buffer.
        return buffer.snapshot((int) Math.min(buffer.size(), 64L)).hex() + "...";
    }

    @Override
    public final void onStateUpdate(SimpleDialogFragment state) {
        switch (this.type) {
            // Relay role: the latest state is recorded even while suppressed, so it is there for
            // later use; it reaches the downstream listener only when not suppressed.
            case 15:
                StateRelay relay = (StateRelay) this.primary;
                relay.lastState = state;
                if (!relay.suppressed) {
                    ((StateUpdateListener) this.secondary).onStateUpdate(state);
                    return;
                }
                return;
            default:
                ChannelBalancer channelBalancer = (ChannelBalancer) this.primary;
                ChannelHandle handle = (ChannelHandle) this.secondary;
                HashMap map = channelBalancer.channels;
                AddressGroup group = handle.addressGroup();
                // The lookup key keeps the handle's addresses but drops its attributes, so late
                // updates from a handle that was replaced or removed for those addresses are
                // ignored.
                if (map.get(new AddressGroup(group.addresses, channel.Attributes.EMPTY)) != handle) {
                    return;
                }
                ChannelState currentState = state.state;
                ChannelState failureState = ChannelState.TRANSIENT_FAILURE;
                // Both failure and idle ask the helper to refresh; idle additionally reconnects
                // the handle right away.
                if (currentState == failureState || currentState == ChannelState.IDLE) {
                    channelBalancer.helper.refresh();
                }
                ChannelState idleState = ChannelState.IDLE;
                ChannelState newState = state.state;
                if (newState == idleState) {
                    handle.reconnect();
                }
                ExecutorThreadFactory stateRef = ChannelBalancer.stateRefOf(handle);
                // Keeps a recorded TRANSIENT_FAILURE sticky: a following CONNECTING or IDLE does
                // not overwrite it, so the stored state stays failed until the handle reports some
                // other state such as READY.
                if (((SimpleDialogFragment) stateRef.value).state.equals(failureState) && (newState.equals(ChannelState.CONNECTING) || newState.equals(idleState))) {
                    return;
                }
                stateRef.value = state;
                // The balancer's overall state is recomputed only after the per-handle value has
                // been replaced.
                channelBalancer.updateState();
                return;
        }
    }

    @Override
    public final void accept(Object map, Object value) {
        // Both branches delegate to putEntry, which itself picks the function interface by type.
        switch (this.type) {
            case 17:
                putEntry((Map) map, value);
                return;
            default:
                putEntry((Map) map, value);
                return;
        }
    }

    /**
     * The int is ignored; this behaves exactly like the two-argument constructor.
     */
    public ServiceDispatcher(ScheduledAction scheduledAction, ScheduledFuture scheduledFuture, int i) {
        this(scheduledAction, scheduledFuture);
    }

    /**
     * Starts with an empty list in primary and keeps the stage in secondary.
     */
    public ServiceDispatcher(Stage stage) {
        this.type = 20;
        this.secondary = stage;
        this.primary = new ArrayList();
    }

    public ServiceDispatcher(SerialTaskExecutor serialTaskExecutor) {
        this.type = 9;
        this.primary = serialTaskExecutor;
    }

    public ServiceDispatcher(Level level) {
        // Uses the java.util.logging logger named after the ClientTransport class.
        this(level, Logger.getLogger(ClientTransport.class.getName()));
    }

    /**
     * Builds the type 25 role; the marker argument only selects this overload.
     */
    public ServiceDispatcher(SnsDiComponent snsDiComponent, BuilderMarker builderMarker) {
        this(snsDiComponent, 25);
    }

    public ServiceDispatcher(RequestBuilder requestBuilder, int i) {
        this(requestBuilder);
    }

    /**
     * primary refers to the instance itself here, whereas the three-argument overload below leaves
     * primary null.
     */
    public ServiceDispatcher(SnsDiComponent snsDiComponent, int i) {
        this.type = i;
        this.secondary = snsDiComponent;
        this.primary = this;
    }

    public ServiceDispatcher(SnsDiComponent snsDiComponent, int i, int i2) {
        this.type = i;
        this.secondary = snsDiComponent;
    }

    public ServiceDispatcher(SnsDiComponent snsDiComponent) {
        this(snsDiComponent, 21);
    }

    public ServiceDispatcher(SnsDiComponent snsDiComponent, Object obj) {
        this(snsDiComponent, 22);
    }

    public ServiceDispatcher(SnsDiComponent snsDiComponent, ViewModelHelper viewModelHelper) {
        this(snsDiComponent, 23, 0);
    }

    public ServiceDispatcher(SnsDiComponent snsDiComponent, FactoryMarker factoryMarker) {
        this(snsDiComponent, 24, 0);
    }

    public ServiceDispatcher(Object obj, Object obj2, int i) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Argument order is the reverse of the constructor above: the first object goes to secondary,
     * the second to primary.
     */
    public ServiceDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.primary = obj2;
        this.secondary = obj;
    }

    @Override
    public final Context context() {
        return ((SnsDiComponent) this.secondary).application;
    }

    @Override
    public final SnsDataComponent dataComponent() {
        return ((SnsDiComponent) this.secondary).dataComponent;
    }

    @Override
    public final EconomyManager economyManager() {
        switch (this.type) {
            case 21:
                // Both branches return the same module's economy manager.
                return ((SnsAppModule) ((SnsDiComponent) this.secondary).appModule).getEconomyManager();
            default:
                return ((SnsAppModule) ((SnsDiComponent) this.secondary).appModule).getEconomyManager();
        }
    }

    @Override
    public final SnsFeatures features() {
        return (SnsFeatures) ((SnsDiComponent) this.secondary).features.get();
    }

    @Override
    public final ImageLoader imageLoader() {
        ImageLoader imageLoader = ((SnsAppModule) ((SnsDiComponent) this.secondary).appModule).sdkModule;
        // Fails fast with an exception if the module holds null, instead of handing null to
        // callers.
        Preconditions.checkNotNullFromProvides(imageLoader);
        return imageLoader;
    }

    @Override
    public final void inject(StreamerFirstGiftDialog streamerFirstGiftDialog) {
        SnsAppSpecifics snsAppSpecifics = ((SnsAppModule) ((SnsDiComponent) this.secondary).appModule).appSpecifics;
        Preconditions.checkNotNullFromProvides(snsAppSpecifics);
        streamerFirstGiftDialog.appSpecifics = snsAppSpecifics;
    }

    @Override
    public final SnsLogger logger() {
        return ((SnsDiComponent) this.secondary).getTrackerSet();
    }

    /**
     * i is a color resource id resolved through the Context in secondary; the colored text is
     * appended to the text accumulated in primary.
     */
    public final void appendColored(int i, CharSequence charSequence) {
        appendFormatted(charSequence, new ForegroundColorSpan(((Context) this.secondary).getResources().getColor(i)));
    }

    public final void appendFormatted(CharSequence charSequence, Object... objArr) {
        appendText(TextHelper.applySpans(charSequence, objArr));
    }

    public final void appendStyled(String str, int i, FontType fontDescriptor) {
        appendFormatted(str, new ForegroundColorSpan(((Context) this.secondary).getResources().getColor(i)), new CustomTypefaceSpan((Context) this.secondary, fontDescriptor));
    }

    /**
     * Type 1 role: primary starts as "" and each call concatenates with TextUtils.concat, which
     * keeps the spans of both parts. Appending "ab" in a color, then "cd" in a font, gives "abcd"
     * with each span over its own two characters. Empty or null text is skipped.
     */
    public final void appendText(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        this.primary = TextUtils.concat((CharSequence) this.primary, charSequence);
    }

    public final void appendTyped(String str, FontType fontDescriptor) {
        appendFormatted(str, new CustomTypefaceSpan((Context) this.secondary, fontDescriptor));
    }

    /**
     * The flag is set before cancel(false), which does not interrupt a run already underway, so an
     * action mid-run is still marked cancelled.
     */
    public final void cancelTimer() {
        ((ScheduledAction) this.secondary).cancelled = true;
        ((ScheduledFuture) this.primary).cancel(false);
    }

    public final SnsActivityComponentImpl createActivityComponent() {
        // Requires primary to hold a non-null activity; otherwise the check throws before the
        // component is built.
        Preconditions.checkBuilderRequirement((FragmentActivity) this.primary, FragmentActivity.class);
        return new SnsActivityComponentImpl((SnsDiComponent) this.secondary, (FragmentActivity) this.primary);
    }

    public final SnsFragmentComponentImpl createFragmentComponent() {
        Preconditions.checkBuilderRequirement((Fragment) this.primary, Fragment.class);
        return new SnsFragmentComponentImpl((SnsDiComponent) this.secondary, (Fragment) this.primary, 0);
    }

    /**
     * Shows both views, then leaves the second one visible but faint (alpha 0.1) and disabled;
     * enableView hides the first and restores the second to full alpha and enabled.
     */
    public final void disableView() {
        ViewUtils.setVisible((View) this.primary, true);
        ViewUtils.setVisible((View) this.secondary, true);
        ((View) this.secondary).setAlpha(0.1f);
        ((View) this.secondary).setEnabled(false);
    }

    public final void enableView() {
        ViewUtils.setVisible((View) this.primary, false);
        ViewUtils.setVisible((View) this.secondary, true);
        ((View) this.secondary).setAlpha(1.0f);
        ((View) this.secondary).setEnabled(true);
    }

    /**
     * Every log method checks this first, so message strings are built only when the level is
     * enabled.
     */
    public final boolean isLoggable() {
        return ((Logger) this.secondary).isLoggable((Level) this.primary);
    }

    /**
     * With html null, the url is stored as a redirect; otherwise it becomes the base URL for the
     * given html. Either way the data is marked ready, tagged with the source string in secondary,
     * and stored in the shared placement cache under its placement name. The intent carries only
     * that name, so the cache entry is written before the activity starts.
     */
    public final void launchAdUnit(Activity activity, String url, String html) {
        if (html == null) {
            ((AdPlacement) this.primary).data.redirectUrl = url;
        } else {
            PlacementData data = ((AdPlacement) this.primary).data;
            data.baseUrl = url;
            data.html = html;
        }
        ((AdPlacement) this.primary).data.ready = true;
        PlacementData placementData = ((AdPlacement) this.primary).data;
        placementData.source = (String) this.secondary;
        StickyHeaderCallback cache = StickyHeaderCallback.shared();
        PlacementData currentData = ((AdPlacement) this.primary).data;
        cache.placements.put(currentData.placementName, currentData);
        Intent intent = new Intent(((AdPlacement) this.primary).context, (Class<?>) TJAdUnitActivity.class);
        intent.putExtra("placement_name", ((AdPlacement) this.primary).data.placementName);
        intent.setFlags(268435456);
        activity.startActivity(intent);
    }

    /**
     * i is the stream id, i2 the reported length and z the end-of-stream flag; bytes shows at most
     * the first 64 bytes in hex.
     */
    public final void logData(FrameDirection direction, int i, Buffer buffer, int i2, boolean z) {
        if (isLoggable()) {
            Logger logger = (Logger) this.secondary;
            Level level = (Level) this.primary;
            StringBuilder sb = new StringBuilder();
            sb.append(direction);
            sb.append(" DATA: streamId=");
            sb.append(i);
            sb.append(" endStream=");
            sb.append(z);
            sb.append(" length=");
            sb.append(i2);
            sb.append(" bytes=");
            sb.append(toHexPreview(buffer));
            logger.log(level, sb.toString());
        }
    }

    public final void logGoAway(FrameDirection direction, int i, StreamError streamError, ByteString byteString) {
        if (isLoggable()) {
            Logger logger = (Logger) this.secondary;
            Level level = (Level) this.primary;
            StringBuilder sb = new StringBuilder();
            sb.append(direction);
            sb.append(" GO_AWAY: lastStreamId=");
            sb.append(i);
            sb.append(" errorCode=");
            sb.append(streamError);
            sb.append(" length=");
            sb.append(byteString.size());
            sb.append(" bytes=");
            // Wrapping the debug data in a fresh Buffer lets it reuse the 64-byte hex preview.
            sb.append(toHexPreview(new Buffer().write(byteString)));
            logger.log(level, sb.toString());
        }
    }

    public final void logPing(FrameDirection direction, long j) {
        if (isLoggable()) {
            ((Logger) this.secondary).log((Level) this.primary, direction + " PING: ack=false bytes=" + j);
        }
    }

    public final void logResetStream(FrameDirection direction, int i, StreamError streamError) {
        if (isLoggable()) {
            ((Logger) this.secondary).log((Level) this.primary, direction + " RST_STREAM: streamId=" + i + " errorCode=" + streamError);
        }
    }

    public final void logSettings(FrameDirection direction, CallbackOwner callbackOwner) {
        if (isLoggable()) {
            Logger logger = (Logger) this.secondary;
            Level level = (Level) this.primary;
            StringBuilder sb = new StringBuilder();
            sb.append(direction);
            sb.append(" SETTINGS: ack=");
            sb.append(false);
            sb.append(" settings=");
            // Only settings the owner reports as set are included; the EnumMap prints them keyed
            // by enum constant in declaration order.
            EnumMap<RxLambdaMapper, Integer> enumMap = new EnumMap<>(RxLambdaMapper.class);
            for (RxLambdaMapper setting : RxLambdaMapper.values()) {
                if (callbackOwner.isSet(setting.index())) {
                    enumMap.put(setting, Integer.valueOf(callbackOwner.values[setting.index()]));
                }
            }
            sb.append(enumMap.toString());
            logger.log(level, sb.toString());
        }
    }

    public final void logWindowUpdate(FrameDirection direction, int i, long j) {
        if (isLoggable()) {
            ((Logger) this.secondary).log((Level) this.primary, direction + " WINDOW_UPDATE: streamId=" + i + " windowSizeIncrement=" + j);
        }
    }

    public final boolean onPacket(TransportPacket packet) {
        // The first packet on an opening sink opens it, so "open" is emitted before that packet's
        // own event.
        if (((Sink) this.secondary).readyState == ReadyStatus.OPENING) {
            Sink sink = (Sink) this.secondary;
            sink.readyState = ReadyStatus.OPEN;
            sink.writable = true;
            sink.emit("open");
        }
        // A "close" packet marks the sink closed, emits "close" instead of "packet" and returns
        // false; every other packet is emitted and returns true.
        if ("close".equals(packet.type)) {
            Sink sink2 = (Sink) this.secondary;
            sink2.readyState = ReadyStatus.CLOSED;
            sink2.emit("close");
            return false;
        }
        ((Sink) this.secondary).emit("packet", packet);
        return true;
    }

    public final void postJson(ApiRequest request) {
        try {
            // request.path() is resolved against the base URL in primary, so a relative path keeps
            // the base host; the connection is wrapped by the performance-monitoring
            // instrumentation before use.
            HttpURLConnection httpURLConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL((URL) this.primary, request.path()).openConnection());
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", (String) this.secondary);
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("Accept", "application/json");
            // Copies the fixed header map onto the connection; it holds only Accept.
            for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue().toString());
            }
            LinkedHashMap params = request.params();
            StringWriter stringWriter = new StringWriter();
            JsonEncoder encoder = new JsonEncoder(stringWriter);
            URI uri = null;
            try {
                encoder.write(params);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            String string;
            try {
                encoder.out.flush();
                string = stringWriter.toString();
            } catch (IOException e2) {
                throw sneakyThrow(e2);
            }
            Charset charsetForName = Charset.forName("UTF-8");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count: a 10-character body
            // containing one é is 11 bytes, and fixed-length mode needs exactly that many bytes
            // written.
            byte[] bytes = string.getBytes(charsetForName);
            httpURLConnection.setFixedLengthStreamingMode(bytes.length);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                outputStream.write(bytes);
            } finally {
                outputStream.close();
            }
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            // Only 200, 201 and 409 are accepted; any other code becomes an IOException, which the
            // outer catch rethrows unchecked.
            if (responseCode != 200 && responseCode != 201 && responseCode != 409) {
                throw new IOException("Unexpected status code: " + httpURLConnection.getResponseCode());
            }
            // For 409 the body comes from the error stream, because HttpURLConnection's
            // getInputStream throws for error status codes.
            InputStream inputStream = responseCode == 409 ? httpURLConnection.getErrorStream() : httpURLConnection.getInputStream();
            try {
                try {
                    // If the final URL can't be turned into a URI, parseResponse receives null for
                    // it.
                    uri = httpURLConnection.getURL().toURI();
                } catch (URISyntaxException ignored) {
                }
                request.parseResponse(uri, inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Throwable th) {
            // Every failure, checked or not, leaves this method unwrapped and without a throws
            // clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Each element yields one entry: the key comes from the function in primary and the value from
     * the one in secondary. With a length key function and an identity value function, "ab" puts 2
     * -> "ab", and a later element with the same key replaces the earlier value. Type 17 uses the
     * RxJava 3 function interface, others RxJava 2.
     */
    public final void putEntry(Map map, Object obj) {
        try {
            switch (this.type) {
                case 17:
                    map.put(((io.reactivex.rxjava3.functions.Function) this.primary).apply(obj), ((io.reactivex.rxjava3.functions.Function) this.secondary).apply(obj));
                    return;
                default:
                    map.put(((Function) this.primary).apply(obj), ((Function) this.secondary).apply(obj));
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Behavior by type: 3 loads the saved log level into primary and applies it. 8 clears the
     * daily action list when the stored day is not today. Any other type enqueues a DispatchTask
     * on the serial executor in primary.
     */
    public final void restoreState() {
        int i = this.type;
        if (i != 3) {
            if (i == 8) {
                String savedDate = ((StringPreference) this.secondary).get();
                // Compares the stored day string with today's in the same yyyy-MM-dd form. A null
                // stored value means nothing to clear, while a value from any other day clears
                // both the date and the action ids.
                if (savedDate != null && !new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()).equals(savedDate)) {
                    ((StringPreference) this.secondary).set(null);
                    ((StringPreference) this.primary).set(null);
                    return;
                }
                return;
            }
            SerialTaskExecutor serialTaskExecutor = (SerialTaskExecutor) this.primary;
            BaseTask dispatchTask = new DispatchTask(this);
            dispatchTask.owner = serialTaskExecutor;
            ArrayDeque arrayDeque = serialTaskExecutor.pending;
            arrayDeque.add(dispatchTask);
            // The queued task starts only if none is running; otherwise it waits in pending behind
            // earlier tasks.
            if (serialTaskExecutor.activeTask == null) {
                BaseTask baseTask = (BaseTask) arrayDeque.poll();
                serialTaskExecutor.activeTask = baseTask;
                if (baseTask != null) {
                    baseTask.executeOnExecutor(serialTaskExecutor.executor);
                    return;
                }
                return;
            }
            return;
        }
        String string = ((SharedPreferences) this.secondary).getString("tapjoyLogLevel", null);
        this.primary = string;
        // primary keeps even a null or empty saved value, which saveLoggingLevel treats as having
        // no current level.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        StringBuilder sb = new StringBuilder("restoreLoggingLevel from sharedPref -- loggingLevel=");
        sb.append((String) this.primary);
        AdLog.log(3, "TapjoyAppSettings", sb.toString());
        AdLog.applyLevel((String) this.primary, true);
    }

    /**
     * Relies on restoreState having loaded the current level into primary. An empty new level is
     * logged and ignored. A different level is written to preferences, kept in primary and
     * applied, while an equal one is only reported.
     */
    public final void saveLoggingLevel(String str) {
        if (TextUtils.isEmpty(str)) {
            AdLog.log(3, "TapjoyAppSettings", "saveLoggingLevel -- server logging level is NULL or Empty string");
            return;
        }
        StringBuilder sb = new StringBuilder("saveLoggingLevel -- currentLevel=");
        sb.append((String) this.primary);
        sb.append(";newLevel=");
        sb.append(str);
        AdLog.log(3, "TapjoyAppSettings", sb.toString());
        if (TextUtils.isEmpty((String) this.primary) || !((String) this.primary).equals(str)) {
            SharedPreferences.Editor editorEdit = ((SharedPreferences) this.secondary).edit();
            editorEdit.putString("tapjoyLogLevel", str);
            editorEdit.apply();
            this.primary = str;
            AdLog.applyLevel(str, true);
        }
        boolean debugEnabled = AdLog.debugEnabled;
        StringBuilder sb2 = new StringBuilder("Tapjoy remote device debugging set to '");
        sb2.append(str);
        sb2.append("'. The SDK Debug-setting is: ");
        sb2.append(debugEnabled ? "'Enabled'" : "'Disabled'");
        AdLog.log(4, "TapjoyAppSettings", sb2.toString());
    }

    @Override
    public final String toString() {
        // Type 5 joins the provider with the message in primary, 10 returns the string in
        // secondary and 14 prints the request URL; every other type falls back to Object's form.
        switch (this.type) {
            case 5:
                return "Type=" + ((ProviderAccessor) this.secondary).toString() + (";Message=" + ((String) this.primary));
            case 10:
                return (String) this.secondary;
            case 14:
                return "Request{url=" + ((RequestUrl) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    public ServiceDispatcher(Context context, int i) {
        this.type = 0;
        this.secondary = context;
        // Type 0: primary holds the template loaded from resource id i.
        this.primary = HtmlTemplate.fromResource(i, context.getResources());
    }

    /**
     * Type 2: secondary and primary are the child views with ids i and i2, which disableView and
     * enableView act on.
     */
    public ServiceDispatcher(View view, int i, int i2) {
        this.type = 2;
        this.secondary = view.findViewById(i);
        this.primary = view.findViewById(i2);
    }

    /**
     * i picks the role: 3 loads the log level from preferences, 4 captures display metrics and
     * configuration, and 8 opens the daily-reset preferences and clears them if stale. Any other
     * value becomes type 1, the styled-text builder starting from empty text.
     */
    public ServiceDispatcher(Context context, int i, int i2) {
        this.type = i;
        if (i != 3) {
            if (i != 4) {
                if (i != 8) {
                    this.type = 1;
                    this.secondary = context;
                    this.primary = "";
                    return;
                }
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("fiverocks", 0);
                this.secondary = new StringPreference(sharedPreferences, "noMoreToday.date");
                this.primary = new StringPreference(sharedPreferences, "noMoreToday.actionIds");
                restoreState();
                return;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // primary holds the metrics object, which getMetrics then fills in place.
            this.primary = displayMetrics;
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            this.secondary = context.getResources().getConfiguration();
            return;
        }
        this.secondary = context.getSharedPreferences("tjcPrefrences", 0);
        restoreState();
    }

    /**
     * Type 14: keeps the URL for toString and a header block built from the builder's headers.
     */
    public ServiceDispatcher(RequestBuilder requestBuilder) {
        this.type = 14;
        this.secondary = requestBuilder.url;
        okhttp3.Headers.Builder headers = requestBuilder.headers;
        this.primary = new HeaderBlock(headers, 0);
    }

    public ServiceDispatcher(Level level, Logger logger) {
        this.type = 13;
        Guard.notNull(level, "level");
        this.primary = level;
        Guard.notNull(logger, "logger");
        this.secondary = logger;
    }

    /**
     * Type 12: cancelTimer needs both the action and its future.
     */
    public ServiceDispatcher(ScheduledAction scheduledAction, ScheduledFuture scheduledFuture) {
        this.type = 12;
        this.secondary = scheduledAction;
        Guard.notNull(scheduledFuture, "future");
        this.primary = scheduledFuture;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the original throwable propagates as is;
        // callers write throw sneakyThrow(e) so the compiler sees the path end, though this method
        // never actually returns.
        throw (T) thrown;
    }
}
