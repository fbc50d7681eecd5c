package com.obbevio.provider;

import com.obbevio.provider.internal.Table;
import com.obbevio.util.DatabaseUtils;

/**
 * Interface fields are implicitly public static final. Each array's order fixes the cursor column
 * indexes that the index markers record, so inserting a column shifts every later index, and those
 * markers and readers must move together.
 */
public interface Projection {

    /**
     * 14 columns, indexes 0 to 13. The alert rowid is aliased to _id at 0, while index 8 is
     * users._id, so read the user id by index rather than by name.
     */
    String[] alertsFeedProjection = new String[] {
        /*   0 Column Alias  */ "alerts_feed.rowid AS _id",
        /*   1 Column Name   */ "action_timestamp",
        /*   2 Column Name   */ "alert_type",
        /*   3 Column Name   */ "snippet",
        /*   4 Column Name   */ "content_user_id",
        /*   5 Column Name   */ "content_photo_id",
        /*   6 Column Name   */ "newsfeed_post_timestamp",
        /*   7 Column Name   */ "is_new",
        /*   8 Column Name   */ DatabaseUtils.qualify("users", "_id"),
        /*   9 Column Name   */ DatabaseUtils.qualify("users", "display_name"),
        /*  10 Column Name   */ DatabaseUtils.qualify("users", Table.Users.Columns.photoId),
        /*  11 Column Name   */ DatabaseUtils.qualify("users", Table.Users.Columns.photoUrl),
        /*  12 Column Name   */ DatabaseUtils.qualify("users", Table.Users.Columns.photoWidth),
        /*  13 Column Name   */ DatabaseUtils.qualify("users", Table.Users.Columns.photoHeight),
    };

    /**
     * Two columns with no _id: the alert type at 0 and its count at 1.
     */
    String[] alertCountProjection = new String[] {
        /*   0 Column Name   */ "alert_type",
        /*   1 Column Name   */ "alert_count",
    };

    /**
     * Eight columns, indexes 0 to 7, and no _id column.
     */
    String[] announcementsProjection = new String[] {
        /*   0 Column Name   */ "announcement_id",
        /*   1 Column Name   */ "start_time",
        /*   2 Column Name   */ "end_time",
        /*   3 Column Name   */ "announcement_type",
        /*   4 Column Name   */ "bonus_percent",
        /*   5 Column Name   */ "category",
        /*   6 Column Name   */ "title",
        /*   7 Column Name   */ "text",
    };

    /**
     * Seven columns, indexes 0 to 6. The blocked-user row id is aliased to _id.
     */
    String[] blockedUsersProjection = new String[] {
        /*   0 Column Alias  */ "blocked_users._id AS _id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ Table.Users.Columns.photoUrl,
        /*   4 Column Name   */ "age_city",
        /*   5 Column Name   */ "last_active_time_in_sec",
        /*   6 Column Name   */ "live_broadcast_id",
    };

    /**
     * 21 columns, indexes 0 to 20. Both conversations._id at 0 and users._id at 20 are unaliased,
     * so tell them apart by index.
     */
    String[] conversationsProjection = new String[] {
        /*   0 Column Name   */ "conversations._id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ "age",
        /*   4 Column Name   */ Table.Users.Columns.photoId,
        /*   5 Column Name   */ "last_active_time_in_sec",
        /*   6 Column Name   */ "live_broadcast_id",
        /*   7 Column Name   */ Table.Users.Columns.photoUrl,
        /*   8 Column Name   */ Table.Users.Columns.photoWidth,
        /*   9 Column Name   */ Table.Users.Columns.photoHeight,
        /*  10 Column Name   */ "location",
        /*  11 Column Name   */ "total",
        /*  12 Column Name   */ "other_read",
        /*  13 Column Name   */ "unread_count",
        /*  14 Column Name   */ "meetme_match",
        /*  15 Column Name   */ "type",
        /*  16 Column Name   */ "message_user_id",
        /*  17 Column Name   */ "message_content",
        /*  18 Column Name   */ "time",
        /*  19 Column Name   */ "has_unread_gift",
        /*  20 Column Name   */ DatabaseUtils.qualify("users", "_id"),
    };

