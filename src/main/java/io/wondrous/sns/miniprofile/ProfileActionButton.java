/*
 * setupButton picks at most one ButtonType in a fixed priority order, stores it, and sets the text
 * and visibility to match. A click goes through relayClick, which reads the listener and the
 * stored type at click time. So setListener and setupButton may be called in either order. Before
 * setupButton picks a type, a click does nothing.
 */
package io.wondrous.sns.miniprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsLiveAdminConfigs;

/**
 * The one action a profile offers on another user: ban for an admin allowed to ban, kick for the
 * streamer or a bouncer, else block or report. Hidden on the user's own profile and when no action
 * applies.
 */
public class ProfileActionButton extends AppCompatTextView {

    public enum ButtonType {
        BLOCK,
        REPORT,
        BAN,
        KICK
    }

    public interface OnProfileActionButtonClick {
        void onClick(@NonNull ButtonType buttonType);
    }

    /**
     * Null until setupButton picks a type, and null again when nothing applies. Clicks are ignored
     * while it is null.
     */
    @Nullable
    private ButtonType buttonType;

    @Nullable
    private OnProfileActionButtonClick listener;

    public ProfileActionButton(Context context) {
        this(context, null);
    }

    public ProfileActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The lambda defers to relayClick, so changes made later to the listener or type apply to
        // the next click.
        setOnClickListener(view -> relayClick(this, view));
    }

    public static void relayClick(ProfileActionButton button, View view) {
        if (button.listener != null && button.buttonType != null) {
            button.listener.onClick(button.buttonType);
        }
    }

    public void setListener(@Nullable OnProfileActionButtonClick listener) {
        this.listener = listener;
    }

    @Nullable
    public ButtonType getButtonType() {
        return buttonType;
    }

    /**
     * {@code userConfigs} are the shown user's admin configs, {@code currentUserConfigs} the viewer's.
     */
    public void setupButton(boolean isOwnProfile,
                            boolean isBlockEnabled,
                            boolean isReportEnabled,
                            boolean isBroadcasting,
                            boolean isBouncer,
                            @Nullable SnsLiveAdminConfigs userConfigs,
                            @Nullable SnsLiveAdminConfigs currentUserConfigs) {
        // The short form treats the user as not blocked, passes no participant id, and treats the
        // viewer as not viewing the broadcaster.
        setupButton(isOwnProfile, false, isBlockEnabled, isReportEnabled, isBroadcasting, isBouncer,
                userConfigs, currentUserConfigs, null, false);
    }

    public void setupButton(boolean isOwnProfile,
                            boolean isUserBlocked,
                            boolean isBlockEnabled,
                            boolean isReportEnabled,
                            boolean isBroadcasting,
                            boolean isBouncer,
                            @Nullable SnsLiveAdminConfigs userConfigs,
                            @Nullable SnsLiveAdminConfigs currentUserConfigs,
                            @Nullable String participantId,
                            boolean isViewingBroadcaster) {
        // When the shown user is an admin, the first three branches all fail, so the only action
        // left for them is REPORT.
        boolean isUserAdmin = userConfigs != null && userConfigs.isAdmin();
        ButtonType type = null;
        // Order decides between actions. Example: a viewer who can ban and is also broadcasting
        // gets BAN, not KICK.
        if (!isOwnProfile) {
            if (!isUserAdmin && currentUserConfigs != null && currentUserConfigs.canBan()) {
                type = ButtonType.BAN;
            } else if (!isUserAdmin && (isBroadcasting || isBouncer) && !isViewingBroadcaster) {
                type = ButtonType.KICK;
            } else if (!isUserAdmin && isBlockEnabled && !isUserBlocked) {
                type = ButtonType.BLOCK;
            } else if (isReportEnabled) {
                type = ButtonType.REPORT;
            }
        }
        buttonType = type;
        // Hidden on the user's own profile or when no branch matched. The text is left as it was.
        if (type == null) {
            setVisibility(View.GONE);
            return;
        }
        switch (type) {
            case BAN:
                setText(R.string.sns_mini_profile_ban);
                break;
            case KICK:
                setText(R.string.sns_bouncer_kick_out);
                break;
            case BLOCK:
                setText(R.string.sns_common_block);
                break;
            // Only REPORT reaches this branch, because a null type has already returned.
            default:
                setText(R.string.common_report);
                break;
        }
        // Shown again explicitly, because an earlier call may have hidden the button.
        setVisibility(View.VISIBLE);
    }
}
