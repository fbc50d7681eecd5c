/*
 * Callable that performs one of several unrelated operations on an untyped target, chosen by kind:
 * running a BackgroundTask body, wrapping a JS reply proxy, probing billing support levels,
 * flushing a sync controller, awaiting a latch, reading a remote text, trimming a buffered store,
 * running Room update or delete statements in a transaction, or calling into an Observable or
 * Single. call() is the single entry point and hands shared cases to trimCache,
 * executeDeleteTransaction and executeUpdateTransaction, which read kind again. The target must be
 * of the type its kind casts to, or the cast fails with ClassCastException.
 */
package app.background;

import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.paging.c0_2;
import androidx.paging.j_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.k_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.o0_2;
import com.android.billingclient.api.u0_2;
import com.android.billingclient.api.v0_2;
import com.android.billingclient.api.w0_2;
import com.criteo.publisher.n0.n_2;
import com.criteo.publisher.n0.o_2;
import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;

import dao.ClearTableDao;

import store.BufferedStore;

import webkit.JsReplyProxyAdapter;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import logging.ErrorLogger;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import sync.SyncController;

import sns.data.db.events.EventDao;
import sns.data.db.profile.ProfileDao2;

/**
 * Any kind above 13 or below 0 ends up in the ProfileDao2 branch of executeUpdateTransaction, and
 * kind 10 uses the default branch of executeDeleteTransaction.
 */
public final class SourceFactory implements Callable {
    // Selects which operation call() performs on the target.
    public int kind;
    /**
     * Receiver of the operation, cast on each use to the type the kind expects.
     */
    public final Object target;

    /**
     * Kind 4 makes call() block on the holder's d and then return field a of the n_2 held in c.
     */
    public SourceFactory(o_2 criteoLatchHolder) {
        this(criteoLatchHolder, 4);
    }

    /**
     * Kind and target are stored as given and are not checked against each other.
     */
    public SourceFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Holds the store's monitor for the whole check, so count and entries cannot change between
     * the test and the reset; with no buffer nothing happens. Example: count 2500 with 1800
     * entries flushes and zeroes count, while count 2500 with 3000 entries, or count 1500, leaves
     * the store alone.
     */
    private final void trimCache() throws IOException {
        synchronized (((BufferedStore) this.target)) {
            BufferedStore store = (BufferedStore) this.target;
            if (store.buffer != null) {
                int count = store.count;
                int rebuild = 0;
                // Rebuild once redundant operations outnumber the entries and reach the threshold.
                if (count >= 2000) {
                    if (count >= store.entries.size()) {
                        rebuild = 1;
                    }
                }
                // count is reset only after flush returns; if flush throws IOException, count
                // keeps its value and the exception reaches call().
                if (rebuild != 0) {
                    ((BufferedStore) this.target).flush();
                    ((BufferedStore) this.target).count = 0;
                }
            }
        }
    }

