/*
 * Collects ContentProviderOperation inserts, updates and deletes in pendingOperations and applies
 * them in one ContentResolver.applyBatch call, in the order they were queued. Each operation
 * targets its URI as rewritten by CommonUtils.addSilentQueryParam, while COLLAPSE mode also
 * records the unrewritten URI in changedUris. After the batch, applyPendingOperations calls
 * notifyChange once per recorded URI, but only when the batch touched at least one row. Callers
 * queue through the append methods first and apply last.
 */
package com.obbevio.util;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import com.obbevio.api.v1.model.Friend;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.model.mapper.FriendCursorMapper;
import com.obbevio.model.mapper.PetCursorMapper;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ContentBatch {

    public final ContractFacade contractFacade;
    public final ArrayList<ContentProviderOperation> pendingOperations;
    /**
     * A set, so a URI used by many queued operations is notified once.
     */
    public final HashSet<Uri> changedUris;
    public final ContentResolver resolver;
    public final String authority;

    public ContentBatch(ContractFacade contractFacade, ContentResolver resolver) {
        this.contractFacade = contractFacade;
        pendingOperations = new ArrayList<>();
        changedUris = new HashSet<>();
        this.resolver = resolver;
        authority = "com.hi5.app";
    }

    //==================================================================================
    // Append operations
    //==================================================================================

    public void insertFriends(String baseUserId, Uri baseUri, List<Friend> friends) {
        // An empty list queues nothing and records no URI, so it causes no notification.
        if (friends.size() > 0) {
            Uri users = resolveUri((Uri) contractFacade.usersContract.contentUri, BatchMode.COLLAPSE);
            Uri friendCursor = resolveUri(baseUri, BatchMode.COLLAPSE);
            // Each friend queues two inserts: a users row, and a row under baseUri tagged with
            // baseUserId. For example, 3 friends give 6 operations.
            for (Friend friend : friends) {
                addInsertOperation(users, FriendCursorMapper.toUserContentValues(friend));

                ContentValues cv = FriendCursorMapper.toContentValues(friend);
                cv.put("base_user_id", baseUserId);
                addInsertOperation(friendCursor, cv);
            }
        }
    }

    public void insertUsers(Uri baseUri, List<User> users) {
        if (users.size() > 0) {
            Uri userTable = resolveUri((Uri) contractFacade.usersContract.contentUri, BatchMode.COLLAPSE);
            Uri userRel = resolveUri(baseUri, BatchMode.COLLAPSE);
            for (User user : users) {
                ContentValues cv1 = new ContentValues();
                // The relation row carries only the user's id as _ID; the full user goes to the
                // users table next.
                cv1.put(BaseColumns._ID, user.userId());
                addInsertOperation(userRel, cv1);

                ContentValues cv2 = UserCursorMapper.toUserContentValues(user);
                addInsertOperation(userTable, cv2);
            }
        }
    }

    /**
     * Queues one page of a listing of users as "users" rows with marker set to mark. The first
     * page first sets marker to unmarked (NULL when null) on the rows that hold another value, so
     * the users of the last listing leave it.
     */
    public void insertUserPage(List<User> users, boolean firstPage, String marker, String mark, String unmarked) {
        Uri usersUri = (Uri) contractFacade.usersContract.contentUri;
        // The reset is queued ahead of this page's inserts, so within the batch it runs first and
        // cannot unmark the users inserted here.
        if (firstPage) {
            ContentValues cleared = new ContentValues();
            if (unmarked == null) {
                cleared.putNull(marker);
                // A comparison with NULL is never true in SQL, so clearing to NULL selects rows
                // with IS NOT NULL instead of binding unmarked.
                updateWithSelection(usersUri, cleared, marker + " IS NOT NULL", null);
            } else {
                cleared.put(marker, unmarked);
                // Only rows whose marker differs from unmarked are rewritten; for example, with
                // unmarked "0", rows holding "1" are updated.
                updateWithSelection(usersUri, cleared, marker + " != ?", new String[]{unmarked});
            }
        }
        Uri insertUri = resolveUri(usersUri, BatchMode.COLLAPSE);
        // An empty first page still queues the reset above, so previously marked rows are reset
        // even when nothing is inserted.
        for (User user : users) {
            ContentValues cv = UserCursorMapper.toUserContentValues(user);
            cv.put(marker, mark);
            addInsertOperation(insertUri, cv);
        }
    }

    public void insertPets(Uri baseUri, List<Pet> pets) {
        if (pets.size() > 0) {
            Uri petCursor = resolveUri(baseUri, BatchMode.COLLAPSE);
            for (Pet pet : pets) {
                // Null entries are skipped. Each pet queues a row under baseUri whose _ID is
                // pet.userId(), then its own rows through insertPet.
                if (pet != null) {
                    ContentValues cv1 = new ContentValues();
                    cv1.put(BaseColumns._ID, pet.userId());
                    addInsertOperation(petCursor, cv1);

                    insertPet(pet, BatchMode.COLLAPSE, null);
                }
            }
        }
    }

    public void insertValue(Uri baseUri, ContentValues value) {
        insertValueMode(baseUri, value, BatchMode.COLLAPSE);
    }

    public void insertValueMode(Uri baseUri, ContentValues value, BatchMode mode) {
        Uri uri = resolveUri(baseUri, mode);
        addInsertOperation(uri, value);
    }

    /**
     * Null values are skipped, but the URI is resolved once beforehand, so COLLAPSE records
     * baseUri even when every value is null.
     */
    public void insertValues(Uri baseUri, List<ContentValues> values, BatchMode mode) {
        if (values.size() > 0) {
            Uri table = resolveUri(baseUri, mode);
            for (ContentValues value : values) {
                if (value != null) {
                    addInsertOperation(table, value);
                }
            }
        }
    }

    /**
     * The mode is fixed to COLLAPSE, so baseUri is always recorded for notification; selection and
     * selectionArgs restrict which rows the update touches.
     */
    public void updateWithSelection(Uri baseUri, ContentValues value, String selection, String[] selectionArgs) {
        BatchMode mode = BatchMode.COLLAPSE;
        Uri uri = resolveUri(baseUri, mode);
        pendingOperations.add(
                ContentProviderOperation.newUpdate(mode == BatchMode.SILENT
                                ? uri.buildUpon().appendQueryParameter("query_silent", "1").build() : uri)
                        .withValues(value)
                        .withSelection(selection, selectionArgs)
                        .build()
        );
    }

    public void deleteWithSelection(Uri baseUri, String selection, String[] selectionArgs) {
        deleteWithSelectionMode(baseUri, selection, selectionArgs, BatchMode.COLLAPSE);
    }

    /**
     * With SILENT the URI is not recorded, so the delete raises no notification.
     */
    public void deleteWithSelectionMode(Uri baseUri, String selection, String[] selectionArgs, BatchMode mode) {
        Uri uri = resolveUri(baseUri, mode);
        pendingOperations.add(
                ContentProviderOperation.newDelete(mode == BatchMode.SILENT
                                ? uri.buildUpon().appendQueryParameter("query_silent", "1").build() : uri)
                        .withSelection(selection, selectionArgs)
                        .build()
        );
    }

    public void insertPet(Pet pet, BatchMode mode, ContentValues opsCV) {
        // Both URIs are resolved with the caller's mode, so SILENT queues the rows without adding
        // either URI to changedUris.
        Uri petCursorTable = resolveUri((Uri) contractFacade.petContract.contentUri, mode);
        Uri petTable = resolveUri((Uri) contractFacade.usersContract.contentUri, mode);
        ContentValues cv = PetCursorMapper.toContentValues(pet);

        // extra values override the mapped ones
        if (opsCV != null) {
            cv.putAll(opsCV);
        }

        addInsertOperation(petCursorTable, cv);
        addInsertOperation(petTable, PetCursorMapper.toUserContentValues(pet));
        // The owner is queued the same way, recursively down the owner chain, but without opsCV,
        // so the extra values reach only the first pet.
        if (pet.owner() != null) {
            insertPet(pet.owner(), mode, null);
        }
    }

    //==================================================================================
    // Other operations
    //==================================================================================

    public void addInsertOperation(Uri uri, ContentValues content) {
        // A null URI, null values or an empty ContentValues is dropped without an error.
        if (uri != null && content != null && content.size() != 0) {
            pendingOperations.add(
                    ContentProviderOperation.newInsert(uri).withValues(content).build()
            );
        }
    }

    public Uri resolveUri(Uri uri, BatchMode pushMode) {
        // A mode other than SILENT or COLLAPSE returns the URI unchanged and unrecorded.
        switch (pushMode) {
            case SILENT:
                uri = CommonUtils.addSilentQueryParam(uri);
                break;
            case COLLAPSE:
                changedUris.add(uri);
                uri = CommonUtils.addSilentQueryParam(uri);
                break;
        }
        return uri;
    }

    public void applyPendingOperations() {
        // An empty queue returns before applyBatch, so no notification is sent.
        if (pendingOperations.size() == 0) {
            return;
        }

        try {
            ContentProviderResult[] results = resolver.applyBatch(authority, pendingOperations);
            if (results == null || results.length == 0) {
                return;
            }

            // count the rows touched by the batch
            int numModified = 0;
            for (int i = 0; i < results.length; i++) {
                ContentProviderResult result = results[i];
                // Update and delete results carry a count, and inserts carry a URI; for example,
                // results {count 2, uri, count 0} add up to 3.
                if (result != null) {
                    if (result.count != null) {
                        numModified += result.count;
                    } else if (result.uri != null) {
                        numModified += 1;
                    }
                }
            }

            // A batch that changed nothing returns here and skips every notification.
            if (!(numModified > 0)) {
                return;
            }
        } catch (Exception e) {
            // Any failure from applyBatch, checked or not, is rethrown unchecked, and no
            // notification follows.
            throw new RuntimeException(e);
        }

        // Notifications go to the recorded base URIs, not the rewritten ones the operations used.
        for (Uri uri : changedUris) {
            resolver.notifyChange(uri, null);
        }
    }
}
