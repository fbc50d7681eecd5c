/*
 * Collects column-name constants and CREATE TABLE text, with one nested interface per table.
 * Contract classes implement a table's Columns interface to inherit its constants, and Columns
 * interfaces that extend BaseColumns add _ID and _COUNT. Columns interfaces that extend
 * Users.Columns reuse the four primary photo names, so pets, friends and similar tables name
 * photos the same way users does. Every field is implicitly public static final and is built once,
 * when its interface first initializes. TableViews reads these same names when it assembles its
 * views.
 */
package com.obbevio.provider.internal;

import android.provider.BaseColumns;

import com.obbevio.provider.internal.table.ProductsEconomyTable;
import com.obbevio.util.DatabaseUtils;

public interface Table {

    /**
     * Adds nothing beyond _ID and _COUNT from BaseColumns; ProductsContract gets its column names
     * through this interface.
     */
    interface Products {
        interface Columns extends BaseColumns {
        }
    }

    interface GoldProductsInventory {
        interface Columns extends BaseColumns {
        }
    }

    /**
     * Inherits what ProductsEconomyTable declares. Its Columns widens
     * ProductsEconomyTable.Columns, so implementers see both sets of names.
     */
    interface ProductsEconomy extends ProductsEconomyTable{
        interface Columns extends ProductsEconomyTable.Columns {
        }

        /**
         * ProductsEconomyContract uses this as its projection. Cursor indexes follow this order,
         * so product_id is column 0 and gift_price is column 4. The field is final but the array's
         * elements are not, and every builder is handed this same array.
         */
        String[] productsEconomyColumns = {
                "product_id",
                "gift_image_url",
                "gift_lottie_url",
                "gift_sound_url",
                "gift_price"
        };
    }

    interface Profile {
        interface Columns {
        }
    }

    interface Users {
        interface Columns {
            String photoHeight = DatabaseUtils.joinName("primary_photo", "height");
            String photoUrl = DatabaseUtils.joinName("primary_photo", "url");
            String photoWidth = DatabaseUtils.joinName("primary_photo", "width");
            String photoId = DatabaseUtils.joinName("primary_photo", "_id");
        }

        /**
         * Built in one expression when the interface initializes. _id is declared unique not null
         * and is also the PRIMARY KEY. The three balances default to -1, appended from -1L, so a
         * row inserted without balances reads -1, not 0. last_active_time_in_sec defaults to 0,
         * which buildActiveSelection excludes, and is_blocked defaults to 0, which blocked()
         * leaves out. collate nocase makes display_name and full_name compare and sort regardless
         * of ASCII case.
         */
        String usersSchema = new StringBuilder("CREATE TABLE users(_id string unique not null, display_name string collate nocase, full_name string collate nocase, validation_date long default 0, age int, birthdate int, birthdate_changed boolean default 0, browse_session_id string, gender string, live_broadcast_id string, ")
                           .append(Columns.photoId).append(" string, ")
                           .append(Columns.photoUrl).append(" string, ")
                           .append(Columns.photoWidth).append(" int, ")
                           .append(Columns.photoHeight).append(" int, ")
                           .append("primary_connection_state").append(" int default 0, ")
                           .append("primary_connection_id").append(" string, ")
                           .append("photo_count").append(" int default 0, ")
                           .append("friend_count").append(" int default 0, ")
                           .append("last_active_time_in_sec").append(" int default 0, ")
                           .append("gold_balance").append(" int default ").append(-1L)
                           .append(",").append("credits_balance").append(" int default ").append(-1L).append(",")
                           .append("star_balance").append(" int default ").append(-1L).append(",")
                           .append("location").append(" string, ")
                           .append("distance").append(" real, ")
                           .append("gps_location").append(" string, ")
                           .append("gps_expires_on").append(" long, ")
                           .append("top_talent").append(" boolean, ")
                           .append("country").append(" string, ")
                           .append("zip_code").append(" string, ")
                           .append("city").append(" string, ")
                           .append("can_send_luv").append(" boolean, ")
                           .append("can_send_message").append(" boolean, ")
                           .append("can_im").append(" boolean default 1, ")
                           .append("im_pinch_condition").append(" String, ")
                           .append("is_match").append(" boolean default 0, ")
                           .append("is_liked").append(" boolean default 0, ")
                           .append("likes_me").append(" boolean default 0, ")
                           .append("is_blocked").append(" boolean default 0, ")
                           .append("is_boosted").append(" boolean default 0, ")
                           .append("is_new_contact").append(" boolean default 1, ")
                           .append("age_city").append(" string, PRIMARY KEY(")
                           .append("_id").append("))")
                           .toString();
    }

    /**
     * A narrower form of usersSchema: it has no primary photo id, no last_active_time_in_sec, no
     * balances and no PRIMARY KEY clause, only unique not null on _id. It reuses the Users.Columns
     * url, width and height names, so the UNION in TableViews.buildProfileViewersViewSql lines up
     * by name. The static interface method runs once, when the field initializes.
     */
    interface UsersObfuscated {
        String usersObfuscatedSchema = buildUsersObfuscatedSchema();
        
