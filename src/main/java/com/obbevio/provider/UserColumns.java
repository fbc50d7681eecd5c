/*
 * Column names for the user ID and user name, qualified with the users table prefix for use in
 * joined queries.
 */
package com.obbevio.provider;

import schema.UserTableColumns;

public interface UserColumns
{
    public static final String userIdColumn = "users." + UserTableColumns.USER_ID;

    public static final String userNameColumn = "users." + UserTableColumns.USER_NAME;
}
