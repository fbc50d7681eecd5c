/*
 * Collects content-provider inserts, updates and deletes into one ordered list and applies them as
 * a single batch when execute is called. Each builder method passes its target uri through
 * resolveUri, which can silence the uri and, under COLLAPSE, record it so observers hear one
 * notifyChange per uri after the batch. Many helpers write a row together with its matching users
 * row, and pets also pull in their owner chain. Callers chain builder methods and then call
 * execute; execute does not clear operations or notifyUris, so a second call applies the same
 * batch again.
 */
package com.obbevio.util;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.model.Friend;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.data.StreamsRepo;
import com.obbevio.model.mapper.FriendCursorMapper;
import com.obbevio.model.mapper.PetCursorMapper;
import com.obbevio.model.mapper.ProfileCursorMapper;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContentOperationsBuilder {

    /**
     * Pending operations in the order they were added; applyBatch runs them in this order, so a
     * users row added before a stream row is written first.
     */
    public final ArrayList<ContentProviderOperation> operations;
    public final ContentResolver resolver;
    public final String authority;
    /**
     * A set, so a uri used by many COLLAPSE operations is notified only once.
     */
    public final Set<Uri> notifyUris;
    public final ContractFacade facade;

    public ContentOperationsBuilder(ContentResolver resolver, ContractFacade facade) {
        this.facade = facade;
        this.operations = new ArrayList<>();
        this.notifyUris = new HashSet<>();
        this.resolver = resolver;
        // Every batch is applied under this single authority.
        this.authority = "com.hi5.app";
    }

    /**
     * SILENT silences the uri without recording it, INDIVIDUAL leaves the uri unchanged, and
     * COLLAPSE silences it and records it for one notification after the batch.
     */
    public enum Notification {SILENT, INDIVIDUAL, COLLAPSE}

    /**
     * Counts changes from the results: a result with a count adds that count (update or delete),
     * otherwise a result with a uri adds one (insert). For example, two inserts and a delete of 3
     * rows give 5 changes.
     */
    public void execute() {
        // An empty batch returns before applyBatch, so no uris are notified even if notifyUris
        // holds some.
        if (operations.size() == 0)
            return;

        int changes = 0;
        try {
            ContentProviderResult[] results = resolver.applyBatch(authority, operations);
            if (results != null && results.length > 0) {
                for (int i = 0; i < results.length; i++) {
                    if (results[i] != null) {
                        if (results[i].count != null) {
                            changes += results[i].count;
                        } else if (results[i].uri != null) {
                            changes += 1;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure from applyBatch is rethrown unchecked, so the notification loop below is
            // never reached.
            throw new RuntimeException(e);
        }

        // Notifications go out only when at least one row changed.
        if (changes > 0) {
            for (Uri uri : notifyUris) {
                resolver.notifyChange(uri, null);
            }
        }
    }

    public ContentOperationsBuilder insertValues(
        Uri uri,
        List<ContentValues> list,
        Notification notification
    ) {
        // resolveUri runs only for a non-empty list, so an empty list registers no notify uri;
        // null entries in the list are skipped.
        if (list.size() > 0) {
            uri = resolveUri(uri, notification);
            for (ContentValues values : list) {
                if (values != null) {
                    addInsertOperation(uri, values);
                }
            }
        }
        return this;
    }

    public ContentOperationsBuilder insertFriends(
        Uri uri,
        String userId,
        List<? extends Friend> list
    ) {
        // Each friend becomes two inserts, its users row first and then its friend row tagged with
        // base_user_id; both uris use COLLAPSE.
        if (list.size() > 0) {

            Uri userContentUri = facade.usersContract.contentUri;
            userContentUri = resolveUri(userContentUri, Notification.COLLAPSE);
            uri = resolveUri(uri, Notification.COLLAPSE);

            for (Friend friend : list) {
                addInsertOperation(userContentUri, FriendCursorMapper.toUserContentValues(friend));
                ContentValues values = FriendCursorMapper.toContentValues(friend);
                values.put("base_user_id", userId);
                addInsertOperation(uri, values);
            }
        }

        return this;
    }

    public ContentOperationsBuilder insertPets(
        Uri uri,
        List<? extends Pet> list
    ) {
        // For each non-null pet, inserts a row holding only the pet's user id into uri, then the
        // full pet and users rows and the owner chain through insertPetWithValues.
        if (list.size() > 0) {
            uri = resolveUri(uri, Notification.COLLAPSE);
            for (Pet pet : list) {
                if (pet == null) {
                    continue;
                }

                ContentValues values = new ContentValues();
                values.put("_id", pet.userId());

                addInsertOperation(uri, values);
                insertPetWithValues(pet, Notification.COLLAPSE, null);
            }
        }

        return this;
    }

    public ContentOperationsBuilder insertStreams(List<Stream> streams) {
        if (streams.size() > 0) {
            final ContractFacade facade = this.facade;
            final Uri streamsUri = facade.streamsContract.contentUri;
            final Uri usersUri = facade.usersContract.contentUri;

            // insert uses COLLAPSE, and the broadcaster's users row is queued before the stream
            // row.
            for (Stream stream : streams) {
                insert(usersUri, UserCursorMapper.toUserContentValues(stream.broadcaster()));
                insert(streamsUri, StreamsRepo.toContentValues(stream));
            }
        }

        return this;
    }

    public ContentOperationsBuilder insertUsers(
        Uri uri,
        List<? extends User> list
    ) {
        // Each user adds an id-only row to uri followed by its full users row, both under
        // COLLAPSE.
        if (list.size() > 0) {

            Uri userContentUri = facade.usersContract.contentUri;
            userContentUri = resolveUri(userContentUri, Notification.COLLAPSE);
            uri = resolveUri(uri, Notification.COLLAPSE);

            for (User user : list) {
                ContentValues dataValues = new ContentValues();
                dataValues.put("_id", user.userId());
                addInsertOperation(uri, dataValues);

                addInsertOperation(userContentUri, UserCursorMapper.toUserContentValues(user));
            }
        }
        return this;
    }

    public ContentOperationsBuilder deleteWhere(
        Uri uri,
        String where,
        String[] selectionArgs,
        Notification notification
    ) {
        // Under SILENT the uri passes through both resolveUri and withSilentFlag; in the other
        // modes withSilentFlag returns it unchanged.
        uri = resolveUri(uri, notification);
        operations.add(
            ContentProviderOperation.newDelete(withSilentFlag(uri, notification))
                .withSelection(where, selectionArgs)
                .build()
        );
        return this;
    }

    public ContentOperationsBuilder insert(
        Uri uri,
        ContentValues values
    ) {
        // Defaults to COLLAPSE; use insertWith to pick another mode.
        addInsertOperation(resolveUri(uri, Notification.COLLAPSE), values);
        return this;
    }

    public ContentOperationsBuilder insertWith(
        Uri uri,
        ContentValues values,
        Notification notification
    ) {
        addInsertOperation(resolveUri(uri, notification), values);
        return this;
    }

    public ContentOperationsBuilder insertProfile(Profile profile) {
        ContentValues userValues = ProfileCursorMapper.toUserContentValues(profile);
        ContentValues profileValues = ProfileCursorMapper.toContentValues(profile);

        // Profile row first, then the users row, both under COLLAPSE.
        insert(facade.profiles.contentUri, profileValues);
        insert(facade.usersContract.contentUri, userValues);

        return this;
    }

    public ContentOperationsBuilder insertPet(Pet pet, Notification notification) {
        insertPetWithValues(pet, notification, null);
        return this;
    }

    public ContentOperationsBuilder insertPetWithValues(
        Pet pet,
        Notification notification,
        ContentValues extras
    ) {
        // Both uris use the caller's mode, which is also passed on to the owner.
        Uri petUri = resolveUri(facade.petContract.contentUri, notification);
        Uri usersUri = resolveUri(facade.usersContract.contentUri, notification);

        ContentValues petValues = PetCursorMapper.toContentValues(pet);
        if (extras != null) {
            // Keys in extras replace the mapped values with the same name.
            petValues.putAll(extras);
        }

        addInsertOperation(petUri, petValues);
        addInsertOperation(usersUri, PetCursorMapper.toUserContentValues(pet));

        // The owner is written as a pet in its own right, so each owner found by following the
        // owner links adds its own pet and users rows.
        if (pet.owner() != null) {
            insertPet(pet.owner(), notification);
        }
        return this;
    }

    public final void addInsertOperation(Uri uri, ContentValues values) {
        // An insert is dropped silently when the uri or values are null or the values are empty.
        if (uri != null && values != null && values.size() != 0) {
            operations.add(ContentProviderOperation.newInsert(uri).withValues(values).build());
        }
    }

    // COLLAPSE silences each operation and notifies every uri once after the batch
    public final Uri resolveUri(Uri uri, Notification notification) {
        // The unmodified uri is stored, so notifyChange reaches observers of the plain uri; a null
        // notification throws NullPointerException at this switch.
        switch (notification) {
        case SILENT:
            return TaggedUtility.withSilentQuery(uri);
        case COLLAPSE:
            notifyUris.add(uri);
            return TaggedUtility.withSilentQuery(uri);
        default:
            return uri;
        }
    }

    public final Uri withSilentFlag(Uri uri, Notification notification) {
        // Only SILENT appends query_silent=1; every other mode returns the uri as given.
        if (notification == Notification.SILENT) {
            return uri.buildUpon().appendQueryParameter("query_silent", "1").build();
        }
        return uri;
    }

    public ContentOperationsBuilder updateWhere(
        Uri uri,
        ContentValues values,
        String where,
        String[] selectionArgs
    ) {
        // Updates always use COLLAPSE, so withSilentFlag below returns the uri unchanged.
        Notification notification = Notification.COLLAPSE;
        uri = resolveUri(uri, notification);
        operations.add(
            ContentProviderOperation.newUpdate(withSilentFlag(uri, notification))
                .withValues(values).withSelection(where, selectionArgs).build()
        );
        return this;
    }
}
