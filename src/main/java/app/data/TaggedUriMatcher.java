/*
 * Builds one shared UriMatcher that maps content URI paths under a single authority to integer
 * codes. Callers switch on those codes to pick a table and to tell a whole-table request from a
 * single-row or filtered one. getInstance creates and fills the matcher on the first call and
 * hands the same object back afterwards. In a pattern, # matches one all-digit path segment and *
 * matches any one segment.
 */
package app.data;

import android.content.UriMatcher;

public final class TaggedUriMatcher extends UriMatcher {
    /**
     * Set only by getInstance once it has added every pattern; stays null until the first call.
     */
    public static TaggedUriMatcher instance;

    /**
     * synchronized keeps two threads' first calls from each building a matcher. Because instance
     * is assigned after the last addURI, getInstance never returns a partly filled matcher.
     */
    public static synchronized TaggedUriMatcher getInstance() {
        if (instance == null) {
            TaggedUriMatcher matcher = new TaggedUriMatcher();
            // match returns only the code, so two patterns share a code only when callers are
            // meant to handle them alike. For example, explore_users gives 1200 and
            // explore_users/42 gives 1100.
            matcher.addURI("com.hi5.app", "explore_users", 1200);
            matcher.addURI("com.hi5.app", "explore_users/#", 1100);
            matcher.addURI("com.hi5.app", "photos", 5800);
            matcher.addURI("com.hi5.app", "photos/#/#", 5700);
            // A literal segment such as prime is not all digits, so photos/prime/7 matches only
            // 6301 and photos/3/7 matches only 5700.
            matcher.addURI("com.hi5.app", "photos/prime", 6300);
            matcher.addURI("com.hi5.app", "photos/prime/#", 6301);
            matcher.addURI("com.hi5.app", "conversations", 900);
            matcher.addURI("com.hi5.app", "conversations/#", 1000);
            matcher.addURI("com.hi5.app", "message", 3600);
            // * accepts any one segment, so message/abc and message/123 both yield 3500.
            matcher.addURI("com.hi5.app", "message/*", 3500);
            matcher.addURI("com.hi5.app", "friends", 1600);
            matcher.addURI("com.hi5.app", "friends/#/#", 1500);
            matcher.addURI("com.hi5.app", "profile", 6500);
            matcher.addURI("com.hi5.app", "profile/#", 6400);
            matcher.addURI("com.hi5.app", "profile_viewers", 6700);
            matcher.addURI("com.hi5.app", "profile_viewers/#", 6600);
            matcher.addURI("com.hi5.app", "pets", 4800);
            matcher.addURI("com.hi5.app", "pets/#", 4700);
            matcher.addURI("com.hi5.app", "photo_likes", 6200);
            matcher.addURI("com.hi5.app", "photo_likes/#/#/#", 6100);
            matcher.addURI("com.hi5.app", "newsfeed_post", 4200);
            matcher.addURI("com.hi5.app", "newsfeed_post/#", 4100);
            // Both newsfeed_post/5 and newsfeed_post/5/9 yield 4100, so code handling 4100 has to
            // look at the number of path segments to tell them apart.
            matcher.addURI("com.hi5.app", "newsfeed_post/#/#", 4100);
            matcher.addURI("com.hi5.app", "users", 6900);
            matcher.addURI("com.hi5.app", "users/#", 6800);
            matcher.addURI("com.hi5.app", "users_obfuscated", 7000);
            matcher.addURI("com.hi5.app", "users_obfuscated/#", 7300);
            matcher.addURI("com.hi5.app", "newsfeed_comments", 3800);
            // newsfeed_comments and newsfeed_comments/5/9 both yield 3800, the same sharing as
            // 4100 above.
            matcher.addURI("com.hi5.app", "newsfeed_comments/#/#", 3800);
            matcher.addURI("com.hi5.app", "newsfeed_comments/#/#/#/#", 3700);
            // newsfeed_post_likes, like newsfeed_comment_likes, has no entry for its bare path, so
            // that URI matches nothing and gives -1.
            matcher.addURI("com.hi5.app", "newsfeed_post_likes/#/#", 4400);
            matcher.addURI("com.hi5.app", "newsfeed_post_likes/#/#/#/#", 4300);
            matcher.addURI("com.hi5.app", "newsfeed_comment_likes/#/#", 4000);
            matcher.addURI("com.hi5.app", "newsfeed_comment_likes/#/#/#/#", 3900);
            matcher.addURI("com.hi5.app", "meetme_likes_you", 2800);
            matcher.addURI("com.hi5.app", "meetme_likes_you/#", 2700);
            matcher.addURI("com.hi5.app", "meetme_players", 3200);
            matcher.addURI("com.hi5.app", "meetme_players/#", 3100);
            matcher.addURI("com.hi5.app", "meetme_votes", 3400);
            matcher.addURI("com.hi5.app", "meetme_votes/#", 3300);
            matcher.addURI("com.hi5.app", "meetme_matches", 3000);
            matcher.addURI("com.hi5.app", "meetme_matches/#", 2900);
            matcher.addURI("com.hi5.app", "user_meta", 7200);
            matcher.addURI("com.hi5.app", "user_meta/#", 7100);
            matcher.addURI("com.hi5.app", "friend_requests", 1800);
            matcher.addURI("com.hi5.app", "friend_requests/#", 1700);
            matcher.addURI("com.hi5.app", "new_friends", 4600);
            matcher.addURI("com.hi5.app", "new_friends/#", 4500);
            matcher.addURI("com.hi5.app", "alerts", 200);
            matcher.addURI("com.hi5.app", "alerts/*", 100);
            matcher.addURI("com.hi5.app", "alerts_feed", 300);
            matcher.addURI("com.hi5.app", "alerts_feed/#/#", 400);
            matcher.addURI("com.hi5.app", "blocked_users", 800);
            matcher.addURI("com.hi5.app", "blocked_users/#", 700);
            matcher.addURI("com.hi5.app", "pets_newsfeed/#", 5100);
            matcher.addURI("com.hi5.app", "pets_list/*", 4900);
            matcher.addURI("com.hi5.app", "pets_list/*/#", 5000);
            matcher.addURI("com.hi5.app", "pets_user_list/#/*", 5500);
            matcher.addURI("com.hi5.app", "pets_user_list/#/*/#", 5600);
            matcher.addURI("com.hi5.app", "pets_rankings/*/*", 5200);
            matcher.addURI("com.hi5.app", "pets_standings/#", 5300);
            matcher.addURI("com.hi5.app", "pets_standings/#/*/*/#", 5400);
            matcher.addURI("com.hi5.app", "products", 2000);
            matcher.addURI("com.hi5.app", "products_economy", 9100);
            matcher.addURI("com.hi5.app", "products_economy/#", 9000);
            matcher.addURI("com.hi5.app", "gold_products_inventory", 2050);
            matcher.addURI("com.hi5.app", "luv_user_info", 2500);
            matcher.addURI("com.hi5.app", "luv_user_info/#", 2600);
            matcher.addURI("com.hi5.app", "luv_actions", 2100);
            matcher.addURI("com.hi5.app", "luv_actions/#", 2200);
            matcher.addURI("com.hi5.app", "luv_rankings/#", 2400);
            matcher.addURI("com.hi5.app", "luv_rankings/#/#", 2300);
            matcher.addURI("com.hi5.app", "announcements", 500);
            matcher.addURI("com.hi5.app", "announcements/*", 600);
            matcher.addURI("com.hi5.app", "failed_orders", 1400);
            matcher.addURI("com.hi5.app", "failed_orders/*", 1300);
            // Only the id form is added, so a bare pets_achievements URI returns -1.
            matcher.addURI("com.hi5.app", "pets_achievements/#", 4801);
            instance = matcher;
        }
        return instance;
    }

    private TaggedUriMatcher() {
        // -1 is UriMatcher.NO_MATCH, the code for the root, and match returns it for any URI the
        // patterns do not fit. The constructor is private, so the only matcher is the one
        // getInstance fills.
        super(-1);
    }
}
