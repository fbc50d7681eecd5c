package com.obbevio.messaging.v2.sendbar.media.stickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.messaging.v2.sendbar.media.SendBarMediaView;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.interfaces.IMessagesService;

import java.util.Collections;
import java.util.Map;

/**
 * The media panel's stickers page. It holds the primary user's sticker packs, by pack id, as the
 * messages service reports them (through PacksCallback).
 */
public class SendBarStickerView extends FrameLayout {

    @Nullable public SendBarMediaView.Listener listener;
    public IMessagesService messagesService;
    public UserPreferences userPreferences;
    public Map<String, PackInfo> packs = Collections.emptyMap();

    public SendBarStickerView(Context context) {
        super(context);
    }

    public SendBarStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendBarStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    public void setPacks(Map<String, PackInfo> packs) {
        this.packs = packs;
    }

    /**
     * Hands the sticker packs the messages service found to the sticker view. On an error the view
     * keeps the packs it has.
     */
    public static class PacksCallback implements Callback<Map<String, PackInfo>> {

        public final SendBarStickerView stickerView;

        public PacksCallback(SendBarStickerView stickerView) {
            this.stickerView = stickerView;
        }

        @Override
        public void onSuccess(Map<String, PackInfo> packs) {
            stickerView.setPacks(packs);
        }

        @Override
        public void onError(int code) {
        }
    }
}
