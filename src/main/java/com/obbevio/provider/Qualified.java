/*
 * Holds the users photo id and photo URL column names prefixed with "users." for use in qualified
 * queries.
 */
package com.obbevio.provider;

import com.obbevio.provider.internal.Table;

import outlined.TextBuilderHelper;

public interface Qualified {
    String qualifiedPhotoId = TextBuilderHelper.newBuilder("users.").append(Table.Users.Columns.photoId).toString();
    String qualifiedPhotoUrl = TextBuilderHelper.newBuilder("users.").append(Table.Users.Columns.photoUrl).toString();
}
