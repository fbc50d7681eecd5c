package com.obbevio.model.pets;

import com.obbevio.util.DateUtils;

/**
 * The filter of one rankings interval: its scope, its order and, for the weekly and monthly
 * rankings, the time (in seconds) within the week or month shown.
 */
public class IntervalSettings {
    private IntervalSettingsItem scope = IntervalSettingsItem.APP;
    private IntervalSettingsItem order = IntervalSettingsItem.VALUE;
    private long timestamp = DateUtils.currentTimeSeconds();

    public IntervalSettingsItem getScope() {
        return scope;
    }

    public void setScope(IntervalSettingsItem scope) {
        this.scope = scope;
    }

    public IntervalSettingsItem getOrder() {
        return order;
    }

    public void setOrder(IntervalSettingsItem order) {
        this.order = order;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
