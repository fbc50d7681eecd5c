/*
 * Runs one of many small jobs behind a single Callable. The kind code fixed at construction picks
 * the method that call() hands off to and decides how the two stored arguments are cast. Most
 * kinds do Room work. Some run a prepared query on a DAO's database and turn cursor rows into
 * entities. Others run an insert or delete inside a beginTransaction / setTransactionSuccessful /
 * endTransaction bracket, so the change commits only if no exception escapes. Kinds 1 to 4 send a
 * request through a billing client and report to the listener if sending throws. Kind 6 builds a
 * Task from a data-collection flag, and finalize releases the queries of the read kinds that leave
 * them open.
 */
package androidx.work.impl.model;

import android.database.Cursor;

import androidx.paging.c0_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import atsdb.ClearTableDao;

import callbacks.TaskHolder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.p0_2;
import com.android.billingclient.api.q0_2;
import com.android.billingclient.api.r0_2;
import com.android.billingclient.api.s0_2;
import com.android.billingclient.api.u0_2;
import com.android.billingclient.api.v0_2;
import com.android.billingclient.api.w0_2;
import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.liveramp.ats.model.BloomFilterData;
import com.liveramp.ats.model.EnvelopeData;
import com.liveramp.ats.model.Identifier;
import com.liveramp.ats.model.IdentifierDeal;

import filters.ReportFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

import momentsdb.MomentShareDao;

import persistence.ReportDirectories;
import persistence.ReportStorage;

import reporting.ConsentStore;
import reporting.DataCollectionController;
import reporting.SettingsLoader;

import settings.Settings;

import sns.data.db.events.SnsClientEventDao;
import sns.data.db.events.SnsClientEventEntity;
import sns.data.db.moments.MomentShareDataEntity;
import sns.data.db.subs.SubsMetadataDao;
import sns.data.db.subs.SubsMetadataEntity;
import sns.data.db.subs.SubsSubscribableDao;
import sns.data.db.subs.SubsSubscribableEntity;
import sns.data.db.subs.SubsThemeColorEntity;
import sns.data.db.subs.SubsThemeDao;
import sns.data.db.subs.SubsThemeEntity;

/**
 * Callable whose work is chosen by the kind code {@link #c}; the two
 * arguments it works on are held in {@link #e} and {@link #d}.
 */
public final class c_2 implements Callable {
    /**
     * Kind code, fixed at construction. call() switches on it, and each helper method only handles
     * the kinds call() routes to it. The last of those kinds falls into the helper's default
     * branch: 8 in a(), 14 in b(), 23 in c(), 10 in d() and 19 in e().
     */
    public final int c;
    /**
     * First argument, usually the DAO, controller or holder the work runs on. In the billing kinds
     * it holds the listener, and kind 5 does not read it.
     */
    public final Object e;
    /**
     * Second argument, usually the query, entity, list, flag or Runnable the work consumes. In the
     * billing kinds it holds the client.
     */
    public final Object d;

    /**
     * Stores the arguments with no checks. A value of the wrong type for the kind only fails, with
     * ClassCastException, when the cast in the chosen branch runs.
     */
    public c_2(int kind, Object first, Object second) {
        c = kind;
        e = first;
        d = second;
    }

