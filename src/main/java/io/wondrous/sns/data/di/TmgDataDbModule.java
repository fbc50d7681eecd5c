/*
 * Builds the app's single Room database for Dagger by doing the Room builder's work by hand. It
 * registers one schema migration, fills in default executors and an open-helper factory, and picks
 * a journal mode from the device's memory class. Then it loads the generated implementation class
 * by reflection and initialises it with the assembled configuration. The migration must be
 * registered before the configuration is built, because the configuration reads the builder's
 * migration container.
 */
package io.wondrous.sns.data.di;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import shared.util.text.helper.TextBuilderHelper;

import io.wondrous.sns.data.db.SnsDatabase;

import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class TmgDataDbModule {

    /**
     * Singleton scope gives every injection site in the component the same database instance, so
     * the database file is opened through one object.
     */
    @Singleton
    @Provides
    public static SnsDatabase provideSnsDatabase(Context applicationContext) {
        RoomDatabase.Builder<SnsDatabase> builder =
                new RoomDatabase.Builder<>(applicationContext, SnsDatabase.class, "sns-data-tmg");
        // The array holds exactly one migration, which is why both loops below run only for index
        // 0.
        Migration[] migrations = new Migration[1];
        Migration migration = SnsDatabase.MIGRATION_1_2;
        boolean lowRamDevice = false;
        migrations[0] = migration;

        // Remember every version touched by a migration
        if (builder.j == null) {
            builder.j = new HashSet<>();
        }
        // Both the start and end version of each migration are added, so a set that already holds
        // them is left unchanged.
        for (int index = 0; index < 1; index++) {
            Migration current = migrations[index];
            builder.j.add(current.startVersion);
            builder.j.add(current.endVersion);
        }

        // Register the migrations by start and end version
        RoomDatabase.MigrationContainer migrationContainer = builder.i;
        // The migration container is never created here, so a builder without one fails at this
        // point rather than dropping the migration.
        if (migrationContainer == null) {
            throw new NullPointerException();
        }
        for (int index = 0; index < 1; index++) {
            Migration current = migrations[index];
            int startVersion = current.startVersion;
            int endVersion = current.endVersion;
            TreeMap<Integer, Migration> targets = migrationContainer.a.get(startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                migrationContainer.a.put(startVersion, targets);
            }
            // When a migration with the same start and end version is already present, the put
            // below replaces it with the later one.
            Migration existing = targets.get(endVersion);
            if (existing != null) {
                String warning = "Overriding migration " + existing + " with " + current;
            }
            targets.put(endVersion, current);
        }

        if (builder.c == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
        }

        // Share one executor between queries and transactions when only one is set
        if (builder.d == null && builder.e == null) {
            builder.d = builder.e = ArchTaskExecutor.e;
        } else {
            Executor queryExecutor = builder.d;
            if (queryExecutor != null && builder.e == null) {
                builder.e = queryExecutor;
            } else if (builder.d == null) {
                Executor transactionExecutor = builder.e;
                if (transactionExecutor != null) {
                    builder.d = transactionExecutor;
                }
            }
        }
        // Without a factory from the caller, the framework SQLite open helper factory is used.
        if (builder.f == null) {
            builder.f = new FrameworkSQLiteOpenHelperFactory();
        }

        Context context = builder.c;
        String databaseName = builder.b;
        SupportSQLiteOpenHelper.Factory openHelperFactory = builder.f;
        RoomDatabase.MigrationContainer migrations1 = builder.i;
        RoomDatabase.JournalMode journalMode = builder.g;
        // A missing journal mode fails here, before the AUTOMATIC check could compare against
        // null.
        if (journalMode == null) {
            throw new NullPointerException();
        }
        // Resolve the automatic journal mode from the device's memory class
        if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
            // If the system service is unavailable, the condition fails and the mode falls back to
            // TRUNCATE.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Below KitKat the low-RAM query cannot be made, so the constant false flag makes the
            // check pass and write-ahead logging is chosen.
            if (activityManager != null
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : !lowRamDevice)) {
                journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = RoomDatabase.JournalMode.TRUNCATE;
            }
        }
        Executor queryExecutor = builder.d;
        Executor transactionExecutor = builder.e;
        boolean multiInstanceInvalidation = builder.h;
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, databaseName, openHelperFactory,
                migrations1, null, false, journalMode, queryExecutor, transactionExecutor, false,
                multiInstanceInvalidation, false, null, null, null);

        // Instantiate the generated "<Name>_Impl" class
        Class<SnsDatabase> databaseClass = builder.a;
        String packageName = databaseClass.getPackage().getName();
        String canonicalName = databaseClass.getCanonicalName();
        // The package prefix is stripped and nested-class dots become underscores. For example,
        // io.wondrous.sns.data.db.SnsDatabase becomes SnsDatabase_Impl, and a nested Outer.Inner
        // would become Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            // newInstance needs an accessible no-argument constructor, and each reflective failure
            // is rethrown as an unchecked exception naming the database class.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException exception) {
            String message = TextBuilderHelper.newBuilder("cannot find implementation for ")
                    .append(databaseClass.getCanonicalName()).append(". ").append(implName)
                    .append(" does not exist").toString();
            throw new RuntimeException(message);
        } catch (IllegalAccessException exception) {
            String message = TextBuilderHelper.newBuilder("Cannot access the constructor")
                    .append(databaseClass.getCanonicalName()).toString();
            throw new RuntimeException(message);
        } catch (InstantiationException exception) {
            String message = TextBuilderHelper.newBuilder("Failed to create an instance of ")
                    .append(databaseClass.getCanonicalName()).toString();
            throw new RuntimeException(message);
        }
        RoomDatabase database = (RoomDatabase) instance;
        // init must run before the instance is handed out, so that it is bound to the
        // configuration built above.
        database.init(configuration);
        return (SnsDatabase) database;
    }
}