    /**
     * Two columns with no _id column.
     */
    String[] taggedOrdersProjection = new String[] {
        /*   0 Column Name   */ "tagged_order_id",
        /*   1 Column Name   */ "failure_code",
    };

    /**
     * 16 columns, indexes 0 to 15. Photo columns sit at 5 to 8.
     */
    String[] friendRequestsProjection = new String[] {
        /*   0 Column Name   */ "friend_requests._id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ "age",
        /*   4 Column Name   */ "gender",
        /*   5 Column Name   */ Table.Users.Columns.photoId,
        /*   6 Column Name   */ Table.Users.Columns.photoUrl,
        /*   7 Column Name   */ Table.Users.Columns.photoWidth,
        /*   8 Column Name   */ Table.Users.Columns.photoHeight,
        /*   9 Column Name   */ "location",
        /*  10 Column Name   */ "primary_connection_state",
        /*  11 Column Name   */ "primary_connection_id",
        /*  12 Column Name   */ "last_active_time_in_sec",
        /*  13 Column Name   */ "live_broadcast_id",
        /*  14 Column Name   */ "age_city",
        /*  15 Column Name   */ "timestamp",
    };

    /**
     * 18 columns, indexes 0 to 17, with only index 0 marked. The photo columns are at 8 to 11,
     * location is at 12, and age_city is last at 17.
     */
    String[] usersBaseProjection = new String[]{
        /*   0 Column Name   */ "users._id"
        , "base_user_id"
        , "is_top"
        , "is_hidden"
        , "display_name"
        , "full_name"
        , "age"
        , "gender"
        , Table.Users.Columns.photoId
        , Table.Users.Columns.photoUrl
        , Table.Users.Columns.photoWidth
        , Table.Users.Columns.photoHeight
        , "location"
        , "primary_connection_state"
        , "primary_connection_id"
        , "last_active_time_in_sec"
        , "live_broadcast_id"
        , "age_city"
    };

    /**
     * The same 18 columns in the same order as usersBaseProjection, except index 0 comes from
     * new_friends. One index-based reader therefore serves both.
     */
    String[] newFriendsProjection = new String[]{
        /*   0 Column Name   */ "new_friends._id"
        , "base_user_id"
        , "is_top"
        , "is_hidden"
        , "display_name"
        , "full_name"
        , "age"
        , "gender"
        , Table.Users.Columns.photoId
        , Table.Users.Columns.photoUrl
        , Table.Users.Columns.photoWidth
        , Table.Users.Columns.photoHeight
        , "location"
        , "primary_connection_state"
        , "primary_connection_id"
        , "last_active_time_in_sec"
        , "live_broadcast_id"
        , "age_city"
    };

    /**
     * 12 columns, indexes 0 to 11. The product rowid is aliased to _id.
     */
    String[] productsProjection = new String[] {
        /*   0 Column Alias  */ "products.rowid AS _id",
        /*   1 Column Name   */ "type",
        /*   2 Column Name   */ "sku_id",
        /*   3 Column Name   */ "google_id",
        /*   4 Column Name   */ "amount",
        /*   5 Column Name   */ "price",
        /*   6 Column Name   */ "local_price",
        /*   7 Column Name   */ "purchase_state",
        /*   8 Column Name   */ "currency",
        /*   9 Column Name   */ "is_chase_enabled",
        /*  10 Column Name   */ "is_google_enabled",
        /*  11 Column Name   */ "is_paypal_enabled",
    };

    /**
     * Runs once while the interface is initialized. It yields six columns, indexes 0 to 5.
     */
    static String[] buildGoldProductsProjection() {
        String[] economyColumns = Table.ProductsEconomy.productsEconomyColumns;
        return new String[] {
            "gold_products_inventory.rowid AS _id",
            "user_id",
            "superlikes",
            "browseboost",
            "profileviewers",
            "likesyou"
        };
    }

    /**
     * Evaluated once when the interface is initialized, not on each access.
     */
    String[] goldProductsProjection = buildGoldProductsProjection();

