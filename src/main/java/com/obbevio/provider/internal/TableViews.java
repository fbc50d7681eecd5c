package com.obbevio.provider.internal;

import com.obbevio.provider.Qualified;

public interface TableViews {

    static String buildProfileViewersViewSql() {
        StringBuilder builder = new StringBuilder("( SELECT users._id AS _id,display_name,full_name,age,last_active_time_in_sec,location,age_city,gender,")
                              .append(Table.Users.Columns.photoUrl)
                              .append(",").append(Table.Users.Columns.photoWidth)
                              .append(",").append(Table.Users.Columns.photoHeight).append(",")
                              .append("profile_viewers").append(".").append("_id").append(" AS ").append("sort_order")
                              .append(",  0 AS ").append("is_obfuscated")
                              .append(" FROM ").append("profile_viewers").append(",")
                              .append("users")
                              .append(" WHERE ").append("profile_viewers").append(".").append("user_id").append(" IS NOT NULL AND ")
                              .append("profile_viewers").append(".").append("user_id").append("=").append("users").append(".").append("_id")

                .append(" UNION  SELECT ").append("users_obfuscated").append(".").append("_id").append(" AS ").append("_id").append(",")
                .append("display_name").append(",").append("full_name").append(",")
                .append("age").append(", 0 AS ").append("last_active_time_in_sec").append(",")
                .append("location").append(",").append("age_city").append(",")
                .append("gender").append(",")
                .append(Table.Users.Columns.photoUrl).append(",").append(Table.Users.Columns.photoWidth).append(",")
                .append(Table.Users.Columns.photoHeight).append(",")
                .append("profile_viewers").append(".").append("_id").append(" AS ").append("sort_order")
                .append(",  1 AS ").append("is_obfuscated")
                .append(" FROM ").append("profile_viewers").append(",").append("users_obfuscated")
                .append(" WHERE ")
                .append("profile_viewers").append(".").append("user_obfuscated_id").append(" IS NOT NULL AND ")
                .append("profile_viewers").append(".").append("user_obfuscated_id")
                .append("=")
                .append("users_obfuscated").append(".").append("_id")

                .append(")");

        return builder.toString();
    }


    /**
     * Interface fields are implicitly public static final, so the public modifier changes nothing;
     * the SQL is computed once.
     */
    public String profileViewersViewSql = buildProfileViewersViewSql();
    
    /**
     * Each appended line ends by writing "users.", which qualifies the column on the next line, so
     * moving or removing a line shifts that qualifier. luv_points, tagged_rank, country_rank,
     * free_luv_balance and luv_balance are not users columns, so they resolve to luv_user_info.
     * The LEFT OUTER JOIN keeps every luv_user_info row, and when no user matches, the users
     * columns read NULL.
     */
    static String buildLuvUsersViewSql() {
        StringBuilder builder = new StringBuilder("CREATE VIEW luv_users_view AS SELECT luv_user_info._id, users.")
                              .append(Table.Users.Columns.photoId).append(", ").append("users").append(".")
                              .append(Table.Users.Columns.photoUrl).append(", ").append("users").append(".")
                              .append(Table.Users.Columns.photoWidth).append(", ").append("users").append(".")
                              .append(Table.Users.Columns.photoHeight).append(", ").append("users").append(".")
                              .append("display_name").append(", ").append("users").append(".")
                              .append("full_name").append(", ").append("users").append(".")
                              .append("gold_balance").append(", ").append("users").append(".")
                              .append("country")
                              .append(", ")
                              .append("luv_points")
                              .append(", ")
                              .append("tagged_rank")
                              .append(", ")
                              .append("country_rank")
                              .append(", ")
                              .append("free_luv_balance")
                              .append(", ")
                              .append("luv_balance")
                              .append(" FROM ")
                              .append("luv_user_info")
                              .append(" LEFT OUTER JOIN ")
                              .append("users").append(" ON ")
                              .append("luv_user_info").append(".").append("_id").append(" = ")
                              .append("users").append(".").append("_id");

        return builder.toString();
    }


    String luvUsersViewSql = buildLuvUsersViewSql();
    