    /**
     * Runs the shared statement of the kind's DAO (7 and 8 ClearTableDao, 9 k_2, anything else
     * c0_2) inside a transaction and returns Unit. If executeUpdateDelete throws,
     * setTransactionSuccessful is skipped so endTransaction rolls the work back; once the
     * transaction has begun, the finally ends it before returning the statement to its
     * SharedSQLiteStatement.
     */
    public final Unit executeDeleteTransaction() {
        int i = kind;
        SupportSQLiteStatement acquire;
        Object obj = target;
        switch (i) {
            case 7: {
                ClearTableDao clearTableDao = (ClearTableDao) obj;
                // Room's SharedSQLiteStatement reuses one compiled statement, so the statement
                // acquired here must be released to the same holder.
                SharedSQLiteStatement acquireStatement = clearTableDao.sqlStatement;
                SharedSQLiteStatement releaseStatement = clearTableDao.sqlStatement;
                acquire = acquireStatement.acquire();
                RoomDatabase database = clearTableDao.database;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ((ClearTableDao) obj).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    releaseStatement.release(acquire);
                }
            }
            case 8: {
                ClearTableDao clearTableDao = (ClearTableDao) obj;
                SharedSQLiteStatement acquireStatement = clearTableDao.sqlStatement;
                SharedSQLiteStatement releaseStatement = clearTableDao.sqlStatement;
                acquire = acquireStatement.acquire();
                RoomDatabase database = clearTableDao.database;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ((ClearTableDao) obj).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    releaseStatement.release(acquire);
                }
            }
            case 9: {
                k_2 workSpecDao = (k_2) obj;
                SharedSQLiteStatement acquireStatement = workSpecDao.d;
                SharedSQLiteStatement releaseStatement = workSpecDao.d;
                acquire = acquireStatement.acquire();
                RoomDatabase database = workSpecDao.a;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ((k_2) obj).a.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    releaseStatement.release(acquire);
                }
            }
            default: {
                // Fields h and d are cast to SharedSQLiteStatement and RoomDatabase here; kind 10
                // and any other unmatched kind reach this branch.
                c0_2 sqlStatementHolder = (c0_2) obj;
                acquire = ((SharedSQLiteStatement) sqlStatementHolder.h).acquire();
                ((RoomDatabase) sqlStatementHolder.d).beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ((RoomDatabase) ((c0_2) obj).d).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ((RoomDatabase) sqlStatementHolder.d).endTransaction();
                    ((SharedSQLiteStatement) sqlStatementHolder.h).release(acquire);
                }
            }
        }
    }

    /**
     * Kind 3 flushes a SyncController; every other kind runs the ProfileDao2 statement. Here the
     * statement is released in an outer finally, so it is returned even if beginTransaction
     * throws.
     */
    public final void executeUpdateTransaction() throws IOException {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 3:
                // The controller's monitor covers prepare, the flush decision and the attempts
                // reset together. Nothing happens while session is null, and attempts goes back to
                // 0 only after a flush that did not throw.
                synchronized (((SyncController) obj)) {
                    if (((SyncController) this.target).session != null) {
                        ((SyncController) this.target).prepare();
                        if (((SyncController) this.target).shouldFlush()) {
                            ((SyncController) this.target).flush();
                            ((SyncController) this.target).attempts = 0;
                        }
                    }
                }
                return;
            default:
                ProfileDao2 profileDao2 = (ProfileDao2) obj;
                SupportSQLiteStatement acquire = profileDao2.sqlStatement.acquire();
                try {
                    ((ProfileDao2) obj).database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ((ProfileDao2) obj).database.setTransactionSuccessful();
                    } finally {
                        ((ProfileDao2) obj).database.endTransaction();
                    }
                } finally {
                    profileDao2.sqlStatement.release(acquire);
                }
        }
    }

    @Override
    public final Object call() throws IOException, InterruptedException {
        JsReplyProxyAdapter jsReplyProxyAdapter;
        int i = kind;
        Object obj2 = target;
        Bundle bundle;
        switch (i) {
            // Body of a BackgroundTask: started is set first so TaskFuture.done() knows call() ran
            // and does not post a second time.
            case 0:
                Object result = null;
                BackgroundTask backgroundTask = (BackgroundTask) obj2;
                backgroundTask.started.set(true);
                try {
                    // Priority 10 is Android's background thread priority, so the work does not
                    // compete with the UI thread.
                    android.os.Process.setThreadPriority(10);
                    result = ((BackgroundTask) this.target).doInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    // On failure, failed is set and the throwable is rethrown, but the finally
                    // still posts the result first (null unless the throw came from
                    // flushPendingCommands); FutureTask then records the throwable for get().
                    try {
                        ((BackgroundTask) this.target).failed.set(true);
                        throw th;
                    } finally {
                        backgroundTask.postResult(result);
                    }
                }
                // Success path: the value is posted and also returned so FutureTask stores it for
                // get().
                backgroundTask.postResult(result);
                return result;
            case 1:
                // Kind 1 only adapts the boundary interface; nothing is invoked on it.
                jsReplyProxyAdapter = new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) obj2);
                return jsReplyProxyAdapter;
            case 2:
                o0_2 billingConnectionRequest = (o0_2) obj2;
                // Checks d under the lock c; when it is set the probe is skipped entirely and
                // nothing is reported.
                synchronized (billingConnectionRequest.c) {
                    if (billingConnectionRequest.d) {
                        return null;
                    }
                }
                // Starts non-zero so that an exception before any probe counts as failure below.
                int responseCode = 3;
                int reason;
                if (!TextUtils.isEmpty(null)) {
                    bundle = a_2.c("accountName", null);
                } else {
                    bundle = null;
                }
                try {
                    String packageName = billingConnectionRequest.f.e.getPackageName();
                    // Walks subscription support down from level 22 and stops at the first level
                    // answering 0; if 3 also fails, subsLevel becomes 0. Example: 22 and 21 fail,
                    // 20 answers 0, so subsLevel is 20 and f.i becomes true.
                    int subsLevel = 22;
                    while (true) {
                        if (subsLevel < 3) {
                            subsLevel = 0;
                            break;
                        }
                        if (bundle == null) {
                            responseCode = billingConnectionRequest.f.g.zzy(subsLevel, packageName, "subs");
                        } else {
                            responseCode = billingConnectionRequest.f.g.zzc(subsLevel, packageName, "subs", bundle);
                        }
                        if (responseCode == 0) {
                            zzb.zzk("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                            break;
                        }
                        subsLevel--;
                    }
                    billingConnectionRequest.f.i = subsLevel >= 3;
                    if (subsLevel < 3) {
                        zzb.zzk("BillingClient", "In-app billing API does not support subscription on this device.");
                        // reason is read only when the final responseCode is non-zero; 9 is chosen
                        // when no subscription level answered 0, 1 otherwise.
                        reason = 9;
                    } else {
                        reason = 1;
                    }
                    // Same descent for in-app support; the first level answering 0 is stored in
                    // f.j. If none does, f.j keeps whatever it held before and responseCode keeps
                    // the failing answer from level 3.
                    for (int inAppLevel = 22; inAppLevel >= 3; inAppLevel--) {
                        if (bundle == null) {
                            responseCode = billingConnectionRequest.f.g.zzy(inAppLevel, packageName, "inapp");
                        } else {
                            responseCode = billingConnectionRequest.f.g.zzc(inAppLevel, packageName, "inapp", bundle);
                        }
                        if (responseCode == 0) {
                            billingConnectionRequest.f.j = inAppLevel;
                            zzb.zzk("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                            break;
                        }
                    }
                    com.android.billingclient.api.g billingClientImpl = billingConnectionRequest.f;
                    // Each flag is true when the in-app level reaches its threshold. Example: j =
                    // 20 sets r, q, p, o, n, m, l and k, leaving s and t false; j = 5 leaves every
                    // flag false.
                    int highestLevel = billingClientImpl.j;
                    billingClientImpl.t = highestLevel >= 22;
                    billingClientImpl.s = highestLevel >= 21;
                    billingClientImpl.r = highestLevel >= 20;
                    billingClientImpl.q = highestLevel >= 19;
                    billingClientImpl.p = highestLevel >= 17;
                    billingClientImpl.o = highestLevel >= 16;
                    billingClientImpl.n = highestLevel >= 15;
                    billingClientImpl.m = highestLevel >= 14;
                    billingClientImpl.l = highestLevel >= 9;
                    billingClientImpl.k = highestLevel >= 6;
                    // Replaces the subscription reason with 36 when the stored level is below 3.
                    if (highestLevel < 3) {
                        zzb.zzl("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        reason = 36;
                    }
                    // Success is decided by the last in-app probe: on 0, f.a becomes 2 and f.d, if
                    // present, is passed f.s; otherwise f.a is reset to 0 and f.g is set to null.
                    if (responseCode == 0) {
                        billingConnectionRequest.f.a = 2;
                        if (billingConnectionRequest.f.d != null) {
                            billingConnectionRequest.f.d.a(billingConnectionRequest.f.s);
                        }
                    } else {
                        billingConnectionRequest.f.a = 0;
                        billingConnectionRequest.f.g = null;
                    }
                } catch (Exception e) {
                    zzb.zzm("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    int errorReason = 42;
                    // DeadObjectException is a subclass of RemoteException, so it is tested first
                    // to get 101 rather than 100; any other exception type keeps 42.
                    if (e instanceof DeadObjectException) {
                        errorReason = 101;
                    } else if (e instanceof RemoteException) {
                        errorReason = 100;
                    } else if (e instanceof SecurityException) {
                        errorReason = 102;
                    }
                    // An exception clears the same fields as a failed probe and takes its reason
                    // from the type checks above.
                    billingConnectionRequest.f.a = 0;
                    billingConnectionRequest.f.g = null;
                    reason = errorReason;
                }
                // One report is made: on success listener M receives u0_2.d(6) and the request's a
                // gets w0_2.k; otherwise L receives an entry built from reason, 6 and w0_2.a, and
                // a gets w0_2.a.
                if (responseCode == 0) {
                    v0_2 listener = billingConnectionRequest.f.f;
                    zzgl successEntry = u0_2.d(6);
                    ((androidx.appcompat.app.g) listener).M(successEntry);
                    billingConnectionRequest.a(w0_2.k);
                } else {
                    v0_2 listener = billingConnectionRequest.f.f;
                    BillingResult billingResult = w0_2.a;
                    zzgh failureEntry = u0_2.b(reason, 6, billingResult);
                    ((androidx.appcompat.app.g) listener).L(failureEntry);
                    billingConnectionRequest.a(billingResult);
                }
                return null;
            case 3:
                executeUpdateTransaction();
                return null;
            // Blocks the calling thread until d is released; InterruptedException from await
            // propagates out of call().
            case 4:
                o_2 latchHolder = (o_2) obj2;
                latchHolder.d.await();
                return ((n_2) latchHolder.c.get()).a;
            // Builds a j_2 from the target string and calls c(); if field c is still false an
            // IOException is thrown. Any IOException is logged under RemoteFileOperation and null
            // is returned instead of propagating.
            case 5:
                String content = null;
                try {
                    j_2 connection = new j_2((String) obj2);
                    connection.c();
                    if (connection.c) {
                        content = (String) connection.h;
                    } else {
                        throw new IOException("The connection has not been opened yet.");
                    }
                } catch (IOException e2) {
                    ErrorLogger.logError("RemoteFileOperation", e2.getMessage(), e2);
                }
                return content;
            case 6:
                // An IOException from the store's flush passes straight out of call().
                trimCache();
                return null;
            // Kinds 7 to 10 share executeDeleteTransaction, which switches on kind again to pick
            // the DAO.
            case 7:
                return executeDeleteTransaction();
            case 8:
                return executeDeleteTransaction();
            case 9:
                return executeDeleteTransaction();
            case 10:
                return executeDeleteTransaction();
            case 11:
                // replay() returns a ConnectableObservable that records emissions for later
                // subscribers; nothing subscribes to it here.
                return ((Observable) obj2).replay();
            case 12:
                return ((Single) obj2).f();
            // Same acquire, transaction and release pattern as executeUpdateTransaction, but the
            // affected-row count is boxed and returned.
            case 13:
                Integer deleted;
                EventDao eventDao = (EventDao) obj2;
                SupportSQLiteStatement acquire = eventDao.sqlStatement.acquire();
                try {
                    ((EventDao) obj2).database.beginTransaction();
                    try {
                        deleted = Integer.valueOf(acquire.executeUpdateDelete());
                        ((EventDao) obj2).database.setTransactionSuccessful();
                    } finally {
                        ((EventDao) obj2).database.endTransaction();
                    }
                } finally {
                    eventDao.sqlStatement.release(acquire);
                }
                return deleted;
            // Any unlisted kind runs executeUpdateTransaction, whose default branch is the
            // ProfileDao2 update.
            default:
                executeUpdateTransaction();
                return null;
        }
    }
}
