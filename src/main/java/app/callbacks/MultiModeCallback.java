/*
 * Gathers many SDK listener, mapper and function interfaces in one class, and the integer mode set
 * at construction picks the branch in each method that switches on it. parse reads JSON, the
 * single-argument apply turns objects into bytes, fromCursor maps database rows, test evaluates
 * predicates and onSuccess handles task results. Methods without a switch ignore mode, and several
 * of them just hand their argument to a static helper. The only field is the final mode, so calls
 * share no changing state.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.t_2;
import com.google.firebase.perf.v1.PerfMetric;
import com.inmobi.media.v0_2;
import com.liveramp.ats.LRAtsManagerHelper;
import com.liveramp.ats.LRError;
import com.liveramp.ats.callbacks.LRCompletionHandlerCallback;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.BaseWebView;
import com.mopub.mobileads.FullscreenAdController;
import com.mopub.mobileads.MoPubWebViewController;
import com.smaato.sdk.banner.framework.BannerModuleInterface;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.DiUnifiedBidding;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.obbevio.TaggedApplication;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetLockPackages;
import com.obbevio.caspr.logger.CasprLogger;
import com.obbevio.fcm.FcmRegistrationIntentService;
import com.obbevio.model.mapper.AlertCursorMapper;
import com.obbevio.model.mapper.GoldProductInventoryCursorMapper;
import com.obbevio.pets.lock.PetLockData;
import com.obbevio.util.TooltipCallback;
import com.lantabex.ads.mopub.TmgMopubAds;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import common.Holder;

import app.core.AppHelper;

import cursor.CursorMapper;

import actions.Invoker;

import functions.TriFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.EnumSet;

import messaging.ClientEvent;

import model.ArchiveEntry;
import model.Charsets2;

import report.JsonMapper;
import report.ResultMapper;

import settings.SettingsData;

import sync.SyncScheduler;

import transport.PayloadTransformer;

public final class MultiModeCallback implements Invoker, ResultMapper, CursorMapper, OnSuccessListener,
        SuccessContinuation, LRCompletionHandlerCallback, MoPubWebViewController.WebViewCacheListener,
        Predicate, CheckedFunction, CasprLogger.Logger, OnFailureListener, TooltipCallback, TriFunction,
        PayloadTransformer, SdkInitializationListener, INativeTokenGeneratorListener,
        IInvocationCallbackInvoker {
    /**
     * Fixed for the life of the object, and one value feeds every switch. A number listed in one
     * method, such as 23 in fromCursor, sends the other methods to their default branches.
     */
    public final int mode;

    public MultiModeCallback(int input) {
        mode = input;
    }

    @Override
    public final Object parse(JsonReader in) throws IOException {
        // Mode 0 builds an ArchiveEntry field by field; any other mode hands the whole object to
        // JsonMapper.readObject.
        switch (mode) {
            case 0:
                ArchiveEntry archiveEntry = new ArchiveEntry();
                in.beginObject();
                // Each recognised key ends with continue, so the skipValue below is reached only
                // for keys other than the four handled ones. Skipping consumes that key's value,
                // so the next nextName call lines up with the following key.
                while (in.hasNext()) {
                    String key = in.nextName();
                    switch (key) {
                        case "baseAddress":
                            archiveEntry.baseAddress = in.nextLong();
                            continue;
                        case "uuid":
                            // The uuid arrives as Base64 text. NO_WRAP decoding gives raw bytes,
                            // which are then read as a string with Charsets2.UTF_8.
                            byte[] uuidBytes = Base64.decode(
                                    in.nextString(),
                                    Base64.NO_WRAP
                            );
                            archiveEntry.uuid = new String(uuidBytes, Charsets2.UTF_8);
                            continue;
                        case "name":
                            String name = in.nextString();
                            // A null name stops parsing with a NullPointerException whose message
                            // is "Null name", and no entry is built.
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            archiveEntry.name = name;
                            continue;
                        case "size":
                            archiveEntry.size = in.nextLong();
                            continue;
                    }

                    in.skipValue();
                }

                // endObject consumes the closing brace before build runs, so a caller that keeps
                // reading finds the reader past this object.
                in.endObject();
                return archiveEntry.build();
            case 1:
                return JsonMapper.readObject(in);
            default:
                return JsonMapper.readObject(in);
        }
    }

    @Override
    public final Object apply(Object input) {
        // Modes 3, 6 and 7 serialise their typed input into a byte array, and mode 5 only casts an
        // input that already is one. Every other mode goes to CheckedFunctionUtils.c. A wrongly
        // typed input fails its cast with ClassCastException.
        switch (mode) {
            case 3:
                Charsets2 report = (Charsets2) input;
                Charset utf8 = Charset.forName("UTF-8");
                // The encoder's string is turned into bytes with an explicit UTF-8 charset, so the
                // result does not depend on the platform default.
                return JsonMapper.ENCODER.encode(report).getBytes(utf8);
            case 5:
                return (byte[]) input;
            case 6:
                ClientEvent event = (ClientEvent) input;
                AppHelper encoder = t_2.a;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // An IOException from encodeObject is caught and dropped, so the method returns
                // whatever bytes reached the stream before the failure.
                try {
                    encoder.encodeObject(event, stream);
                } catch (IOException e) {
                    ;
                }

                return stream.toByteArray();
            case 7:
                return ((PerfMetric) input).toByteArray();
            default:
                return CheckedFunctionUtils.c(input);
        }
    }

    @Override
    public void onTooltip(io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip tooltip) {

    }

    @Override
    public final Object fromCursor(Cursor cursor) {
        // Mode 23 maps the row with AlertCursorMapper; every other mode maps it as a gold product
        // inventory row.
        switch(this.mode) {
            case 23:
                Cursor alertCursor = cursor;
                return AlertCursorMapper.mapAlert(alertCursor);
            default:
                return GoldProductInventoryCursorMapper.fromCursor(cursor);
        }
    }

    @Override
    public void invoke(boolean succeeded, LRError error) {
        LRAtsManagerHelper.a(succeeded, error);
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public void log(Throwable throwable) {
        TaggedApplication.reportError(throwable);
    }

    @Override
    public void onFailure(Exception exception) {
        FcmRegistrationIntentService.onRegistrationFailure(exception);
    }

    @Override
    public void onInitializationFinished() {
        TmgMopubAds.Companion.onMopubInitialized();
    }

    @Override
    public void onReady(BaseWebView baseWebView) {
        EnumSet cachedTypes = FullscreenAdController.u;
    }

    @Override
    public final void onSuccess(Object input) {
        // Mode 4 needs a String result and then calls SyncScheduler.schedule. Any other mode needs
        // an AppSetIdInfo and passes it to v0_2.a.
        switch(this.mode) {
            case 4:
                String cid = (String) input;
                SyncScheduler.schedule();
                return;
            default:
                v0_2.a((AppSetIdInfo) input);
        }
    }

    @Override
    public final boolean test(Object input) {
        // Mode 15 and the default return the Boolean input itself, while modes 14, 16, 17 and 18
        // pass it to a module-specific check. Unboxing a null Boolean throws NullPointerException.
        switch (mode) {
            case 14:
                return BannerModuleInterface.m((Boolean) input);
            case 15:
                return (Boolean) input;
            case 16:
                return DiUnifiedBidding.c((AdMarkup) input);
            case 17:
                return UbCache.a((AdMarkup) input);
            case 18:
                return InterstitialModuleInterface.d((Boolean) input);
            default:
                return (Boolean) input;
        }
    }

    @Override
    public final Task then(Object input) {
        // The cast makes input that is not SettingsData fail with ClassCastException. Valid input
        // yields an already completed Task whose result is null.
        SettingsData source = (SettingsData) input;
        return Tasks.forResult(null);
    }

    public MultiModeCallback(
            CallbackOwner callbackOwner,
            boolean preferPlaying,
            int remainingSkipCount,
            int mode
    ) {
        this.mode = mode;
    }

    @Override
    public final void invoke(Object boxed) {
        switch (mode) {
            case 0:
                android.support.v4.media.g.B(boxed);
                throw null;
            default:
                android.support.v4.media.g.B(boxed);
                throw null;
        }
    }

    @Override
    public void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }

    @Override
    public final Object apply(Object userResult, Object petResult, Object packagesResult) {
        Holder userHolder = (Holder) userResult;
        Holder petHolder = (Holder) petResult;
        PetLockPackages packages = (PetLockPackages) packagesResult;

        return new PetLockData(
                (User) userHolder.value,
                (Pet) petHolder.value,
                packages
        );
    }
}