    /**
     * Five columns, indexes 0 to 4. The rowid is aliased to _id.
     */
    String[] luvActionsProjection = new String[] {
        /*   0 Column Alias  */ "luv_actions.rowid AS _id",
        /*   1 Column Name   */ "other_user_id",
        /*   2 Column Name   */ "is_sender",
        /*   3 Column Name   */ "luv_amount",
        /*   4 Column Name   */ "timestamp",
    };

    /**
     * 15 columns, indexes 0 to 14. Indexes 0 to 4 match luvActionsProjection by name and position,
     * with _id taken from the view.
     */
    String[] luvRecentActionsProjection = new String[] {
        /*   0 Column Alias  */ "luv_recent_actions_view._id AS _id",
        /*   1 Column Name   */ "other_user_id",
        /*   2 Column Name   */ "is_sender",
        /*   3 Column Name   */ "luv_amount",
        /*   4 Column Name   */ "timestamp",
        /*   5 Column Name   */ "luv_points",
        /*   6 Column Name   */ "country_rank",
        /*   7 Column Name   */ "tagged_rank",
        /*   8 Column Name   */ "display_name",
        /*   9 Column Name   */ "full_name",
        /*  10 Column Name   */ Table.Users.Columns.photoId,
        /*  11 Column Name   */ Table.Users.Columns.photoUrl,
        /*  12 Column Name   */ Table.Users.Columns.photoWidth,
        /*  13 Column Name   */ Table.Users.Columns.photoHeight,
        /*  14 Column Name   */ "country",
    };

    /**
     * 14 columns, indexes 0 to 13. Photo columns sit at 8 to 11, after the balances.
     */
    String[] luvUsersProjection = new String[] {
        /*   0 Column Alias  */ "luv_users_view._id AS _id",
        /*   1 Column Name   */ "luv_points",
        /*   2 Column Name   */ "country_rank",
        /*   3 Column Name   */ "tagged_rank",
        /*   4 Column Name   */ "free_luv_balance",
        /*   5 Column Name   */ "luv_balance",
        /*   6 Column Name   */ "display_name",
        /*   7 Column Name   */ "full_name",
        /*   8 Column Name   */ Table.Users.Columns.photoId,
        /*   9 Column Name   */ Table.Users.Columns.photoUrl,
        /*  10 Column Name   */ Table.Users.Columns.photoWidth,
        /*  11 Column Name   */ Table.Users.Columns.photoHeight,
        /*  12 Column Name   */ "country",
        /*  13 Column Name   */ "gold_balance",
    };

    /**
     * 14 columns, indexes 0 to 13. Same layout as friendRequestsProjection up to 12, then age_city
     * at 13 instead of live_broadcast_id.
     */
    String[] meetMeLikesYouProjection = new String[] {
        /*   0 Column Name   */ "meetme_likes_you._id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ "age",
        /*   4 Column Name   */ "gender",
        /*   5 Column Name   */ Table.Users.Columns.photoId,
        /*   6 Column Name   */ Table.Users.Columns.photoUrl,
        /*   7 Column Name   */ Table.Users.Columns.photoWidth,
        /*   8 Column Name   */ Table.Users.Columns.photoHeight,
        /*   9 Column Name   */ "location",
        /*  10 Column Name   */ "primary_connection_state",
        /*  11 Column Name   */ "primary_connection_id",
        /*  12 Column Name   */ "last_active_time_in_sec",
        /*  13 Column Name   */ "age_city",
    };

    /**
     * 16 columns, indexes 0 to 15, ordered differently from meetMeLikesYouProjection. Age is at 1
     * and the photo columns are at 8 to 11.
     */
    String[] meetMeMatchesProjection = new String[] {
        /*   0 Column Name   */ "meetme_matches._id",
        /*   1 Column Name   */ "age",
        /*   2 Column Name   */ "city",
        /*   3 Column Name   */ "display_name",
        /*   4 Column Name   */ "full_name",
        /*   5 Column Name   */ "age_city",
        /*   6 Column Name   */ "gender",
        /*   7 Column Name   */ "is_new_contact",
        /*   8 Column Name   */ Table.Users.Columns.photoId,
        /*   9 Column Name   */ Table.Users.Columns.photoUrl,
        /*  10 Column Name   */ Table.Users.Columns.photoWidth,
        /*  11 Column Name   */ Table.Users.Columns.photoHeight,
        /*  12 Column Name   */ "last_active_time_in_sec",
        /*  13 Column Name   */ "location",
        /*  14 Column Name   */ "primary_connection_state",
        /*  15 Column Name   */ "primary_connection_id",
    };

