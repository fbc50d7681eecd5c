/*
 * Acts as the LoaderManager callbacks for one chat, creating a cursor loader per id: 1 for the
 * messages exchanged with userId, 2 for the conversation with that user and 3 for that user's
 * record. Finished loads are routed back by loader id: the messages cursor goes to the callback as
 * is, while the conversation and the user are mapped from their first row and reported only when
 * such a row exists. A reset of loader 1 asks the callback to reset its adapter; resets of loaders
 * 2 and 3 are ignored.
 */
package com.obbevio.messaging.base;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.api.v1.model.Conversation;
import com.obbevio.api.v1.model.User;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.provider.ContractFacade;
import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.UnknownLoaderIdException;

/**
 * Loads the messages, the conversation and the user of a chat and hands them to a {@link DataCallback}.
 */

public class MessagesDataDelegate implements
        LoaderManager.LoaderCallbacks<Cursor>, MessagesConstants {

    public final Activity activity;
    public final String userId;
    /**
     * Columns requested by the messages query only; loaders 2 and 3 build their queries from their
     * own contracts.
     */
    public final String[] projection;
    /**
     * When false, the messages query adds an AND filter that drops rows whose type is 11.
     */
    public final boolean includeAllTypes;
    public final DataCallback callback;
    public final ContractFacade contracts;

    public interface DataCallback {
        void onAdapterReset();
        void onUserLoaded(User user);
        void onConversationLoaded(Conversation conversation);
        void onMessagesLoaded(Cursor data);
    }

    public MessagesDataDelegate(
            Activity activity,
            ContractFacade contracts,
            String userId,
            String[] projection,
            DataCallback callback,
            boolean includeAllTypes
    ) {
        this.activity = activity;
        this.userId = userId;
        this.projection = projection;
        this.callback = callback;
        this.contracts = contracts;
        this.includeAllTypes = includeAllTypes;
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                CursorQueryBuilder loader = contracts.messages.newQueryBuilder();
                loader.projection = projection;
                // messages sent by this userId in the current conversation
                loader.selection = "from_user_id = ?";
                loader.selectionArgs = new String[]{userId};
                // messages sent to this userId in the current conversation
                loader.addSelection(" OR ", true, "to_user_id = ?", userId);
                // Ascending timestamp order puts the oldest message first in the cursor.
                loader.orderByAsc("timestamp");

                if (!includeAllTypes) {
                    loader.addSelection(" AND ", false, "type != ?", String.valueOf(11));
                }
                return loader.createLoader(activity);
            case 2:
                return contracts.conversations.withUser(userId).createLoader(activity);
            case 3:
                return contracts.usersContract.forUser(userId).createLoader(activity);
            default:
                // Any id other than 1, 2 or 3 is rejected with an exception instead of returning a
                // loader.
                throw new UnknownLoaderIdException(id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 1:
                // The cursor is handed over unchanged, even when it is null or empty.
                callback.onMessagesLoaded(data);
                break;
            case 2:
                // moveToFirst returns false on an empty cursor, so nothing is reported when there
                // is no row; only the first row is mapped.
                if (data != null && data.moveToFirst()) {
                    callback.onConversationLoaded(ConversationCursorMapper.fromCursor(data));
                }
                break;
            case 3:
                if (data != null && data.moveToFirst()) {
                    callback.onUserLoaded(UserCursorMapper.fromCursor(data));
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Only the messages loader's reset reaches the callback.
        if (loader.getId() == 1) {
            callback.onAdapterReset();
        }
    }
}
