/*
 * Converts alerts into ContentValues rows for the alerts table, storing each alert's type as its
 * toString text together with its count. The list form maps the alerts in order.
 */
package com.obbevio.model.mapper;

import android.content.ContentValues;

import com.obbevio.api.v1.model.Alert;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns alerts into "alerts" rows: one alert_count per alert_type.
 */
public final class AlertCursorMapper {

    private AlertCursorMapper() {
    }

    public static ContentValues toContentValues(Alert alert) {
        ContentValues cv = new ContentValues();
        cv.put("alert_type", alert.type().toString());
        cv.put("alert_count", alert.count());
        return cv;
    }

    public static List<ContentValues> toContentValues(List<Alert> alerts) {
        // An empty input gives an empty list, and alerts of the same type stay separate rows.
        List<ContentValues> values = new ArrayList<>();
        for (Alert alert : alerts) {
            values.add(toContentValues(alert));
        }
        return values;
    }
}