    /**
     * 21 columns, indexes 0 to 20. Photo columns sit at 9 to 12.
     */
    String[] meetMePlayersProjection = new String[] {
        /*   0 Column Name   */ "meetme_players._id",
        /*   1 Column Name   */ "incoming_yes",
        /*   2 Column Name   */ "match_offer",
        /*   3 Column Name   */ "is_profile_private",
        /*   4 Column Name   */ "relative_display_time",
        /*   5 Column Name   */ "display_name",
        /*   6 Column Name   */ "full_name",
        /*   7 Column Name   */ "age",
        /*   8 Column Name   */ "gender",
        /*   9 Column Name   */ Table.Users.Columns.photoId,
        /*  10 Column Name   */ Table.Users.Columns.photoUrl,
        /*  11 Column Name   */ Table.Users.Columns.photoWidth,
        /*  12 Column Name   */ Table.Users.Columns.photoHeight,
        /*  13 Column Name   */ "location",
        /*  14 Column Name   */ "gps_location",
        /*  15 Column Name   */ "gps_expires_on",
        /*  16 Column Name   */ "primary_connection_state",
        /*  17 Column Name   */ "primary_connection_id",
        /*  18 Column Name   */ "photo_count",
        /*  19 Column Name   */ "friend_count",
        /*  20 Column Name   */ "last_active_time_in_sec",
    };

    /**
     * 14 columns, indexes 0 to 13. The _id is unqualified.
     */
    String[] messagesProjection = new String[] {
        /*   0 Column Name   */ "_id",
        /*   1 Column Name   */ "from_user_id",
        /*   2 Column Name   */ "to_user_id",
        /*   3 Column Name   */ "content",
        /*   4 Column Name   */ "status",
        /*   5 Column Name   */ "timestamp",
        /*   6 Column Name   */ "type",
        /*   7 Column Name   */ "photo_url",
        /*   8 Column Name   */ "photo_id",
        /*   9 Column Name   */ "product_id",
        /*  10 Column Name   */ "gift_image_url",
        /*  11 Column Name   */ "gift_lottie_url",
        /*  12 Column Name   */ "gift_sound_url",
        /*  13 Column Name   */ "gift_price",
    };

    /**
     * 16 columns, indexes 0 to 15. Photo columns sit at 5 to 8.
     */
    String[] commentsProjection = new String[] {
        /*   0 Column Name   */ "_id",
        /*   1 Column Name   */ "commenter_id",
        /*   2 Column Name   */ "display_name",
        /*   3 Column Name   */ "full_name",
        /*   4 Column Name   */ "age",
        /*   5 Column Name   */ Table.Users.Columns.photoId,
        /*   6 Column Name   */ Table.Users.Columns.photoUrl,
        /*   7 Column Name   */ Table.Users.Columns.photoWidth,
        /*   8 Column Name   */ Table.Users.Columns.photoHeight,
        /*   9 Column Name   */ "timestamp",
        /*  10 Column Name   */ "publisher_user_id",
        /*  11 Column Name   */ "publisher_timestamp",
        /*  12 Column Name   */ "text",
        /*  13 Column Name   */ "is_read",
        /*  14 Column Name   */ "num_likes",
        /*  15 Column Name   */ "is_liker",
    };

