/*
 * A single Runnable whose run() switches on the integer kind in c and performs one of many
 * unrelated small tasks, reading its operands from the three Object fields d, e and f, whose roles
 * change with the kind. The two four-argument constructors fill the same fields in different
 * argument orders, and the three-argument one fixes kind 16. Some kinds chain instances: kind 4
 * runs a Callable, then posts a new kind-3 instance to a Handler that hands the result to a
 * Consumer, and kind 14 reposts itself each animation frame. Any kind without its own case runs
 * a(), which connects a client transport's socket and installs its frame reader. toString gives
 * kind 25 its own description.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;
import androidx.core.view.j1_2;
import androidx.media2.player.f1_2;
import androidx.media2.player.g1_2;
import androidx.media2.player.i1_2;
import androidx.media2.player.y0_2;

import work.AppComponent;
import work.ComponentContext;
import work.ComponentHandler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.u0_2;
import com.android.billingclient.api.v0_2;
import com.android.billingclient.api.w0_2;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.display.R;
import com.google.firebase.inappmessaging.model.MessageType;
import com.obbevio.sns.photoUpload.PhotoUploadPresenter;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJWebViewActivity;

import rpc.AttributeSet;
import rpc.AttributeSetBuilder;
import rpc.CallHeaders;
import rpc.CallListener;
import rpc.ChannelState;
import rpc.ConnectionPicker;
import rpc.LogLevel;
import rpc.QueuedRunnable;
import rpc.SecurityLevel;
import rpc.Status;
import rpc.SyncContext;
import rpc.TransportKeys;

import ads.AdLog;
import ads.CompletionListener;
import ads.FrameHandler;
import ads.PlacementListener;
import ads.PlacementRegistry;
import ads.ViewabilityAgent;
import ads.WebViewCommandHandler;

import rpccore.BalancerHelper;
import rpccore.ChannelCore;
import rpccore.CloseTask;
import rpccore.HeadersTask;
import rpccore.SecurityKeys;
import rpccore.UriUtil;

import app.ads.PlacementAction;
import adsdk.ActivationState;
import adsdk.AdEvent;
import app.ads.AdSession;
import app.ads.AdSessionPublisher;
import adsdk.EventRouter;
import adsdk.EventSink;
import adsdk.LookupMap;
import adsdk.PartnerInfo;
import adsdk.PurchaseEvent;
import adsdk.PurchaseRequest;
import adsdk.ReflectiveCall;
import adsdk.RewardEvent;
import adsdk.RewardRequest;
import app.ads.SdkInitializer;
import adsdk.SessionOptions;

import rpcnet.AsyncSink;
import rpcnet.ClientTransport;
import rpcnet.ExecutorThreadFactory;
import rpcnet.PlaceholderSource;

import frames.FrameError;
import frames.FrameFormat;
import frames.FrameReader;

import future.ResultFuture;
import font.FontCallback;
import completion.ResultCompleter;
import http.HttpRequest;
import http.HttpResponse;
import jobs.JobCallback;
import jobs.JobTask;
import layout.ViewHost;
import reports.UploadQueue;
import crash.CrashReport;
import bindings.MessageBinding;
import messages.ActionBuilder;
import messages.ActionButton;
import messages.BannerContent;
import messages.CardContent;
import messages.DisplayMessage;
import messages.ImageInfo;
import messages.ImageOnlyContent;
import messages.MessageAction;
import messages.ModalContent;
import inapp.ActionClickListener;
import inapp.ImageLoadCallback;
import images.ImageLoader;
import com.meetme.util.android.MainThreadCheck;
import imaging.DecodeMode;
import PhotoDetect.PhotoCallback;

import io.adjoe.sdk.t0_2;
import io.grpc.StatusException;

import j$.util.Objects;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import network.AdUtils;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;

import headers.HeaderSet;
import headers.ImageUrl;
import headers.SimpleDialogFragment;
import headers.ThreadUtils;

/**
 * Runnable that performs one of several tasks, selected by {@link #c}.
 */
public final class h_2 implements Runnable {
    /**
     * Task kind read once at the start of run() and again by toString; it is not final, and any
     * value outside 0 to 28 falls to the default branch and runs a().
     */
    public int c;
    /**
     * Usually the object the task acts on, such as the transport, future, handler, bridge or
     * listener owner; some kinds instead keep a Callable or a Runnable here.
     */
    public final Object f;
    /**
     * First operand; for kind 0 to 28 its runtime type must match the cast in the chosen case, or
     * run() fails with ClassCastException.
     */
    public final Object d;
    /**
     * Second operand, often a result, callback id, completion source or listener; for kind 25
     * toString also treats it as a Runnable.
     */
    public final Object e;

