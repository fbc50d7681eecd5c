package com.obbevio.model.pets;

import androidx.annotation.StringRes;

/**
 * The pets rankings filter: which interval is shown (0 overall, 1 monthly, 2 weekly) and the
 * settings of each interval, kept apart so that each filter dialog edits its own.
 */
public class PetsRankingsFilter {
    private int intervalType;
    private IntervalSettings[] intervalSettings = {
            new IntervalSettings(), new IntervalSettings(), new IntervalSettings()};

    public int getIntervalType() {
        return intervalType;
    }

    public void setIntervalType(int intervalType) {
        this.intervalType = intervalType;
    }

    /**
     * The settings of the interval: 0 overall, 1 monthly, 2 weekly.
     */
    public IntervalSettings getIntervalSettings(int intervalType) {
        return intervalSettings[intervalType];
    }

    private IntervalSettings getSelectedSettings() {
        return getIntervalSettings(intervalType);
    }

    public IntervalSettingsItem getSelectedScope() {
        return getSelectedSettings().getScope();
    }

    public IntervalSettingsItem getSelectedOrder() {
        return getSelectedSettings().getOrder();
    }

    public long getSelectedTimestamp() {
        return getSelectedSettings().getTimestamp();
    }

    public String getSelectedScopeName() {
        return getSelectedScope().name();
    }

    public String getSelectedOrderName() {
        return getSelectedOrder().name();
    }

    @StringRes
    public int getSelectedScopeLabel() {
        return getSelectedScope().getLabelResId();
    }

    @StringRes
    public int getSelectedOrderLabel() {
        return getSelectedOrder().getLabelResId();
    }
}