        static String buildUsersObfuscatedSchema() {
            StringBuilder builder = new StringBuilder("CREATE TABLE users_obfuscated(_id string unique not null, display_name string collate nocase, full_name string collate nocase, age int, gender string, ")
                                   .append(Users.Columns.photoUrl).append(" string, ")
                                   .append(Users.Columns.photoWidth).append(" int, ")
                                   .append(Users.Columns.photoHeight).append(" int, ")
                                   .append("location").append(" string, ")
                                   .append("age_city").append(" string)");

            return builder.toString();
        }
    }

    interface AlertsFeed {
        interface Columns extends BaseColumns {
        }
    }

    interface Announcements {
        interface Columns extends BaseColumns {
        }
    }

    interface BlockedUser {
        interface Columns extends BaseColumns {
        }
    }

    interface Conversations {
        interface Columns {
            /**
             * Holds the users table's _id, joined into one column name by DatabaseUtils.joinName.
             */
            String usersIdColumn = DatabaseUtils.joinName("users", "_id");
        }
    }

    interface Messages {
        interface Columns {
        }

        /**
         * Lists ten message columns. Cursor positions follow this order, from _id at 0 to
         * product_id at 9.
         */
        String[] messageColumns = {
                "_id",
                "from_user_id",
                "to_user_id",
                "content",
                "status",
                "timestamp",
                "type",
                "photo_url",
                "photo_id",
                "product_id"
        };
    }

    interface Alerts {
        interface Columns {
        }
    }

    interface Browse {
        interface Columns {
        }
    }

    interface UserMeta {
        interface Columns {
        }
    }

    interface FailedOrders {
        interface Columns extends BaseColumns {
        }
    }

    interface FriendRequests {
        interface Columns {
        }
    }

    /**
     * Extending Users.Columns gives friend rows the same four primary photo names as users.
     */
    interface Friends {
        interface Columns extends Users.Columns {
        }
    }

    interface FriendsNew {
        interface Columns {
        }
    }

    interface LuvActions {
        interface Columns extends BaseColumns {
        }
    }

    interface LuvRankings {
        interface Columns extends BaseColumns {
        }
    }

    interface LuvUserInfo {
        interface Columns extends Users.Columns {
        }
    }

    interface Photos {
        interface Columns {
        }
    }

    interface PhotoLikes {
        /**
         * Combines _ID and _COUNT from BaseColumns with the Users.Columns photo names.
         */
        interface Columns extends BaseColumns, Users.Columns {
        }
    }

    /**
     * Pets.Columns extends Users.Columns, and PetsList, PetsRankings and PetsUserList build on it,
     * so each pets listing reaches the users photo names. SQLite enforces the FOREIGN KEY in
     * petsSchema only on connections with foreign_keys turned on.
     */
    interface Pets {
        interface Columns extends Users.Columns {
        }

        /**
         * The pets game's own columns; the names and photo come from the users row of the same
         * _id (see TableViews.petsViewSql).
         */
        String petsSchema = "CREATE TABLE pets(_id string unique not null, owner_id string, cash string, value string, assets string, pet_count int default 0, wisher_count int default 0, last_purchased long, last_active long, friends_asset_rank int, friends_value_rank int, country_asset_rank int, country_value_rank int, tagged_asset_rank int, tagged_value_rank int, bonus int, buyback_count int default 0, can_wish boolean default 0, can_gift_cash boolean default 0, lock_amount string, lock_time long, lock_expire long, PRIMARY KEY(_id), FOREIGN KEY(_id) REFERENCES users(_id))";
    }

    interface PetsAchievements {
        interface Columns extends BaseColumns {
        }
    }

    interface PetsList {
        interface Columns extends Pets.Columns {
        }
    }

    interface PetsNewsfeed {
        interface Columns extends BaseColumns {
        }
    }

    interface PetsStandings {
        interface Columns extends BaseColumns {
        }
    }

    interface PetsRankings {
        interface Columns extends Pets.Columns {
        }
    }

    interface PetsUserList {
        /**
         * Reaches Users.Columns through PetsList and Pets, three levels up.
         */
        interface Columns extends PetsList.Columns {
        }
    }

    interface MeetMePlayers {
        interface Columns extends Users.Columns {
        }
    }

    interface MeetMeMatches {
        interface Columns {
        }
    }

    interface MeetMeLikesYou {
        interface Columns {
        }
    }

    interface MeetMeVotes {
        interface Columns {
        }
    }

    interface NewsfeedPosts {
        interface Columns extends BaseColumns {
        }
    }

    interface NewsfeedComments {
        interface Columns extends BaseColumns {
        }
    }

    interface NewsfeedCommentLikes {
        interface Columns extends BaseColumns {
        }
    }

    interface NewsfeedPostLikes {
        interface Columns extends BaseColumns {
        }
    }

    interface Streams {
        interface Columns {
        }
    }

    interface ProfileViewers {
        interface Columns extends BaseColumns {
        }
    }
}