    /**
     * 21 columns, indexes 0 to 20. Photo columns sit at 5 to 8.
     */
    String[] feedPostsProjection = new String[] {
        /*   0 Column Name   */ "_id",
        /*   1 Column Name   */ "poster_id",
        /*   2 Column Name   */ "display_name",
        /*   3 Column Name   */ "full_name",
        /*   4 Column Name   */ "age",
        /*   5 Column Name   */ Table.Users.Columns.photoId,
        /*   6 Column Name   */ Table.Users.Columns.photoUrl,
        /*   7 Column Name   */ Table.Users.Columns.photoWidth,
        /*   8 Column Name   */ Table.Users.Columns.photoHeight,
        /*   9 Column Name   */ "last_active_time_in_sec",
        /*  10 Column Name   */ "live_broadcast_id",
        /*  11 Column Name   */ "timestamp",
        /*  12 Column Name   */ "type",
        /*  13 Column Name   */ "text",
        /*  14 Column Name   */ "photos_json",
        /*  15 Column Name   */ "has_unviewed_comments",
        /*  16 Column Name   */ "has_unviewed_likes",
        /*  17 Column Name   */ "num_likes",
        /*  18 Column Name   */ "is_liker",
        /*  19 Column Name   */ "num_comments",
        /*  20 Column Name   */ "feed_type",
    };

    /**
     * 34 columns, indexes 0 to 33.
     */
    String[] petsViewProjection = new String[] {
        /*   0 Column Alias  */ "pets_view._id AS _id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ Table.Users.Columns.photoId,
        /*   4 Column Name   */ Table.Users.Columns.photoUrl,
        /*   5 Column Name   */ Table.Users.Columns.photoWidth,
        /*   6 Column Name   */ Table.Users.Columns.photoHeight,
        /*   7 Column Name   */ "country",
        /*   8 Column Name   */ "last_active_time_in_sec",
        /*   9 Column Name   */ "cash",
        /*  10 Column Name   */ "value",
        /*  11 Column Name   */ "assets",
        /*  12 Column Name   */ "pet_count",
        /*  13 Column Name   */ "wisher_count",
        /*  14 Column Name   */ "last_purchased",
        /*  15 Column Name   */ "last_active",
        /*  16 Column Name   */ "owner_id",
        /*  17 Column Name   */ "owner_name",
        /*  18 Column Name   */ "owner_full_name",
        /*  19 Column Name   */ "friends_asset_rank",
        /*  20 Column Name   */ "friends_value_rank",
        /*  21 Column Name   */ "country_asset_rank",
        /*  22 Column Name   */ "country_value_rank",
        /*  23 Column Name   */ "tagged_asset_rank",
        /*  24 Column Name   */ "tagged_value_rank",
        /*  25 Column Name   */ "bonus",
        /*  26 Column Name   */ "gold_balance",
        /*  27 Column Name   */ "credits_balance",
        /*  28 Column Name   */ "buyback_count",
        /*  29 Column Name   */ "can_wish",
        /*  30 Column Name   */ "can_gift_cash",
        /*  31 Column Name   */ "lock_amount",
        /*  32 Column Name   */ "lock_time",
        /*  33 Column Name   */ "lock_expire",
    };

    /**
     * Identical to petsViewProjection for indexes 0 to 33, plus type at 34, so readers written for
     * that projection also work here.
     */
    String[] petsViewWithTypeProjection = new String[] {
        /*   0 Column Alias  */ "pets_view._id AS _id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ Table.Users.Columns.photoId,
        /*   4 Column Name   */ Table.Users.Columns.photoUrl,
        /*   5 Column Name   */ Table.Users.Columns.photoWidth,
        /*   6 Column Name   */ Table.Users.Columns.photoHeight,
        /*   7 Column Name   */ "country",
        /*   8 Column Name   */ "last_active_time_in_sec",
        /*   9 Column Name   */ "cash",
        /*  10 Column Name   */ "value",
        /*  11 Column Name   */ "assets",
        /*  12 Column Name   */ "pet_count",
        /*  13 Column Name   */ "wisher_count",
        /*  14 Column Name   */ "last_purchased",
        /*  15 Column Name   */ "last_active",
        /*  16 Column Name   */ "owner_id",
        /*  17 Column Name   */ "owner_name",
        /*  18 Column Name   */ "owner_full_name",
        /*  19 Column Name   */ "friends_asset_rank",
        /*  20 Column Name   */ "friends_value_rank",
        /*  21 Column Name   */ "country_asset_rank",
        /*  22 Column Name   */ "country_value_rank",
        /*  23 Column Name   */ "tagged_asset_rank",
        /*  24 Column Name   */ "tagged_value_rank",
        /*  25 Column Name   */ "bonus",
        /*  26 Column Name   */ "gold_balance",
        /*  27 Column Name   */ "credits_balance",
        /*  28 Column Name   */ "buyback_count",
        /*  29 Column Name   */ "can_wish",
        /*  30 Column Name   */ "can_gift_cash",
        /*  31 Column Name   */ "lock_amount",
        /*  32 Column Name   */ "lock_time",
        /*  33 Column Name   */ "lock_expire",
        /*  34 Column Name   */ "type",
    };

