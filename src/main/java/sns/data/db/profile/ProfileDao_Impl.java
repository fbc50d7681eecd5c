/*
 * Writes member profiles and their relation flags to the database. A profile summary first goes
 * through an insert that ignores an existing row. When that insert returns -1, the same value goes
 * through an update keyed on the user id. bindPartial fills both statements, so their 13
 * parameters line up. Each write method marks its transaction successful only after all of its
 * statements have run, so a thrown exception rolls back the whole batch.
 */
package sns.data.db.profile;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import sns.data.db.common.SnsDatabaseTypeConverters;

/**
 * Room's implementation of {@link ProfileDao} over the member_profiles and relations tables. The
 * calls block: they run on the caller's thread, each in its own transaction (or the caller's).
 */
public final class ProfileDao_Impl extends ProfileDao {

  private final RoomDatabase __db;

  /**
   * REPLACE means a relations row that conflicts on a key is swapped for the new one, so all three
   * columns are rewritten, including a null flag.
   */
  private final EntityInsertionAdapter<RelationsEntity> __insertionAdapterOfRelationsEntity;

  /**
   * The summary columns of a profile; IGNORE leaves a stored row as it is (and gives -1).
   */
  private final EntityInsertionAdapter<ProfilePartial> __insertionAdapterOfProfilePartial;

  /**
   * Rewrites only the summary columns of a stored row. insertOrUpdate runs it through handle()
   * only when the insert was ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ProfilePartial> __updateAdapterOfProfilePartial;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfiles;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationsEntity = new EntityInsertionAdapter<RelationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `relations` (`user_id`,`following`,`blocked`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationsEntity value) {
        // Following and blocked go through bindFlag, so a missing flag is stored as NULL rather
        // than 0 and reads back as null.
        stmt.bindString(1, value.getUserId());
        bindFlag(stmt, 2, value.getFollowing());
        bindFlag(stmt, 3, value.getBlocked());
      }
    };
    this.__insertionAdapterOfProfilePartial = new EntityInsertionAdapter<ProfilePartial>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `member_profiles` (`user_id`,`network`,`first_name`,`last_name`,`age`,`gender`,`searchGender`,`location`,`profile_photos`,`verification_badges`,`languages`,`last_seen`,`is_official`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePartial value) {
        bindPartial(stmt, value);
      }
    };
    this.__updateAdapterOfProfilePartial = new EntityDeletionOrUpdateAdapter<ProfilePartial>(__db) {
      @Override
      public String createQuery() {
        // Numbered parameters: the same 13 values as the insert, the user id (1) in the WHERE, so
        // the key itself is never rewritten.
        return "UPDATE OR ABORT `member_profiles` SET `network` = ?2,`first_name` = ?3,`last_name` = ?4,`age` = ?5,`gender` = ?6,`searchGender` = ?7,`location` = ?8,`profile_photos` = ?9,`verification_badges` = ?10,`languages` = ?11,`last_seen` = ?12,`is_official` = ?13 WHERE `user_id` = ?1";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePartial value) {
        bindPartial(stmt, value);
      }
    };
    this.__preparedStmtOfDeleteAllProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM member_profiles";
      }
    };
  }

  /**
   * Binds the 13 summary columns in the order of the insert and the update.
   */
  static void bindPartial(SupportSQLiteStatement stmt, ProfilePartial value) {
    stmt.bindString(1, value.getId());
    stmt.bindString(2, value.getUserNetwork());
    bindText(stmt, 3, value.getFirstName());
    bindText(stmt, 4, value.getLastName());
    // Age and last seen become NULL when missing. For example, age 27 binds the number 27 at
    // position 5.
    if (value.getAge() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getAge());
    }
    // The converters turn the enums, location, photos, badges and languages into text. bindText
    // binds a null result as NULL.
    bindText(stmt, 6, SnsDatabaseTypeConverters.fromEnum(value.getGender()));
    bindText(stmt, 7, SnsDatabaseTypeConverters.fromEnum(value.getSearchGender()));
    bindText(stmt, 8, SnsDatabaseTypeConverters.toJsonText(value.getLocation()));
    bindText(stmt, 9, SnsDatabaseTypeConverters.toJsonText(value.getProfileImages()));
    bindText(stmt, 10, SnsDatabaseTypeConverters.toJsonText(value.getVerificationBadges()));
    bindText(stmt, 11, SnsDatabaseTypeConverters.fromLanguages(value.getLanguages()));
    if (value.getLastSeen() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, value.getLastSeen());
    }
    stmt.bindLong(13, value.isOfficial() ? 1 : 0);
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindFlag(SupportSQLiteStatement stmt, int index, Boolean value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value ? 1 : 0);
    }
  }

  @Override
  public void insertOrReplaceRelations(List<RelationsEntity> relations) {
    // Throws when called from within a Room suspending transaction, since this call blocks its
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationsEntity.insert(relations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProfiles() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally, after
    // endTransaction. So it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfiles.release(_stmt);
    }
  }

  /**
   * A profile not stored yet is inserted; a stored one has only its summary columns updated.
   */
  @Override
  public void insertOrUpdate(List<ProfilePartial> profiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      for (ProfilePartial profile : profiles) {
        // Worked case: profile A is not stored and profile B is. A's insert returns its row id and
        // is kept. B's insert returns -1, so B is updated, and its columns outside the 13 keep
        // their values.
        if (__insertionAdapterOfProfilePartial.insertAndReturnId(profile) == -1L) {
          __updateAdapterOfProfilePartial.handle(profile);
        }
      }
      // Reached only when every insert or update succeeded. If UPDATE OR ABORT throws, this line
      // is skipped and endTransaction rolls back the profiles already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
