package schema;

/**
 * Column names of the users table (see the users schema in com.obbevio.provider.internal.Table).
 */
public interface UserTableColumns {
    String USER_ID = "_id";

    String USER_NAME = "display_name";
}