    /**
     * Joins users twice. The first join matches pets._id to get the pet's own name, photo and
     * balances. The second, aliased pets_owners, matches owner_id, and its display_name and
     * full_name are renamed owner_name and owner_full_name so they do not clash with the first
     * join. Both joins are LEFT OUTER, so a pet with no user or owner row still appears, with
     * NULLs. The unqualified columns from cash onward are pets columns; if users gained a column
     * of the same name, those references would become ambiguous.
     */
    static String buildPetsViewSql() {
        StringBuilder builder = new StringBuilder("CREATE VIEW pets_view AS SELECT pets._id, users.")
                              .append(Table.Users.Columns.photoId).append(", ").append("users").append(".")
                              .append(Table.Users.Columns.photoUrl).append(", ").append("users").append(".")
                              .append(Table.Users.Columns.photoWidth).append(", ").append("users").append(".")
                              .append(Table.Users.Columns.photoHeight).append(", ").append("users").append(".")
                              .append("display_name").append(", ").append("users").append(".")
                              .append("full_name").append(", ").append("users").append(".")
                              .append("gold_balance").append(", ").append("users").append(".")
                              .append("credits_balance").append(", ").append("users").append(".")
                              .append("country").append(", ").append("users").append(".")
                              .append("last_active_time_in_sec").append(", ")
                              .append("cash").append(", ")
                              .append("value").append(", ")
                              .append("assets").append(", ")
                              .append("pet_count").append(", ")
                              .append("wisher_count").append(", ")
                              .append("last_purchased").append(", ")
                              .append("last_active").append(", ")
                              .append("owner_id").append(", ")
                              .append("pets_owners").append(".").append("display_name").append(" AS ").append("owner_name").append(", ")
                              .append("pets_owners").append(".").append("full_name").append(" AS ").append("owner_full_name").append(", ")
                              .append("friends_asset_rank").append(", ")
                              .append("friends_value_rank").append(", ")
                              .append("country_asset_rank").append(", ")
                              .append("country_value_rank").append(", ")
                              .append("tagged_asset_rank").append(", ")
                              .append("tagged_value_rank").append(", ")
                              .append("bonus").append(", ")
                              .append("buyback_count").append(", ")
                              .append("can_wish").append(", ")
                              .append("can_gift_cash").append(", ")
                              .append("lock_amount").append(", ")
                              .append("lock_time").append(", ")
                              .append("lock_expire")
                              .append(" FROM ")
                              .append("pets")
                              .append(" LEFT OUTER JOIN ").append("users").append(" ON ")
                              .append("pets").append(".").append("_id").append(" = ").append("users").append(".").append("_id")
                              .append(" LEFT OUTER JOIN ").append("users").append(" AS ").append("pets_owners")
                              .append(" ON ").append("pets").append(".").append("owner_id").append(" = ").append("pets_owners").append(".").append("_id");

        return builder.toString();
    }


    String petsViewSql = buildPetsViewSql();
    
    /**
     * The first branch takes user_id from users._id and the url from Qualified.qualifiedPhotoUrl,
     * so it has both even when photos holds no row for the primary photo. The second branch's
     * comma join lists only photos whose user_id matches a users row. UNION, not UNION ALL, drops
     * any row repeated exactly.
     */
    static String buildPhotosPrimeViewSql() {
        // date_added is Integer.MAX_VALUE (2147483647), so the primary photo sorts after any
        // smaller date ascending and first descending. The LEFT OUTER JOIN keeps the primary row
        // even when photos has no matching row, leaving the photos columns NULL. The second branch
        // needs "OR ... IS NULL" because "!=" against NULL yields NULL, which would drop every
        // photo of a user whose Qualified.qualifiedPhotoId is NULL. Both branches list 11 columns in
        // the same order.
        StringBuilder builder = new StringBuilder("CREATE VIEW photos_prime_view AS  SELECT ")
                              .append(Qualified.qualifiedPhotoId).append(" AS ").append("_id").append(", ")
                              .append("users._id").append(" AS ").append("user_id").append(", ")
                              .append(Qualified.qualifiedPhotoUrl).append(" AS ").append("url").append(", ")
                              .append("photos.width").append(", ")
                              .append("photos.height").append(", ")
                              .append(Integer.MAX_VALUE).append(" AS ").append("date_added").append(", ")
                              .append("photos.caption").append(", ")
                              .append("photos.is_liked").append(", ")
                              .append("photos.is_action_restricted").append(", ")
                              .append("photos.num_comments").append(", ")
                              .append("photos.num_likes")
                              .append(" FROM ").append("users")
                              .append(" LEFT OUTER JOIN ").append("photos")
                              .append("   ON ").append("users._id").append("=").append("photos.user_id")
                              .append("   AND ").append("photos._id").append("=").append(Qualified.qualifiedPhotoId)
                              .append(" WHERE ").append(Qualified.qualifiedPhotoId)

                .append(" IS NOT NULL  UNION  SELECT ").append("photos._id").append(", ")
                .append("photos.user_id").append(", ").append("photos.url").append(", ")
                .append("photos.width").append(", ").append("photos.height").append(", ")
                .append("photos.date_added").append(", ").append("photos.caption").append(", ")
                .append("photos.is_liked").append(", ").append("photos.is_action_restricted").append(", ")
                .append("photos.num_comments").append(", ").append("photos.num_likes")
                .append(" FROM ").append("photos").append(",").append("users")
                .append(" WHERE ").append("users._id").append("=").append("photos.user_id")
                .append("  AND (").append("photos._id").append("!=").append(Qualified.qualifiedPhotoId)
                .append("        OR ").append(Qualified.qualifiedPhotoId)
                .append(" IS NULL )");

        return builder.toString();
    }

    /**
     * Built once at initialization, like luvUsersViewSql and petsViewSql.
     */
    String photosPrimeViewSql = buildPhotosPrimeViewSql();

    /**
     * Within TableViews, the simple name Messages means this empty interface rather than
     * Table.Messages and its messageColumns.
     */
    interface Messages {
        interface Columns {
        }
    }
}
