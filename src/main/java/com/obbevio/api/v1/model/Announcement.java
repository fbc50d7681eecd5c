package com.obbevio.api.v1.model;

/**
 * A promotion the server announces for one part of the app (its category), with the gold bonus it
 * grants and the time it ends.
 */
public class Announcement {

    /**
     * Where an announcement is shown. The provider stores and filters on toString().
     */
    public enum Category {
        DASHBOARD,
        PETS,
        PETS_CARD
    }

    private final long endTime;
    private final int goldBonus;

    public Announcement(long endTime, int goldBonus) {
        this.endTime = endTime;
        this.goldBonus = goldBonus;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * The extra gold, in percent.
     */
    public int getGoldBonus() {
        return goldBonus;
    }

    public boolean shouldShowGoldPromotion() {
        return goldBonus > 0;
    }
}