    /**
     * Builds the Task for kinds 6 and 8. Every kind other than 6 takes the default branch, which
     * returns SettingsLoader.load with the first argument as the loader and the second as the
     * settings.
     */
    public final Task a() {
        int kind = c;
        Object first = e;
        Object second = this.d;
        switch (kind) {
            case 6:
                {
                    // The second argument is the collection flag. Unboxing it throws
                    // NullPointerException if it is null, before any files are touched.
                    Boolean flag = (Boolean) second;
                    boolean enabled = flag;
                    com.bumptech.glide.e_2 logger = com.bumptech.glide.e_2.c;
                    Task task;
                    if (!enabled) {
                        // Collection is off: drop everything already written to disk.
                        logger.a(2);
                        // Every object below is reached through the holder's controller, so the
                        // holder must carry a DataCollectionController.
                        TaskHolder holder = (TaskHolder) first;
                        DataCollectionController controller = (DataCollectionController) holder.controller;
                        ReportFileFilter filter = DataCollectionController.fileFilter;
                        // Deletes only the files in the controller's file store directory that the
                        // shared filter accepts. The boolean from delete is ignored, so a file
                        // that cannot be removed stays without any error being raised.
                        for (File file : (List<File>) ReportDirectories.toFileList(
                                ((File) controller.fileStore.directory).listFiles(filter))) {
                            file.delete();
                        }
                        // Next, the report storage's sessions, reports and native directories are
                        // emptied, in that order.
                        ReportDirectories directories = ((ReportStorage) ((DataCollectionController) holder.controller)
                                .reportManager.storage).directories;
                        ReportStorage.deleteAll(ReportDirectories.toFileList(((File) directories.sessionsDir).listFiles()));
                        ReportStorage.deleteAll(ReportDirectories.toFileList(((File) directories.reportsDir).listFiles()));
                        ReportStorage.deleteAll(ReportDirectories.toFileList(((File) directories.nativeDir).listFiles()));
                        ((DataCollectionController) holder.controller).unsentReportsTask.trySetResult(null);
                        // The deletions ran synchronously above, so an already-completed task is
                        // returned.
                        task = Tasks.forResult(null);
                    } else {
                        logger.a(3);
                        boolean tokenValid = flag;
                        TaskHolder holder = (TaskHolder) first;
                        ConsentStore consentStore = ((DataCollectionController) holder.controller).consentStore;
                        if (!tokenValid) {
                            throw new IllegalStateException("An invalid data collection token was used.");
                        }
                        // Completes the consent store's task before chaining. Anything waiting on
                        // data collection proceeds even though the holder's task may not have
                        // finished yet.
                        consentStore.dataCollectionTask.trySetResult(null);
                        Executor executor = (Executor) ((DataCollectionController) holder.controller).worker.executor;
                        // Chains on the holder's task using the controller's worker executor. When
                        // that task succeeds, a new TaskHolder of kind 2, holding this callable
                        // and the executor, supplies the next task. If it fails, the returned task
                        // fails with the same exception.
                        task = ((Task) holder.task).onSuccessTask(executor, new TaskHolder(2, this, executor));
                    }
                    return task;
                }
            default:
                return SettingsLoader.load((SettingsLoader) first, (Settings) second);
        }
    }

