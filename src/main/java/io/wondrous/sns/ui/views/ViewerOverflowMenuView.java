package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import io.wondrous.sns.core.R;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;

/**
 * The viewer's overflow menu on the live screen: level, guest, share, leaderboards, VIP,
 * consumables and challenges (the last two hidden). Each item's click goes to the listener through
 * {@link ViewerOverflowMenuClickListener}, by the item's action index, unless the live screen sets
 * its own.
 */
public class ViewerOverflowMenuView extends LinearLayout {

    public interface ViewerOverflowMenuInterface extends ViewerOverflowMenuListener {
    }

    /** Whether each item ("level", "guest", "share", "leaderboard", "vip") is shown. */
    public final Map<String, Boolean> menuItemStates = new HashMap<>();

    public final TextView levelView;
    public final TextView guestView;
    public final TextView shareView;
    public final TextView leaderboardView;
    public final TextView vipView;
    public final TextView consumablesView;
    public final TextView challengesView;

    @Nullable
    public ViewerOverflowMenuListener listener;

    /** Whether a poll is running on the broadcast. */
    public boolean pollsEnabled;

    public ViewerOverflowMenuView(Context context) {
        this(context, null);
    }

    public ViewerOverflowMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sns_viewer_overflow_menu, this, true);
        levelView = findViewById(R.id.sns_viewer_overflow_level);
        guestView = findViewById(R.id.sns_viewer_overflow_guest);
        shareView = findViewById(R.id.sns_viewer_overflow_share);
        leaderboardView = findViewById(R.id.sns_viewer_overflow_leaderboard);
        vipView = findViewById(R.id.sns_viewer_overflow_vip);
        consumablesView = findViewById(R.id.sns_viewer_overflow_consumables);
        challengesView = findViewById(R.id.sns_viewer_overflow_challenges);
        // The action indexes of ViewerOverflowMenuClickListener.
        TextView[] items = {levelView, shareView, leaderboardView, vipView, consumablesView, challengesView};
        int[] actions = {0, 1, 3, 4, 5, 6};
        for (int i = 0; i < items.length; i++) {
            items[i].setOnClickListener(new ViewerOverflowMenuClickListener(this, actions[i]));
        }
        // The guest item goes to the generic option callback.
        guestView.setOnClickListener(new ViewerOverflowMenuClickListener(this, 2));
    }

    public TextView getGuestView() {
        return guestView;
    }

    public void setListener(@Nullable ViewerOverflowMenuInterface listener) {
        this.listener = listener;
    }

    /**
     * An item that was never set counts as hidden.
     */
    public boolean isMenuItemVisible(@NonNull String name) {
        return Boolean.TRUE.equals(menuItemStates.get(name));
    }

    /** The item's stored visibility, which {@link #bindItem} applies. */
    @Nullable
    public Boolean getItemConfig(@NonNull String name) {
        return menuItemStates.get(name);
    }

    public void bindItem(@NonNull View item, @Nullable Boolean visible) {
        item.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public void setPollVisible(boolean visible) {
        pollsEnabled = visible;
    }

    public void setPollsEnabled(boolean enabled) {
        pollsEnabled = enabled;
    }

    public void setLayoutWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    /**
     * The guest item shows a pending request as selected and an accepted one as activated.
     */
    public void setGuestBroadcastIconState(@NonNull GuestBroadcastState state) {
        guestView.setSelected(state == GuestBroadcastState.VIEWER_PENDING);
        guestView.setActivated(state == GuestBroadcastState.VIEWER_ACTIVE);
    }
}
