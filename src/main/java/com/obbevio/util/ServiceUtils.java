/*
 * Helpers for ContentResolver queries that read or increase one integer, plus a quoted list of
 * user ids. The integer helpers use the first column of the first row and return -1 when there is
 * no cursor, no row, or any exception.
 */
package com.obbevio.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.obbevio.api.v1.model.User;

import java.util.List;

public final class ServiceUtils {

	public static String joinUserIds(List<? extends User> users) {
		if (users == null || users.size() == 0) return "";

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < users.size(); i++) {
			// Each id is wrapped in single quotes and every entry except the last gets a comma, so
			// ids 7 and 9 give '7','9'.
			sb.append("'");
			sb.append(users.get(i).userId());
			sb.append("'");
			if (i < users.size() - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	public static int queryInt(ContentResolver cr, Uri uri, String column) {
		return queryIntWithSelection(cr, uri, column, null);
	}

	public static int queryIntWithSelection(ContentResolver cr, Uri uri, String column, String selection) {
		Cursor cursor = null;
		try {
			cursor = cr.query(uri, new String[]{column}, selection, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getInt(0);
			} else {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static int incrementColumn(ContentResolver cr, Uri uri, String column, int increment) {
		Cursor cursor = null;
		try {
			cursor = cr.query(uri, new String[]{column}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// The read and the update are two separate calls, and the update has no selection.
				// A stored 4 with increment 2 writes and returns 6, whatever row count the update
				// reports.
				int value = cursor.getInt(0) + increment;
				ContentValues values = new ContentValues();
				values.put(column, value);
				cr.update(uri, values, null, null);
				return value;
			} else {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static int countRows(ContentResolver cr, Uri uri) {
		// COUNT(*) is passed as the projection, so the single result column is the row count.
		return queryIntWithSelection(cr, uri, "COUNT(*)", null);
	}
}
