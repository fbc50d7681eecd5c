package com.obbevio.live.stream.chat;

import com.obbevio.api.v1.model.room.GiftItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gifts sent in one stream's chat, by the id of the user who sent them.
 */
public class StreamGiftRepo {
    public final Map<String, List<GiftItem>> giftsByUser = new HashMap<>();
}