    /**
     * Three columns, indexes 0 to 2. The rowid is aliased to _id.
     */
    String[] petsNewsfeedProjection = new String[] {
        /*   0 Column Alias  */ "pets_newsfeed.rowid AS _id",
        /*   1 Column Name   */ "event",
        /*   2 Column Name   */ "timestamp",
    };

    /**
     * Seven columns, indexes 0 to 6. The rowid is aliased to _id.
     */
    String[] petsStandingsProjection = new String[] {
        /*   0 Column Alias  */ "pets_standings.rowid AS _id",
        /*   1 Column Name   */ "pet_id",
        /*   2 Column Name   */ "tier",
        /*   3 Column Name   */ "timestamp",
        /*   4 Column Name   */ "country",
        /*   5 Column Name   */ "badge",
        /*   6 Column Name   */ "rank"
    };

    /**
     * 11 columns, indexes 0 to 10. Photo columns sit at 5 to 8.
     */
    String[] photoLikesProjection = new String[] {
        /*   0 Column Name   */ "photo_likes._id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ "age",
        /*   4 Column Name   */ "gender",
        /*   5 Column Name   */ Table.Users.Columns.photoId,
        /*   6 Column Name   */ Table.Users.Columns.photoUrl,
        /*   7 Column Name   */ Table.Users.Columns.photoWidth,
        /*   8 Column Name   */ Table.Users.Columns.photoHeight,
        /*   9 Column Name   */ "last_active_time_in_sec",
        /*  10 Column Name   */ "date_added"
    };

    /**
     * 11 columns, indexes 0 to 10. Photo size comes from its own width and height, not the user
     * photo columns.
     */
    String[] photosProjection = new String[]{
        /*   0 Column Name   */ "_id",
        /*   1 Column Name   */ "user_id",
        /*   2 Column Name   */ "url",
        /*   3 Column Name   */ "width",
        /*   4 Column Name   */ "height",
        /*   5 Column Name   */ "date_added",
        /*   6 Column Name   */ "caption",
        /*   7 Column Name   */ "num_likes",
        /*   8 Column Name   */ "num_comments",
        /*   9 Column Name   */ "is_liked",
        /*  10 Column Name   */ "is_action_restricted",
    };