    /**
     * Kind first, then owner, payload and extra; because every operand is an Object, passing them
     * in the wrong order compiles and only fails at the cast in run().
     */
    public h_2(int type, Object owner, Object payload, Object extra) {
        this.c = type;
        this.f = owner;
        this.d = payload;
        this.e = extra;
    }

    /**
     * Same fields as the other four-argument constructor, but in the order payload, extra, owner,
     * kind; callers must match this order to the casts of the chosen case.
     */
    public h_2(Object payload, Object extra, Object owner, int type) {
        this.c = type;
        this.d = payload;
        this.e = extra;
        this.f = owner;
    }

    /**
     * Builds a kind-16 task whose fields line up with case 16's casts: f is the queue, d the
     * report and e the completion source that the send step receives.
     */
    public h_2(UploadQueue queue, CrashReport report, TaskCompletionSource source) {
        this(16, queue, report, source);
    }

    /**
     * Opens the transport's socket, through the proxy and TLS when configured,
     * and installs the frame handler on every path.
     */
    private void a() {
        // Blocks until the latch in d is counted down, so the connect does not begin before its
        // starter releases it; an interrupt restores the thread's flag and the connect proceeds
        // anyway.
        try {
            ((CountDownLatch) this.d).await();
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        }
        // Starts from a buffer over a PlaceholderSource so that a FrameReader can be built even if
        // the socket is never opened; every exit from a() installs a FrameHandler over whatever
        // buffer is current at that point.
        BufferedSource buffer = Okio.buffer(new PlaceholderSource());
        ClientTransport transport;
        FrameHandler handler;
        // The two labeled blocks separate the exits: a StatusException breaks out of statusFailure
        // after a go-away, any other Exception breaks out of otherFailure after onException, and
        // both then install a handler; the success path returns before either.
        statusFailure: {
            otherFailure: {
                SSLSession session;
                ClientTransport owner;
                FrameReader ownerReader;
                try {
                    try {
                        ClientTransport client = (ClientTransport) this.f;
                        Socket socket;
                        // Without a proxy the socket factory connects straight to the transport's
                        // address host and port.
                        if (client.proxy == null) {
                            socket = client.socketFactory
                                    .createSocket(client.address.getAddress(), ((ClientTransport) this.f).address.getPort());
                        } else {
                            // Only InetSocketAddress proxies are supported; any other type becomes
                            // a StatusException whose description names the class, which the
                            // statusFailure path turns into a go-away.
                            if (!(client.proxy.proxyAddress instanceof InetSocketAddress)) {
                                Status status = Status.FAILED.withDescription("Unsupported SocketAddress implementation "
                                        + String.valueOf(((ClientTransport) this.f).proxy.proxyAddress.getClass()));
                                throw new StatusException(status);
                            }
                            // With a proxy, the socket is tunneled to the target address through
                            // the proxy address using its username and password.
                            socket = ClientTransport.createProxySocket(client, client.proxy.targetAddress,
                                    (InetSocketAddress) client.proxy.proxyAddress, client.proxy.username,
                                    client.proxy.password);
                        }
                        ClientTransport tlsClient = (ClientTransport) this.f;
                        // TLS is applied only when an SSLSocketFactory is configured; otherwise
                        // session stays null and the connection is recorded as unsecured.
                        if (tlsClient.sslSocketFactory != null) {
                            SSLSocketFactory factory = tlsClient.sslSocketFactory;
                            HostnameVerifier verifier = tlsClient.hostnameVerifier;
                            String authority = tlsClient.authority;
                            // The authority is parsed as a URI to get the host name for TLS
                            // verification; when the URI has no host, the raw authority string is
                            // used instead.
                            URI uri = UriUtil.toUri(authority);
                            SSLSocket sslSocket = ExecutorThreadFactory.upgrade(factory, verifier, socket,
                                    uri.getHost() != null ? uri.getHost() : authority,
                                    ((ClientTransport) this.f).overridePort(), ((ClientTransport) this.f).tlsSpec);
                            socket = sslSocket;
                            // The session is kept both to store in the transport's attributes and
                            // to choose the security level below.
                            session = sslSocket.getSession();
                        } else {
                            session = null;
                        }
                        // Disables Nagle's algorithm so small frames are sent at once instead of
                        // being held back to coalesce.
                        socket.setTcpNoDelay(true);
                        // From here on the reader buffer is the socket's input, and the AsyncSink
                        // in e is switched to write to the same socket, so frames flow in both
                        // directions.
                        buffer = Okio.buffer(Okio.source(socket));
                        ((AsyncSink) this.e).becomeConnected(Okio.sink(socket), socket);
                        ClientTransport connected = (ClientTransport) this.f;
                        AttributeSet attributes = connected.attributes;
                        // Dereferences the current attributes so that a null set fails here with
                        // NullPointerException, which the generic Exception handler reports
                        // through onException.
                        attributes.getClass();
                        // Copies the existing attributes and adds the remote and local socket
                        // addresses, the TLS session and a security level, then replaces the
                        // transport's attribute set with the result.
                        AttributeSetBuilder builder = new AttributeSetBuilder(attributes);
                        builder.set(TransportKeys.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
                        builder.set(TransportKeys.LOCAL_ADDRESS, socket.getLocalSocketAddress());
                        builder.set(TransportKeys.SSL_SESSION, session);
                        // Security level follows TLS: NONE when there is no session,
                        // PRIVACY_AND_INTEGRITY when the socket was upgraded.
                        builder.set(SecurityKeys.SECURITY_LEVEL,
                                session == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
                        connected.attributes = builder.build();
                    } catch (StatusException exception) {
                        ClientTransport failedClient = (ClientTransport) this.f;
                        FrameError error = FrameError.INTERNAL_ERROR;
                        Status status = exception.c;
                        Map statusMap = ClientTransport.STATUS_BY_ERROR;
                        // Starts a go-away with stream id 0, INTERNAL_ERROR and the exception's
                        // status, so the failure is reported with its status instead of as a plain
                        // exception.
                        failedClient.startGoAway(0, error, status);
                        break statusFailure;
                    } catch (Exception exception) {
                        ((ClientTransport) this.f).onException(exception);
                        // After onException has reported the failure, leaving otherFailure
                        // installs a frame handler over the current buffer.
                        break otherFailure;
                    }
                } catch (Throwable throwable) {
                    // Catches anything the inner handlers let through, including Errors and
                    // exceptions thrown from those handlers, so the transport still gets a frame
                    // handler before the throwable propagates.
                    owner = (ClientTransport) this.f;
                    ((FrameFormat) owner.frameFormat).getClass();
                    ownerReader = new FrameReader(buffer);
                    owner.frameHandler = new FrameHandler(owner, ownerReader);
                    throw throwable;
                }
                // Success path: the frame handler reads from the socket buffer set up above.
                owner = (ClientTransport) this.f;
                ((FrameFormat) owner.frameFormat).getClass();
                ownerReader = new FrameReader(buffer);
                owner.frameHandler = new FrameHandler(owner, ownerReader);
                // The step that depends on the TLS session runs while holding the transport's
                // lock.
                synchronized (((ClientTransport) this.f).lock) {
                    ((ClientTransport) this.f).getClass();
                    if (session != null) {
                        ClientTransport secured = (ClientTransport) this.f;
                        new com.bumptech.glide.e_2(session);
                        secured.getClass();
                    }
                }
                // Returns here so the success path skips the failure-handler installation below.
                return;
            }
            // Reached only by breaking out of otherFailure, after onException.
            transport = (ClientTransport) this.f;
            ((FrameFormat) transport.frameFormat).getClass();
            FrameReader errorReader = new FrameReader(buffer);
            handler = new FrameHandler(transport, errorReader);
            transport.frameHandler = handler;
            return;
        }
        // Reached only by breaking out of statusFailure, after startGoAway.
        transport = (ClientTransport) this.f;
        ((FrameFormat) transport.frameFormat).getClass();
        FrameReader statusReader = new FrameReader(buffer);
        handler = new FrameHandler(transport, statusReader);
        transport.frameHandler = handler;
    }

    @Override
    public final void run() {
        // The kind is read once, so the switch branches on c as it stood when run() started.
        int type = this.c;
        switch (type) {
            case 0:
                boolean bound = r_2.b;
                j_2 connection = (j_2) this.f;
                if (!bound) {
                    connection.a();
                    throw null;
                }
                Objects.toString((ComponentName) this.d);
                Objects.toString((IBinder) this.e);
                g.B(((j_2) this.f).c);
                throw null;
            // Opens the Uri read-only through the ContentResolver and decodes a Bitmap, completing
            // the future in f in one of three ways: a null descriptor fails it with
            // FileNotFoundException, an undecodable file with an IOException, and success sets the
            // bitmap.
            case 1:
                ResultFuture bitmapFuture = (ResultFuture) this.f;
                try {
                    ParcelFileDescriptor descriptor = ((ContentResolver) this.d).openFileDescriptor((Uri) this.e, "r");
                    if (descriptor == null) {
                        bitmapFuture.setException(new FileNotFoundException());
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
                    // The descriptor is closed right after decoding and before the null check,
                    // since the decoded bitmap no longer needs it.
                    descriptor.close();
                    if (bitmap == null) {
                        bitmapFuture.setException(new IOException("File could not be decoded."));
                        return;
                    } else {
                        bitmapFuture.set(bitmap);
                        return;
                    }
                } catch (IOException exception) {
                    // Any IOException, including FileNotFoundException from openFileDescriptor or
                    // an error from close, fails the future.
                    bitmapFuture.setException(exception);
                    return;
                }
            // Hands the loaded Typeface in e to the callback in d.
            case 2:
                ((FontCallback) this.d).onFontLoaded((Typeface) this.e);
                return;
            // Delivery half of kind 4: gives the value in e to the Consumer in d, on whatever
            // thread runs this task.
            case 3:
                ((Consumer) this.d).accept(this.e);
                return;
            // Calls the Callable in d and swallows any exception, so on failure the consumer
            // receives null. It then posts new h_2(3, this, consumer, result), which sets c = 3, f
            // = this, d = consumer and e = result, so the Consumer runs on the Handler's thread.
            case 4:
                Object result = null;
                try {
                    result = ((Callable) this.d).call();
                } catch (Exception ignored) {
                }
                Consumer consumer = (Consumer) this.e;
                ((Handler) this.f).post(new h_2(3, this, consumer, result));
                return;
            // Passes the component's primary and secondary values, with the context in f, to the
            // handler in e.
            case 5:
                AppComponent component = (AppComponent) this.d;
                ((ComponentHandler) this.e).handle(component.primary, component.secondary, (ComponentContext) this.f);
                return;
            case 6:
                ((androidx.media2.player.p_2) this.d).j((i1_2) this.e);
                return;
            // Completes the future in d with the Callable's result; any Throwable, including an
            // Error, fails the future instead of reaching the executing thread.
            case 7:
                ResultFuture callFuture = (ResultFuture) this.d;
                try {
                    callFuture.set(((Callable) this.e).call());
                    return;
                } catch (Throwable throwable) {
                    callFuture.setException(throwable);
                    return;
                }
            case 8:
                ((g1_2) this.d).m((androidx.media2.common.g) this.e);
                return;
            case 9:
                ((y0_2) this.d).n((f1_2) this.e);
                return;
            case 10:
                Object completer = this.e;
                g.B(this.d);
                // Completes the ResultCompleter in e with the result of the Callable in f;
                // CancellationException is caught before Exception because it is a subclass, so a
                // cancellation marks the completer cancelled, while other exceptions fail it and
                // Errors propagate.
                try {
                    ((ResultCompleter) completer).set(((Callable) this.f).call());
                    return;
                } catch (CancellationException unused) {
                    ((ResultCompleter) completer).setCancelled();
                    return;
                } catch (Exception exception) {
                    ((ResultCompleter) completer).setException(exception);
                    return;
                }
            // Takes no result from any call: the same static BillingResult is both logged, in an
            // entry built with the codes 24 and 4, and passed to the listener in e together with a
            // value read from f.
            case 11:
                com.android.billingclient.api.g billingClient = (com.android.billingclient.api.g) this.d;
                com.android.billingclient.api.r_2 responseListener = (com.android.billingclient.api.r_2) this.e;
                com.android.billingclient.api.q_2 params = (com.android.billingclient.api.q_2) this.f;
                v0_2 billingLogger = billingClient.f;
                BillingResult billingResult = w0_2.m;
                zzgh logEntry = u0_2.b(24, 4, billingResult);
                ((androidx.appcompat.app.g) billingLogger).L(logEntry);
                responseListener.e(billingResult, params.a);
                return;
            // Delivers a network response for the request in d. A request cancelled before
            // delivery is finished with a canceled marker and nothing is delivered, and the
            // Runnable in f is then skipped.
            case 12:
                HttpRequest request = (HttpRequest) this.d;
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                HttpResponse response = (HttpResponse) this.e;
                VolleyError error = response.error;
                // A response with an error goes to deliverError; otherwise its parsed result goes
                // to deliverResponse.
                if (error == null) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(error);
                }
                // An intermediate response only adds a marker and leaves the request open for a
                // later response; any other response finishes the request.
                if (response.intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                // The optional Runnable in f runs last, after delivery and finishing; null means
                // nothing extra to do.
                Runnable onDelivered = (Runnable) this.f;
                if (onDelivered != null) {
                    onDelivered.run();
                    return;
                }
                return;
            // Runs the JobTask in d and, in a finally block, hands the list in e to the callback
            // in f, so the callback fires even when the job throws; the exception still propagates
            // afterwards.
            case 13:
                Object jobResults = this.e;
                Object jobCallback = this.f;
                try {
                    ((JobTask) this.d).run();
                    return;
                } finally {
                    ((JobCallback) jobCallback).onComplete((List) jobResults);
                }
            // One animation step for the behavior in f and the child view in e. A null child, or a
            // null field b, ends the task. When b.computeScrollOffset() reports completion, the
            // behavior's finishing call runs; otherwise the child is moved to b.getCurrY() and
            // this same task is reposted on the child's animation timeline, repeating once per
            // frame until the scroll completes.
            case 14:
                View child = (View) this.e;
                if (child != null) {
                    com.google.android.material.appbar.q_2 behavior = (com.google.android.material.appbar.q_2) this.f;
                    if (behavior.b != null) {
                        if (!behavior.b.computeScrollOffset()) {
                            behavior.e((CoordinatorLayout) this.d, child);
                            return;
                        }
                        behavior.g((CoordinatorLayout) this.d, child, behavior.b.getCurrY());
                        WeakHashMap animatorMap = j1_2.a;
                        child.postOnAnimation(this);
                        return;
                    }
                    return;
                }
                return;
            // Lets the host in f place the view in d inside the FrameLayout in e.
            case 15:
                ((ViewHost) this.f).place((View) this.d, (FrameLayout) this.e);
                return;
            // Sends the crash report, then resets the demand counter and sleeps on this thread, so
            // the next report this worker handles waits out the backoff delay.
            case 16:
                UploadQueue queue = (UploadQueue) this.f;
                CrashReport report = (CrashReport) this.d;
                queue.send(report, (TaskCompletionSource) this.e);
                queue.demandTracker.count.set(0);
                // Exponential backoff, capped at one hour.
                double baseDelay = 60000.0 / queue.ratePerMinute;
                double step = queue.backoffStep();
                // With a rate of 10 per minute, baseDelay is 60000 / 10 = 6000 ms; with
                // backoffBase 2 and step 3 the delay is 2^3 × 6000 = 48000 ms, while step 10 gives
                // 6144000 ms, which min() caps to 3600000 ms.
                double delay = Math.min(3600000.0, Math.pow(queue.backoffBase, step) * baseDelay);
                com.bumptech.glide.e_2 log = com.bumptech.glide.e_2.c;
                String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0));
                report.getIdentifier();
                log.a(3);
                // The cast truncates toward zero, so a delay of 48000.7 becomes 48000 ms.
                long delayMillis = (long) delay;
                try {
                    // An interrupt only ends the pause early; the task returns the same way either
                    // way.
                    Thread.sleep(delayMillis);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            // Shows the in-app message held in the display's l field, if any, through the binding
            // in e for the activity in d. Each of the message's actions is mapped to a click
            // listener, the view is inflated with those listeners, and then the message's image is
            // loaded or the message is shown without one.
            case 17:
                com.google.firebase.inappmessaging.display.a_2 display = (com.google.firebase.inappmessaging.display.a_2) this.f;
                Activity activity = (Activity) this.d;
                MessageBinding binding = (MessageBinding) this.e;
                if (display.l != null) {
                    androidx.appcompat.widget.d_2 dismissListener = new androidx.appcompat.widget.d_2(3, display, activity);
                    HashMap actionListeners = new HashMap();
                    DisplayMessage message = display.l;
                    ArrayList actions = new ArrayList();
                    // Card messages contribute two actions, primary and secondary; banner, modal
                    // and image-only messages contribute one; any other type gets a single action
                    // built by a fresh ActionBuilder.
                    switch (message.messageType) {
                        case BANNER:
                            actions.add(((BannerContent) message).action);
                            break;
                        case MODAL:
                            actions.add(((ModalContent) message).action);
                            break;
                        case IMAGE_ONLY:
                            actions.add(((ImageOnlyContent) message).action);
                            break;
                        case CARD:
                            CardContent card = (CardContent) message;
                            actions.add(card.primaryAction);
                            actions.add(card.secondaryAction);
                            break;
                        default:
                            ActionBuilder actionBuilder = new ActionBuilder();
                            String actionUrl = actionBuilder.url;
                            ActionButton actionButton = actionBuilder.button;
                            actions.add(new MessageAction(actionUrl, actionButton));
                            break;
                    }
                    for (MessageAction action : (ArrayList<MessageAction>) actions) {
                        Object clickListener;
                        // An action with a non-empty URL gets a listener that follows it; a null
                        // action or one with an empty URL falls back to the dismiss listener, and
                        // HashMap accepts the null key.
                        if (action != null && !TextUtils.isEmpty(action.url)) {
                            clickListener = new ActionClickListener(0, display, action, activity);
                        } else {
                            Log.isLoggable("FIAM.Display", 4);
                            clickListener = dismissListener;
                        }
                        actionListeners.put(action, clickListener);
                    }
                    // Inflation receives all per-action listeners plus the dismiss listener; a
                    // non-null layout listener it returns is attached to the image view's tree
                    // observer.
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = binding.inflate(actionListeners, dismissListener);
                    if (layoutListener != null) {
                        binding.getImageView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    }
                    DisplayMessage current = display.l;
                    ImageInfo image;
                    // For cards, orientation 1 is portrait. In portrait the portrait image is used
                    // unless its URL is null or empty, in which case the landscape image is used;
                    // in landscape the landscape image is used only when it has a URL, otherwise
                    // the portrait one. Example: portrait with an empty portrait URL picks the
                    // landscape image.
                    if (current.messageType == MessageType.CARD) {
                        CardContent cardMessage = (CardContent) current;
                        int orientation = display.j.getResources().getConfiguration().orientation;
                        image = cardMessage.portraitImage;
                        ImageInfo landscape = cardMessage.landscapeImage;
                        if (orientation == 1 ? !(image != null && !TextUtils.isEmpty(image.url))
                                : (landscape != null && !TextUtils.isEmpty(landscape.url))) {
                            image = landscape;
                        }
                    } else {
                        image = current.getImage();
                    }
                    ImageLoadCallback imageCallback = new ImageLoadCallback(display, binding, activity, layoutListener);
                    // With no image or an empty URL, the message is shown at once without one.
                    if (image == null || TextUtils.isEmpty(image.url)) {
                        imageCallback.showWithoutImage();
                        return;
                    }
                    String imageUrl = image.url;
                    ImageLoader loader = display.e;
                    loader.getClass();
                    // The image loader is called only after asserting that this runs on the main
                    // thread.
                    MainThreadCheck.assertMainThread();
                    SimpleDialogFragment headerBuilder = new SimpleDialogFragment();
                    ThreadUtils acceptHeader = new ThreadUtils("image/*");
                    // Copy the header lists before modifying shared ones.
                    if (headerBuilder.copyOnModify) {
                        headerBuilder.copyOnModify = false;
                        int size = headerBuilder.headers.size();
                        HashMap copiedHeaders = new HashMap(size);
                        for (Map.Entry entry : (Set<Map.Entry>) headerBuilder.headers.entrySet()) {
                            Collection values = (Collection) entry.getValue();
                            ArrayList copy = new ArrayList(values);
                            copiedHeaders.put(entry.getKey(), copy);
                        }
                        headerBuilder.headers = copiedHeaders;
                    }
                    List acceptValues = (List) headerBuilder.headers.get("Accept");
                    if (acceptValues == null) {
                        acceptValues = new ArrayList();
                        headerBuilder.headers.put("Accept", acceptValues);
                    }
                    acceptValues.add(acceptHeader);
                    // Marks the map as shared again, since the HeaderSet built next holds it; a
                    // later change would copy first.
                    headerBuilder.copyOnModify = true;
                    Map headerMap = headerBuilder.headers;
                    HeaderSet headerSet = new HeaderSet(headerMap);
                    // The image URL together with those headers forms what is requested.
                    ImageUrl requestUrl = new ImageUrl(imageUrl, headerSet);
                    com.bumptech.glide.s_2 glideRequest = (com.bumptech.glide.s_2) loader.requestManager.o(requestUrl)
                            .k(DecodeMode.PREFER_ARGB_8888);
                    io.adjoe.protection.c0_2 loadRequest = new io.adjoe.protection.c0_2(loader, glideRequest);
                    // Tags the load request with the activity's simple class name.
                    loadRequest.f = activity.getClass().getSimpleName();
                    loadRequest.E();
                    // The placeholder drawable is set on the request so the view shows it while
                    // the image loads.
                    int placeholder = R.drawable.image_placeholder;
                    ((com.bumptech.glide.s_2) loadRequest.d).t(placeholder);
                    MainThreadCheck.assertMainThread();
                    ImageView imageView = binding.getImageView();
                    MainThreadCheck.assertMainThread();
                    // The callback is given the target image view before it is registered on the
                    // request.
                    imageCallback.imageView = imageView;
                    ((com.bumptech.glide.s_2) loadRequest.d).K(imageCallback);
                    loadRequest.e = imageCallback;
                    loadRequest.E();
                    return;
                }
                return;
            // Passes the string in e to the presenter reached through the callback in d.
            case 18:
                ((PhotoUploadPresenter) ((PhotoCallback) this.d)).onPhotoPicked((String) this.e);
                return;
            // Runs the JSON object's command string as JavaScript in the bridge's web view and
            // answers callback id e with TRUE; when there is no web view the call is skipped but
            // TRUE is still sent, and a missing command key or any other exception answers FALSE.
            case 19:
                TJAdUnitJSBridge bridge = (TJAdUnitJSBridge) this.f;
                String callbackId = (String) this.e;
                try {
                    WebView webView = bridge.b.o();
                    if (webView != null) {
                        webView.evaluateJavascript(((JSONObject) this.d).getString("command"), null);
                    }
                    bridge.invokeJSCallback(callbackId, Boolean.TRUE);
                    return;
                } catch (Exception exception) {
                    bridge.invokeJSCallback(callbackId, Boolean.FALSE);
                    return;
                }
            // Initializes the viewability session for the bridge's web view and answers callback
            // id e with TRUE or FALSE. If the shared activation state is inactive, initialization
            // is first attempted with the web view's context, and the state is then checked again.
            case 20:
                ViewabilityAgent agent = (ViewabilityAgent) this.f;
                String initCallbackId = (String) this.e;
                try {
                    ActivationState activation = SdkInitializer.state;
                    if (!activation.active) {
                        SdkInitializer.init(agent.bridge.b.o().getContext());
                    }
                    // When active, verification scripts are built from the optional vendors array,
                    // the partner and script content are checked, and a session is created,
                    // registered on the web view and given both publishers before TRUE is sent.
                    if (activation.active) {
                        AdLog.log(3, "TJOMViewabilityAgent", "initialized");
                        JSONArray vendors = ((JSONObject) this.d).optJSONArray("vendors");
                        ArrayList scripts = ViewabilityAgent.buildVerificationScripts(agent, vendors);
                        PartnerInfo partner = agent.partner;
                        String script = ViewabilityAgent.omSdkScript;
                        AdUtils.requireNonNull("Partner is null", partner);
                        AdUtils.requireNonNull("OM SDK JS script content is null", script);
                        androidx.recyclerview.widget.r_2 sessionContext = new androidx.recyclerview.widget.r_2(partner, script, scripts);
                        SessionOptions options = new SessionOptions();
                        if (!activation.active) {
                            throw new IllegalStateException("Method called before OM SDK activation");
                        }
                        agent.session = new AdSession(options, sessionContext);
                        agent.session.registerAdView(agent.bridge.b.o());
                        agent.mediaPublisher = AdSessionPublisher.attachMedia(agent.session);
                        agent.sessionPublisher = AdSessionPublisher.attach(agent.session);
                        agent.bridge.invokeJSCallback(initCallbackId, Boolean.TRUE);
                        return;
                    }
                    // Activation still inactive after the attempt: logs and answers FALSE without
                    // creating a session.
                    AdLog.log(3, "TJOMViewabilityAgent", "Failed to initialize");
                    agent.bridge.invokeJSCallback(initCallbackId, Boolean.FALSE);
                    return;
                } catch (Exception exception) {
                    // Any exception during initialization is logged with its message and answered
                    // with FALSE.
                    AdLog.log(3, "TJOMViewabilityAgent", "Failed to init with exception: " + exception.getMessage());
                    agent.bridge.invokeJSCallback(initCallbackId, Boolean.FALSE);
                    return;
                }
            // Routes a purchase or reward event for the placement named in d to that placement's
            // listener; a null event, another event type, an unknown placement name or a placement
            // without a listener all end without a call.
            case 21:
                EventSink sink = ((EventRouter) this.f).sink;
                String placementName = (String) this.d;
                AdEvent event = (AdEvent) this.e;
                sink.getClass();
                if (event != null) {
                    PlacementAction action2 = (PlacementAction) event;
                    if (action2 instanceof PurchaseEvent) {
                        PurchaseRequest purchase = (PurchaseRequest) ((PurchaseEvent) action2);
                        String purchaseRequestId = purchase.requestId;
                        String productId = purchase.productId;
                        LookupMap purchasePlacements = PlacementRegistry.placements;
                        TJPlacement purchasePlacement;
                        // The lookup holds the registry's lock only while reading the map; the
                        // listener is called after the lock is released.
                        synchronized (purchasePlacements) {
                            purchasePlacement = (TJPlacement) purchasePlacements.get(placementName);
                        }
                        if (purchasePlacement != null) {
                            PlacementListener purchaseListener = purchasePlacement.c;
                            if (purchaseListener != null) {
                                purchaseListener.onPurchaseRequest(purchasePlacement,
                                        new androidx.browser.trusted.e_2(purchaseRequestId, 0), productId);
                            }
                        }
                        return;
                    }
                    if (action2 instanceof RewardEvent) {
                        RewardRequest reward = (RewardRequest) ((RewardEvent) action2);
                        String rewardRequestId = reward.requestId;
                        String itemId = reward.itemId;
                        int quantity = reward.quantity;
                        String token = reward.token;
                        LookupMap rewardPlacements = PlacementRegistry.placements;
                        TJPlacement rewardPlacement;
                        synchronized (rewardPlacements) {
                            rewardPlacement = (TJPlacement) rewardPlacements.get(placementName);
                        }
                        if (rewardPlacement != null) {
                            PlacementListener rewardListener = rewardPlacement.c;
                            if (rewardListener != null) {
                                // The reward listener receives the placement, an object built from
                                // the request id and token, the item id and the quantity.
                                rewardListener.onRewardRequest(rewardPlacement,
                                        new com.android.billingclient.api.a_2(rewardRequestId, token), itemId, quantity);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            // Invokes the Method in d on the target held by f with the argument array in e; each
            // of the three reflection exceptions is handed to AdUtils.rethrowUnchecked.
            case 22:
                try {
                    ((Method) this.d).invoke(((ReflectiveCall) this.f).target, (Object[]) this.e);
                    return;
                } catch (IllegalArgumentException exception) {
                    AdUtils.rethrowUnchecked(exception);
                    throw null;
                } catch (IllegalAccessException exception) {
                    AdUtils.rethrowUnchecked(exception);
                    throw null;
                } catch (InvocationTargetException exception) {
                    AdUtils.rethrowUnchecked(exception);
                    throw null;
                }
            // Parses the color string in d and sets it as the background of the activity's view;
            // Color.parseColor throws IllegalArgumentException for an unknown color, and then the
            // completion listener in e is not called with TRUE.
            case 23:
                ((TJWebViewActivity) ((WebViewCommandHandler) this.f).activity).f.setBackgroundColor(Color.parseColor((String) this.d));
                ((CompletionListener) this.e).onComplete(Boolean.TRUE);
                return;
            // Handles a broadcast Intent in d with the context in f and the PendingResult in e.
            // Missing extras abort the broadcast.
            case 24:
                Object receiverContext = this.f;
                BaseBundle extras = ((Intent) this.d).getExtras();
                Object pendingResult = this.e;
                if (extras == null) {
                    io.adjoe.sdk.p0_2.j("AdjoeActionReceiver", "aborting broadcast because of missing data.");
                    ((BroadcastReceiver.PendingResult) pendingResult).abortBroadcast();
                    return;
                }
                String firstExtra = extras.getString("a");
                String secondExtra = extras.getString("b");
                String thirdExtra = extras.getString("c");
                // The string extras a, b and c are all required; if any is null or empty the
                // broadcast is aborted.
                if (firstExtra == null || secondExtra == null || thirdExtra == null || firstExtra.isEmpty()
                        || secondExtra.isEmpty() || thirdExtra.isEmpty()) {
                    io.adjoe.sdk.p0_2.j("AdjoeActionReceiver", "aborting broadcast because of missing identifiers.");
                    ((BroadcastReceiver.PendingResult) pendingResult).abortBroadcast();
                    return;
                }
                // With all three extras present, the request is made with a callback that receives
                // this task, the context and the three strings; an exception here is only logged,
                // and the broadcast is not aborted.
                try {
                    Context context = (Context) receiverContext;
                    t0_2.D(context).p(context, firstExtra, secondExtra,
                            new io.adjoe.sdk.e_2(this, context, thirdExtra, firstExtra, secondExtra));
                    return;
                } catch (Exception exception) {
                    io.adjoe.sdk.p0_2.h("AdjoeActionReceiver", "Exception while creating backend instance.", exception);
                    return;
                }
            // Runs the QueuedRunnable in d through the SyncContext in f.
            case 25:
                ((SyncContext) this.f).execute((QueuedRunnable) this.d);
                return;
            // Forwards the headers in e for the listener in d to the delegate of the HeadersTask
            // in f.
            case 26:
                ((HeadersTask) this.f).delegate.onHeaders((CallListener) this.d, (CallHeaders) this.e);
                return;
            // Closes the CloseTask's listener with the headers in e and the status in d.
            case 27:
                CallListener closedListener = ((CloseTask) this.f).listener;
                Status closeStatus = (Status) this.d;
                closedListener.onClose((CallHeaders) this.e, closeStatus);
                return;
            // Applies a new picker and state from a balancer helper only if that helper is still
            // the channel's active one, so updates from a replaced helper are dropped.
            case 28:
                BalancerHelper helper = (BalancerHelper) this.f;
                ChannelCore channel = helper.channel;
                if (helper == channel.activeHelper) {
                    ConnectionPicker picker = (ConnectionPicker) this.d;
                    // The picker is stored and published even when the new state is SHUTDOWN; only
                    // the log line and the state change are skipped in that case.
                    channel.picker = picker;
                    channel.pickerHolder.update(picker);
                    ChannelState newState = (ChannelState) this.e;
                    if (newState != ChannelState.SHUTDOWN) {
                        helper.channel.logger.log(LogLevel.INFO, "Entering {0} state with picker: {1}", newState, picker);
                        helper.channel.stateTracker.setState(newState);
                        return;
                    }
                    return;
                }
                return;
            // Every kind without its own case, including negative values, runs the socket connect
            // in a().
            default:
                a();
                return;
        }
    }

    /**
     * For kind 25 the text is the Runnable in e followed by the suffix, e.g. "Task@1a2b(scheduled
     * in SynchronizationContext)"; this requires e to be a Runnable, and other kinds use Object's
     * default.
     */
    @Override
    public final String toString() {
        if (this.c == 25) {
            return ((Runnable) this.e).toString() + "(scheduled in SynchronizationContext)";
        }
        return super.toString();
    }
}