    /**
     * Returns a Long for kinds 0, 12, 13 and the default 14. The first two read one value from the
     * first row. The last two insert a single entity in a transaction and return its row id.
     */
    public final Long b() {
        int kind = c;
        Long none = null;
        Object second = this.d;
        Object first = e;
        switch (kind) {
            case 0:
                {
                    // Reads column 0 of the first row only. No rows or a SQL NULL there gives
                    // null. This kind does not release the query, and finalize releases it
                    // instead.
                    Cursor cursor = DBUtil.query(((b_2) first).a, (RoomSQLiteQuery) second, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : none;
                    } finally {
                        cursor.close();
                    }
                }
            case 12:
                {
                    RoomDatabase database = ((k_2) first).a;
                    RoomSQLiteQuery query = (RoomSQLiteQuery) second;
                    // Same single-value read as kind 0, but the query is released as soon as the
                    // cursor closes, so finalize has no case for kind 12.
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : none;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            case 13:
                {
                    k_2 dao = (k_2) first;
                    RoomDatabase database = dao.a;
                    RoomDatabase endDatabase = dao.a;
                    // setTransactionSuccessful is reached only if insertAndReturnId returns. If
                    // the insert throws, endTransaction rolls it back and the exception reaches
                    // the caller.
                    database.beginTransaction();
                    try {
                        long insertAndReturnId = ((k_2) first).b.insertAndReturnId((Identifier) second);
                        ((k_2) first).a.setTransactionSuccessful();
                        return insertAndReturnId;
                    } finally {
                        endDatabase.endTransaction();
                    }
                }
            default:
                {
                    // Same transaction pattern for one IdentifierDeal. The database and insertion
                    // adapter are read from the first argument's fields d and e.
                    c0_2 dao = (c0_2) first;
                    ((RoomDatabase) dao.d).beginTransaction();
                    try {
                        long insertAndReturnId = ((EntityInsertionAdapter) ((c0_2) first).e)
                                .insertAndReturnId((IdentifierDeal) second);
                        ((RoomDatabase) ((c0_2) first).d).setTransactionSuccessful();
                        return insertAndReturnId;
                    } finally {
                        ((RoomDatabase) dao.d).endTransaction();
                    }
                }
        }
    }

    /**
     * Returns a List for kind 15, which inserts many entities, and for the read kinds 21, 22 and
     * the default 23, which map every cursor row to an entity. The read kinds leave their query
     * for finalize to release.
     */
    public final List c() {
        int kind = c;
        Object second = this.d;
        Object first = e;
        switch (kind) {
            case 15:
                {
                    c0_2 dao = (c0_2) first;
                    ((RoomDatabase) dao.d).beginTransaction();
                    List list;
                    try {
                        // The whole list goes in one transaction: either every row is inserted,
                        // or, if any insert throws, the rollback keeps none of them.
                        list = ((EntityInsertionAdapter) ((c0_2) first).e).insertAndReturnIdsList((List) second);
                        ((RoomDatabase) ((c0_2) first).d).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.d).endTransaction();
                    }
                    return list;
                }
            case 21:
                {
                    Cursor cursor = DBUtil.query(((SubsMetadataDao) first).database, (RoomSQLiteQuery) second, false, null);
                    ArrayList list;
                    try {
                        // Column indexes are looked up by name once, before the loop. A missing
                        // column throws IllegalArgumentException before any row is read.
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                        int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                        // Presized to the row count. A query with no rows returns an empty list,
                        // not null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                            String key = cursor.isNull(keyIndex) ? null
                                    : cursor.getString(keyIndex);
                            String value = cursor.isNull(valueIndex) ? null
                                    : cursor.getString(valueIndex);
                            list.add(new SubsMetadataEntity(userId, key, value));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            case 22:
                {
                    Cursor cursor = DBUtil.query(((SubsSubscribableDao) first).database, (RoomSQLiteQuery) second, false, null);
                    ArrayList list;
                    try {
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                        int streamerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamer_id");
                        int subscribableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribable");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                            String streamerId = cursor.isNull(streamerIdIndex) ? null
                                    : cursor.getString(streamerIdIndex);
                            // Stored as an integer, where any non-zero value means true: 1 gives
                            // true and 0 gives false. updated_at is read as a primitive long with
                            // no NULL check.
                            boolean subscribable = cursor.getInt(subscribableIndex) != 0;
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            list.add(new SubsSubscribableEntity(userId, streamerId, subscribable, updatedAt));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    Cursor cursor = DBUtil.query(((SubsThemeDao) first).database, (RoomSQLiteQuery) second, false, null);
                    ArrayList list;
                    try {
                        // Five columns feed one theme: its id plus a surface and an on-surface
                        // colour for each of the light and dark palettes.
                        int themeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme_id");
                        int lightSurfaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "light_color_surface_hex");
                        int lightOnSurfaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "light_color_on_surface_hex");
                        int darkSurfaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dark_color_surface_hex");
                        int darkOnSurfaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dark_color_on_surface_hex");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String themeId = cursor.isNull(themeIdIndex) ? null : cursor.getString(themeIdIndex);
                            String lightSurface = cursor.isNull(lightSurfaceIndex) ? null
                                    : cursor.getString(lightSurfaceIndex);
                            String lightOnSurface = cursor.isNull(lightOnSurfaceIndex) ? null
                                    : cursor.getString(lightOnSurfaceIndex);
                            // The light colours always get an object, even when both of their
                            // columns are NULL, unlike the dark colours below.
                            SubsThemeColorEntity lightColors = new SubsThemeColorEntity(lightSurface, lightOnSurface);
                            SubsThemeColorEntity darkColors;
                            // The dark colours are optional and left null when both columns are null.
                            if (cursor.isNull(darkSurfaceIndex) && cursor.isNull(darkOnSurfaceIndex)) {
                                darkColors = null;
                            } else {
                                // If only one of the two dark columns is NULL, an object is still
                                // built, with that side null.
                                String darkSurface = cursor.isNull(darkSurfaceIndex) ? null
                                        : cursor.getString(darkSurfaceIndex);
                                String darkOnSurface = cursor.isNull(darkOnSurfaceIndex) ? null
                                        : cursor.getString(darkOnSurfaceIndex);
                                darkColors = new SubsThemeColorEntity(darkSurface, darkOnSurface);
                            }
                            list.add(new SubsThemeEntity(themeId, lightColors, darkColors));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    /**
     * Dispatches on the kind. The billing kinds 1 to 4, the envelope read 11, the batch delete 16
     * and the moment read 20 are handled inline. Every other kind goes to one of a() to e(), and
     * kinds that run void work return null.
     */
    @Override
    public final Object call() {
        int kind = c;
        // SQLite bind positions start at 1, so the batch delete binds its uuids from this index
        // upward.
        int index = 1;
        // These start null so that a missing row or a NULL column leaves null in the value
        // returned.
        String data = null;
        Long createdAt = null;
        Object result = null;
        switch (kind) {
            case 0:
                return b();
            case 1:
                {
                    // The billing constructor put the client in d and the listener in e, the
                    // reverse of what the field names suggest.
                    com.android.billingclient.api.g client = (com.android.billingclient.api.g) this.d;
                    com.android.billingclient.api.h_2 listener = (com.android.billingclient.api.h_2) e;
                    try {
                        // Sends the request through the client's field g, passing the package name
                        // and a value derived from client.b. Any reply reaches the listener
                        // through the wrapper built from the listener and client.f, not through
                        // this method's return value.
                        client.g.zzr(21, client.e.getPackageName(), zzb.zze(client.b), new r0_2(listener, client.f));
                    } catch (Exception ex) {
                        v0_2 logger = client.f;
                        BillingResult billingResult = w0_2.j;
                        zzgh event = u0_2.b(69, 14, billingResult);
                        ((androidx.appcompat.app.g) logger).L(event);
                        listener.f(billingResult);
                    }
                    return null;
                }
            case 2:
                {
                    com.android.billingclient.api.g client = (com.android.billingclient.api.g) this.d;
                    com.android.billingclient.api.h_2 listener = (com.android.billingclient.api.h_2) e;
                    try {
                        client.g.zzs(22, client.e.getPackageName(), zzb.zze(client.b), new s0_2(listener, client.f));
                    } catch (Exception ex) {
                        v0_2 logger = client.f;
                        BillingResult billingResult = w0_2.j;
                        zzgh event = u0_2.c(91, 23, billingResult,
                                String.format("%s: %s", ex.getClass().getName(), zzab.zzb(ex.getMessage())));
                        ((androidx.appcompat.app.g) logger).L(event);
                        listener.h(billingResult);
                    }
                    return null;
                }
            case 3:
                {
                    com.android.billingclient.api.g client = (com.android.billingclient.api.g) this.d;
                    com.android.billingclient.api.h_2 listener = (com.android.billingclient.api.h_2) e;
                    try {
                        client.g.zzm(21, client.e.getPackageName(), zzb.zze(client.b), new p0_2(listener, client.f));
                    } catch (Exception ex) {
                        v0_2 logger = client.f;
                        BillingResult billingResult = w0_2.j;
                        zzgh event = u0_2.b(70, 15, billingResult);
                        ((androidx.appcompat.app.g) logger).L(event);
                        // The failure is passed to listener.g with a null second argument. Kind 4
                        // does the same with listener.i.
                        listener.g(billingResult, null);
                    }
                    return null;
                }
            case 4:
                {
                    com.android.billingclient.api.g client = (com.android.billingclient.api.g) this.d;
                    com.android.billingclient.api.h_2 listener = (com.android.billingclient.api.h_2) e;
                    try {
                        client.g.zzn(22, client.e.getPackageName(), zzb.zze(client.b), new q0_2(listener, client.f));
                    } catch (Exception ex) {
                        v0_2 logger = client.f;
                        BillingResult billingResult = w0_2.j;
                        // Built the same way as in kind 2, joining the exception's class name and
                        // message.
                        zzgh event = u0_2.c(94, 24, billingResult,
                                String.format("%s: %s", ex.getClass().getName(), zzab.zzb(ex.getMessage())));
                        ((androidx.appcompat.app.g) logger).L(event);
                        listener.i(billingResult, null);
                    }
                    return null;
                }
            case 5:
                e();
                return null;
            case 6:
                return a();
            case 7:
                e();
                return null;
            case 8:
                // Kind 8 shares a() with kind 6 but takes its default branch, the settings load.
                return a();
            case 9:
                return d();
            case 10:
                return d();
            case 11:
                {
                    // Reads the first row, if any, into an EnvelopeData. A query with no rows
                    // returns null.
                    RoomDatabase database = ((ClearTableDao) e).database;
                    RoomSQLiteQuery query = (RoomSQLiteQuery) this.d;
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // All seven column indexes are resolved before the cursor moves, so a
                        // schema mismatch throws even on an empty result.
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int envelopeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "envelope");
                        int envelope24Index = CursorUtil.getColumnIndexOrThrow(cursor, "envelope24");
                        int envelope25Index = CursorUtil.getColumnIndexOrThrow(cursor, "envelope25");
                        int lastRefreshTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastRefreshTime");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        if (cursor.moveToFirst()) {
                            Long userId = cursor.isNull(userIdIndex) ? null
                                    : Long.valueOf(cursor.getLong(userIdIndex));
                            String envelope = cursor.isNull(envelopeIndex) ? null
                                    : cursor.getString(envelopeIndex);
                            String envelope24 = cursor.isNull(envelope24Index) ? null
                                    : cursor.getString(envelope24Index);
                            String envelope25 = cursor.isNull(envelope25Index) ? null
                                    : cursor.getString(envelope25Index);
                            Long lastRefreshTime = cursor.isNull(lastRefreshTimeIndex) ? null
                                    : Long.valueOf(cursor.getLong(lastRefreshTimeIndex));
                            // A NULL createdAt leaves createdAt null in the object built below.
                            if (!cursor.isNull(createdAtIndex)) {
                                createdAt = cursor.getLong(createdAtIndex);
                                result = createdAt;
                            }
                            EnvelopeData envelopeData = new EnvelopeData(userId, envelope, envelope24, envelope25,
                                    lastRefreshTime, createdAt);
                            result = envelopeData;
                            // The id is set after construction and read as a primitive long with
                            // no NULL check.
                            envelopeData.setId(cursor.getLong(idIndex));
                        }
                    } finally {
                        // This kind releases its query right after the cursor closes, so finalize
                        // has no case for it.
                        cursor.close();
                        query.release();
                    }
                    return result;
                }
            case 12:
                return b();
            case 13:
                return b();
            case 14:
                return b();
            case 15:
                return c();
            case 16:
                {
                    // Builds one placeholder per uuid. For example, three uuids give "DELETE FROM
                    // client_events WHERE uuid IN (?,?,?)".
                    StringBuilder builder = StringUtil.newStringBuilder();
                    builder.append("DELETE FROM client_events WHERE uuid IN (");
                    List uuids = (List) this.d;
                    StringUtil.appendPlaceholders(builder, uuids.size());
                    String sql = builder.append(")").toString();
                    Object first;
                    Object owner = first = e;
                    SnsClientEventDao dao = (SnsClientEventDao) first;
                    // The statement is compiled on each call because its placeholder count follows
                    // the list size, so no SharedSQLiteStatement can be reused for it.
                    SupportSQLiteStatement statement = dao.database.compileStatement(sql);
                    // Binds the uuids at positions 1, 2, 3 and so on, in list order. A null
                    // element binds SQL NULL, which matches no row under IN.
                    for (String uuid : (List<String>) uuids) {
                        if (uuid == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindString(index, uuid);
                        }
                        index++;
                    }
                    dao.database.beginTransaction();
                    Integer deleted;
                    try {
                        // Returns the number of deleted rows as an Integer. The delete commits
                        // only if executeUpdateDelete returns.
                        deleted = statement.executeUpdateDelete();
                        ((SnsClientEventDao) owner).database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                    }
                    return deleted;
                }
            case 17:
                e();
                return null;
            case 18:
                e();
                return null;
            case 19:
                e();
                return null;
            case 20:
                {
                    // Reads at most one moment share from the first row and returns null when
                    // there is none. The query stays open for finalize to release.
                    Cursor cursor = DBUtil.query(((MomentShareDao) e).database, (RoomSQLiteQuery) this.d, false, null);
                    try {
                        int momentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moment_id");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                        if (cursor.moveToFirst()) {
                            String momentId = cursor.isNull(momentIdIndex) ? null : cursor.getString(momentIdIndex);
                            String type = cursor.isNull(typeIndex) ? null
                                    : cursor.getString(typeIndex);
                            if (!cursor.isNull(dataIndex)) {
                                data = cursor.getString(dataIndex);
                                result = data;
                            }
                            // data stays null when its column is NULL, so the entity can carry a
                            // null payload.
                            result = new MomentShareDataEntity(momentId, type, data);
                        }
                    } finally {
                        cursor.close();
                    }
                    return result;
                }
            case 21:
                return c();
            case 22:
                return c();
            default:
                // Kind 23, and any kind not listed, falls through to the theme read in c().
                return c();
        }
    }

    /**
     * Returns Unit, so the result fits a Kotlin Unit-typed caller. Kind 9 runs the DAO's clear
     * statement with one string argument, and kind 10, the default, inserts one BloomFilterData.
     * Both run inside a transaction.
     */
    public final Unit d() {
        int kind = c;
        Object second = this.d;
        Object first = e;
        switch (kind) {
            case 9:
                {
                    ClearTableDao dao = (ClearTableDao) first;
                    // A shared statement must be released to the same SharedSQLiteStatement it was
                    // acquired from. The release sits in the finally so it happens even if the
                    // update throws.
                    SharedSQLiteStatement clearStatement = dao.clearStatement;
                    SharedSQLiteStatement releaseStatement = dao.clearStatement;
                    SupportSQLiteStatement statement = clearStatement.acquire();
                    String argument = (String) second;
                    // A null argument binds SQL NULL at position 1 rather than throwing.
                    if (argument == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, argument);
                    }
                    RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((ClearTableDao) first).database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // The transaction is ended before the statement is released, so the
                        // statement is not handed back while it still belongs to an open
                        // transaction.
                        database.endTransaction();
                        releaseStatement.release(statement);
                    }
                }
            default:
                {
                    // Same transaction pattern as the inserts in b(), with a void insert and Unit
                    // as the result.
                    ClearTableDao dao = (ClearTableDao) first;
                    RoomDatabase database = dao.database;
                    RoomDatabase endDatabase = dao.database;
                    database.beginTransaction();
                    try {
                        ((ClearTableDao) first).bloomFilterInsertion.insert((BloomFilterData) second);
                        ((ClearTableDao) first).database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        endDatabase.endTransaction();
                    }
                }
        }
    }

    /**
     * Runs the void kinds. Kind 5 runs the Runnable held in d, and 7 loads the controller with the
     * string argument and Boolean.FALSE. Kinds 17 and 18 insert entities in a transaction, and 19,
     * the default, runs the DAO's delete statement.
     */
    public final void e() {
        int kind = c;
        Object first = e;
        Object second = this.d;
        switch (kind) {
            case 5:
                ((Runnable) second).run();
                return;
            case 7:
                DataCollectionController.load((DataCollectionController) first, (String) second, Boolean.FALSE);
                return;
            case 17:
                {
                    SnsClientEventDao dao = (SnsClientEventDao) first;
                    RoomDatabase database = dao.database;
                    RoomDatabase endDatabase = dao.database;
                    database.beginTransaction();
                    try {
                        ((SnsClientEventDao) first).insertionAdapter.insert((SnsClientEventEntity[]) second);
                        ((SnsClientEventDao) first).database.setTransactionSuccessful();
                    } finally {
                        endDatabase.endTransaction();
                    }
                    return;
                }
            case 18:
                {
                    MomentShareDao dao = (MomentShareDao) first;
                    RoomDatabase database = dao.database;
                    RoomDatabase endDatabase = dao.database;
                    database.beginTransaction();
                    try {
                        ((MomentShareDao) first).insertionAdapter.insert((MomentShareDataEntity) second);
                        ((MomentShareDao) first).database.setTransactionSuccessful();
                    } finally {
                        endDatabase.endTransaction();
                    }
                    return;
                }
            default:
                {
                    MomentShareDao dao = (MomentShareDao) first;
                    SharedSQLiteStatement deleteStatement = dao.deleteStatement;
                    SharedSQLiteStatement releaseStatement = dao.deleteStatement;
                    // Acquire, bind and release follow kind 9. Here the release sits in an outer
                    // finally that also covers beginTransaction, so the statement is handed back
                    // even if starting the transaction throws.
                    SupportSQLiteStatement statement = deleteStatement.acquire();
                    String argument = (String) second;
                    if (argument == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, argument);
                    }
                    try {
                        ((MomentShareDao) first).database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            ((MomentShareDao) first).database.setTransactionSuccessful();
                        } finally {
                            ((MomentShareDao) first).database.endTransaction();
                        }
                    } finally {
                        releaseStatement.release(statement);
                    }
                    return;
                }
        }
    }

    // Queries that are not released after reading are released when this object is collected.
    @Override
    public final void finalize() throws Throwable {
        // These queries are released only when the garbage collector finalizes this object, so
        // their resources stay held until then. Only kinds 0, 20, 21, 22 and 23 have a case here.
        int kind = c;
        Object second = this.d;
        switch (kind) {
            case 0:
                ((RoomSQLiteQuery) second).release();
                return;
            case 20:
                ((RoomSQLiteQuery) second).release();
                return;
            case 21:
                ((RoomSQLiteQuery) second).release();
                return;
            case 22:
                ((RoomSQLiteQuery) second).release();
                return;
            case 23:
                ((RoomSQLiteQuery) second).release();
                return;
            default:
                // Every other kind either released its query already or never held one, and defers
                // to Object.finalize.
                super.finalize();
                return;
        }
    }

    /**
     * Billing constructor, used by kinds 1 to 4. Its argument order differs from the other
     * constructor: the client goes into d and the listener into e, and the billing branches of
     * call() read them from those fields.
     */
    public c_2(com.android.billingclient.api.g client, Object listener, int kind) {
        c = kind;
        d = client;
        e = listener;
    }
}