    /**
     * 59 columns, indexes 0 to 58. Photo columns sit at 10 to 13.
     */
    String[] profileProjection = new String[]{
        /*   0 Column Alias  */ "profile._id AS _id",
        /*   1 Column Name   */ "display_name",
        /*   2 Column Name   */ "full_name",
        /*   3 Column Name   */ "validation_date",
        /*   4 Column Name   */ "age",
        /*   5 Column Name   */ "birthdate",
        /*   6 Column Name   */ "birthdate_changed",
        /*   7 Column Name   */ "browse_session_id",
        /*   8 Column Name   */ "gender",
        /*   9 Column Name   */ "live_broadcast_id",
        /*  10 Column Name   */ Table.Users.Columns.photoId,
        /*  11 Column Name   */ Table.Users.Columns.photoUrl,
        /*  12 Column Name   */ Table.Users.Columns.photoWidth,
        /*  13 Column Name   */ Table.Users.Columns.photoHeight,
        /*  14 Column Name   */ "location",
        /*  15 Column Name   */ "distance",
        /*  16 Column Name   */ "primary_connection_state",
        /*  17 Column Name   */ "primary_connection_id",
        /*  18 Column Name   */ "last_active_time_in_sec",
        /*  19 Column Name   */ "gold_balance",
        /*  20 Column Name   */ "credits_balance",
        /*  21 Column Name   */ "star_balance",
        /*  22 Column Name   */ "country",
        /*  23 Column Name   */ "zip_code",
        /*  24 Column Name   */ "city",
        /*  25 Column Name   */ "age_city",
        /*  26 Column Name   */ "can_send_luv",
        /*  27 Column Name   */ "can_send_message",
        /*  28 Column Name   */ "can_im",
        /*  29 Column Name   */ "photo_count",
        /*  30 Column Name   */ "friend_count",
        /*  31 Column Name   */ "is_boosted",
        /*  32 Column Name   */ "is_blocked",
        /*  33 Column Name   */ "gps_expires_on",
        /*  34 Column Name   */ "gps_location",
        /*  35 Column Name   */ "top_talent",
        /*  36 Column Name   */ "about_me",
        /*  37 Column Name   */ "best_features",
        /*  38 Column Name   */ "books",
        /*  39 Column Name   */ "dreams",
        /*  40 Column Name   */ "movies",
        /*  41 Column Name   */ "music",
        /*  42 Column Name   */ "sports",
        /*  43 Column Name   */ "tv",
        /*  44 Column Name   */ "viewers_count",
        /*  45 Column Name   */ "relationship_status",
        /*  46 Column Name   */ "languages",
        /*  47 Column Name   */ "ethnicities",
        /*  48 Column Name   */ "religion",
        /*  49 Column Name   */ "orientation",
        /*  50 Column Name   */ "is_private",
        /*  51 Column Name   */ "friends_hidden",
        /*  52 Column Name   */ "is_vip",
        /*  53 Column Name   */ "is_vip_canceled",
        /*  54 Column Name   */ "is_verified",
        /*  55 Column Name   */ "gdpr_eu",
        /*  56 Column Name   */ "tos_accepted",
        /*  57 Column Name   */ "show_bg_check_disclaimer",
        /*  58 Column Name   */ "show_safety_tips"
    };

    /**
     * 31 columns, indexes 0 to 30, with no index markers. The photo columns are at 7 to 10 and
     * star_balance is last at 30, so count carefully before inserting.
     */
    static String[] buildUserProjection() {
        String photoId = Table.Users.Columns.photoId;
        String photoUrl = Table.Users.Columns.photoUrl;
        String photoWidth = Table.Users.Columns.photoWidth;
        String photoHeight = Table.Users.Columns.photoHeight;
        return new String[] {
            "_id", "display_name", "full_name", "validation_date", "age", "gender", "live_broadcast_id",
            Table.Users.Columns.photoId, Table.Users.Columns.photoUrl, Table.Users.Columns.photoWidth,
            Table.Users.Columns.photoHeight, "location", "distance", "primary_connection_state",
            "primary_connection_id", "last_active_time_in_sec", "gold_balance", "credits_balance", "country",
            "zip_code", "photo_count", "friend_count", "city", "can_send_luv", "can_send_message", "can_im",
            "im_pinch_condition", "is_blocked", "is_boosted", "age_city", "star_balance"
        };
    }

    /**
     * Evaluated once when the interface is initialized.
     */
    String[] userProjection = buildUserProjection();

    /**
     * Five columns, indexes 0 to 4.
     */
    String[] syncStateProjection = new String[] {
        /*   0 Column Name   */ "_id",
        /*   1 Column Name   */ "photo_fetch_time",
        /*   2 Column Name   */ "photo_sync_key",
        /*   3 Column Name   */ "friends_sync_token",
        /*   4 Column Name   */ "friends_last_resync_time",
    };

    /**
     * 13 columns, indexes 0 to 12.
     */
    String[] liveBroadcastsProjection = new String[] {
        /*   0 Column Name   */ "_id",
        /*   1 Column Name   */ "user_id",
        /*   2 Column Name   */ "photo_id",
        /*   3 Column Name   */ "url",
        /*   4 Column Name   */ "status",
        /*   5 Column Name   */ "title",
        /*   6 Column Name   */ "viewers_count",
        /*   7 Column Name   */ "stars_count",
        /*   8 Column Name   */ "applause_count",
        /*   9 Column Name   */ "duration",
        /*  10 Column Name   */ "start_time",
        /*  11 Column Name   */ "end_time",
        /*  12 Column Name   */ "is_paused",
    };
}
