/*
 * Converts FailedOrder records to and from database rows using the tagged_order_id and
 * failure_code columns.
 */
package com.obbevio.billing.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obbevio.api.v1.model.FailedOrder;
import com.obbevio.util.CursorHelper;

public class FailedOrderCursorMapper {
    /**
     * Returns null for a null cursor; otherwise reads the current row, passing null as
     * CursorHelper's default for both columns.
     */
    public static FailedOrder fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        CursorHelper cursorHelper = new CursorHelper(cursor);
        FailedOrder failedOrder = new FailedOrder();
        failedOrder.mTaggedOrderId = cursorHelper.getString("tagged_order_id", null);
        failedOrder.mFailureCode = cursorHelper.getString("failure_code", null);

        return failedOrder;
    }

    public static ContentValues toContentValues(FailedOrder failedOrder) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("tagged_order_id", failedOrder.mTaggedOrderId);
        // A null or empty failure code is left out of the values instead of being stored, while
        // the order id is put even when null.
        if (!TextUtils.isEmpty(failedOrder.mFailureCode)) {
            contentValues.put("failure_code", failedOrder.mFailureCode);
        }
        return contentValues;
    }
}
