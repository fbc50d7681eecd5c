/*
 * Holds one gift display entry. The final fields describe the gift and its sender exactly as they
 * were passed to the constructor, and only count changes after creation.
 */
package io.wondrous.sns.chat.ui.views;

import io.wondrous.sns.data.model.gifts.ProductRequirements;
import io.wondrous.sns.data.model.levels.Level;

import java.util.List;

/**
 * One gift shown by SnsAnimatingGiftMessagesView. count starts at 1 and grows when the same
 * non-collapsible gift from the same sender is merged into it.
 */
public final class GiftMessage {

    public final String name;

    public final String giftId;

    public final String avatarUrl;

    public final String senderName;

    public final String giftImageUrl;

    public final boolean collapsible;

    public final String senderId;

    public final Level level;

    public final ProductRequirements requirements;

    public final int unitValue;

    public final List<String> categories;

    /**
     * This is the only non-final field. A merge bumps it in place, so every holder of the same
     * object sees the new count.
     */
    public int count = 1;

    /**
     * Stores every argument as given, with no null checks and no copy of categories, so a later
     * change to the passed list shows up here.
     */
    public GiftMessage(String name, String giftId, String avatarUrl, String senderName, String giftImageUrl,
            boolean collapsible, String senderId, Level level, ProductRequirements requirements, int unitValue,
            List<String> categories) {
        this.name = name;
        this.giftId = giftId;
        this.avatarUrl = avatarUrl;
        this.senderName = senderName;
        this.giftImageUrl = giftImageUrl;
        this.collapsible = collapsible;
        this.senderId = senderId;
        this.level = level;
        this.requirements = requirements;
        this.unitValue = unitValue;
        this.categories = categories;
    }
}
