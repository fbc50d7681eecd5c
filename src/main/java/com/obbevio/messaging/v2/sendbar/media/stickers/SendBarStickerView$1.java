package com.obbevio.messaging.v2.sendbar.media.stickers;

import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.caspr.callback.Callback;

import java.util.Map;

/**
 * Hands the sticker packs the messages service found to the sticker view. On an error the view
 * keeps the packs it has.
 */
public class SendBarStickerView$1 implements Callback<Map<String, PackInfo>> {

    public final SendBarStickerView stickerView;

    public SendBarStickerView$1(SendBarStickerView stickerView) {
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
