package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion the server announces for one part of the app, such as a gold bonus, valid from its
 * start time to its end time.
 */
public class Announcement {

    /**
     * Where the announcement shows; the value is the one the API and the announcements table use.
     */
    public enum Category {
        DASHBOARD("dashboard"),
        PETS("pets"),
        PETS_CARD("pets_card");

        public final String mValue;

        Category(String value) {
            mValue = value;
        }

        @Override
        public String toString() {
            return mValue;
        }
    }

    @SerializedName("announcementId")
    protected String announcementId;

    @SerializedName("startTime")
    protected long startTime;

    @SerializedName("endTime")
    protected long endTime;

    @Nullable
    @SerializedName("category")
    protected String category;

    @Nullable
    @SerializedName("type")
    protected String type;

    @Nullable
    @SerializedName("title")
    protected String title;

    @Nullable
    @SerializedName("text")
    protected String text;

    @SerializedName("bonusPercent")
    protected int bonusPercent;

    public Announcement(long endTime, int bonusPercent) {
        this.endTime = endTime;
        this.bonusPercent = bonusPercent;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getText() {
        return text;
    }

    /**
     * The extra gold, in percent, that a purchase brings while the announcement runs.
     */
    public int getGoldBonus() {
        return bonusPercent;
    }

    /**
     * A gold promotion shows when the announcement carries a bonus.
     */
    public boolean shouldShowGoldPromotion() {
        return bonusPercent > 0;
    }
}
