/*
 * Runs the contextual selection mode for the conversation list. The fragment adds and removes
 * entries in selectedItems, keyed by the other user's id, while this callback shows the count,
 * deletes the selected conversations on request and empties the map when the mode is destroyed.
 * The selection is saved with the fragment state, and a non-empty one restarts the action mode on
 * restore. onFinished runs after each destroy and after each restore.
 */
package com.obbevio.conversations;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.ThemeColors;
import com.obbevio.util.TintUtils;

import java.util.HashMap;
import java.util.Map;

public final class MultiSelectActionMode extends FragmentLifeCycleStub implements ActionMode.Callback  {
    static final String STATE_MULTI_SELECT_SELECTED_ITEMS = "STATE_MULTI_SELECT_SELECTED_ITEMS";
    public final AppCompatActivity activity;
    public ActionMode actionMode;
    public TextView selectionCountView;
    public final Runnable onFinished;

    public final IConversationService conversationService;
    /**
     * Values hold the message timestamp and unread count that deleteConversation needs;
     * ConversationsFragment reads and changes this map directly.
     */
    public final HashMap<String, SelectedConversation> selectedItems = new HashMap<>();
    public final String userId;

    public MultiSelectActionMode(
            Fragment fragment,
            IConversationService conversationService,
            Runnable onFinished,
            String userId
    ) {
        super(fragment);
        // Taken at construction, so the fragment must already be attached to an AppCompatActivity,
        // or the cast throws.
        this.activity = (AppCompatActivity) fragment.getActivity();
        this.conversationService = conversationService;
        this.onFinished = onFinished;
        this.userId = userId;
    }

    public void updateSelectionCount() {
        // selectionCountView is only set in onCreateActionMode, so this needs a mode that has been
        // created.
        selectionCountView.setText(activity.getString(R.string.inbox_multi_count, selectedItems.size()));
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_inbox_delete_action) {
            // One delete request is sent per selected conversation. Each true result removes its
            // entry and then either ends the mode once the map is empty or updates the count; a
            // false result leaves the entry selected. For example, with 3 selected and 2
            // successes, the count shows 1.
            for (Map.Entry<String, SelectedConversation> entry : selectedItems.entrySet()) {
                final String key = entry.getKey();
                final long createdAtEpochMs = entry.getValue().messageTimestamp;
                final int cachedMessageCount = entry.getValue().unreadCount;
                conversationService.deleteConversation(userId, key, createdAtEpochMs, cachedMessageCount, new StubCallback<Boolean>() {
                    @Override public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        if (result) {
                            selectedItems.remove(key);
                            if (selectedItems.isEmpty()) {
                                mode.finish();
                            } else {
                                updateSelectionCount();
                            }
                        }
                    }
                });
            }
            // The snackbar shows as soon as the requests are sent, before any result comes back.
            Snackbar
                    .make(
                            activity.getWindow().getDecorView(),
                            getFragment().getString(R.string.messages_multi_select_deleted),
                            Snackbar.LENGTH_SHORT)
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.inbox_actions, menu);

        // Set the icon to tint light color
        MenuItem item = menu.findItem(R.id.menu_inbox_delete_action);
        int color = ThemeColors.getColor(R.attr.lightThemeMenuItemColor, activity.getTheme());
        Drawable icon = item.getIcon();
        if (icon != null) {
            TintUtils.applyTint(color, icon);
        }

        // The count label becomes the mode's custom view, which updateSelectionCount writes to.
        selectionCountView = (TextView) ViewUtils.inflate(activity, R.layout.inbox_multi_select_mode, null, false);
        mode.setCustomView(selectionCountView);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing here empties the selection however the mode ends, before onFinished runs.
        actionMode = null;
        selectedItems.clear();
        onFinished.run();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map is stored as a Serializable, so SelectedConversation values must serialize for
        // the save to work.
        outState.putSerializable(STATE_MULTI_SELECT_SELECTED_ITEMS, selectedItems);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedState) {
        super.onViewStateRestored(savedState);
        if (savedState != null) {
            try {
                // Any exception while reading the saved map or restarting the mode is recorded
                // rather than thrown.
                Map<String, SelectedConversation> savedItems = (Map<String, SelectedConversation>)
                        savedState.getSerializable(STATE_MULTI_SELECT_SELECTED_ITEMS);

                if (savedItems != null && !savedItems.isEmpty()) {
                    selectedItems.clear();
                    selectedItems.putAll(savedItems);
                    // Restarts the mode with the restored selection, then shows its count.
                    actionMode = activity.startActionMode(this);
                    updateSelectionCount();
                    onFinished.run();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
