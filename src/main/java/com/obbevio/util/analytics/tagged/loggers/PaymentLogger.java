/*
 * Sends payment-funnel analytics events tagged with a source for VIP, gold or credits, an action,
 * a link id and a SKU id. Every public method ends in log. log prefixes the link id with
 * "android_prime_" and sends the event through AnalyticsManager under the PAYMENT_FUNNEL category.
 * VIP calls first map a screen key to a link id through a fixed table. Gold and credits calls
 * rewrite the generic select_package action into a type-specific one.
 */
package com.obbevio.util.analytics.tagged.loggers;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.api.v1.model.Product;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.builders.MobileActivityBuilder;

import java.util.Map;

public class PaymentLogger {

    public static final String SOURCE_GOLD = "android_prime_gold";
    public static final String SOURCE_CREDITS = "android_prime_credits";
    public static final String SOURCE_VIP = "android_prime_vip";

    public static final String ACTION_VIP_LEARN_MORE = "learn_more";
    public static final String ACTION_VIP_ENTER_EXP = "enter_exp";
    public static final String ACTION_VIP_ENTER_CVV = "enter_cvv";
    public static final String ACTION_VIP_ENTER_CC = "enter_cc_num";
    public static final String ACTION_VIP_ENTER_CVV_INFO = "cvv_info";
    public static final String ACTION_VIP_TOS = "tos";
    public static final String ACTION_VIP_TERMS = "terms";
    public static final String ACTION_VIP_SKU_CHANGED = "sku_changed";
    public static final String ACTION_VIP_PAYPAL_START_PAYPAL = "start_paypal";
    public static final String ACTION_VIP_CHANGE_TO_PAYPAL = "change_to_paypal";
    public static final String ACTION_VIP_CHANGE_TO_CC = "change_to_cc";
    public static final String ACTION_VIP_CHANGE_TO_GOOGLE_PLAY = "change_to_google_play";
    public static final String ACTION_VIP_CC_SUBMIT = "submit";
    public static final String ACTION_VIP_GP_SUBMIT = "google_play_submit";
    public static final String ACTION_VIP_VIEW = "view";
    public static final String ACTION_VIP_EXIT = "exit";

    /**
     * Every link id passed to log is prefixed this way; for example, "checkout" becomes
     * "android_prime_checkout".
     */
    private static final String LINK_ID_FORMAT = "android_prime_%s";

    public static final String ACTION_PRODUCT_VIEW = "view";
    public static final String ACTION_PRODUCT_VIEW_EARN = "view_earn";
    public static final String ACTION_PRODUCT_VIEW_BUY = "view_buy";
    public static final String ACTION_PRODUCT_SELECT_PACKAGE = "select_package"; //converted below into other actions
    private static final String ACTION_PRODUCT_SELECT_GOLD_PACKAGE = "select_gold_package";
    private static final String ACTION_PRODUCT_SELECT_CREDITS_PACKAGE = "select_credit_package";
    public static final String ACTION_PRODUCT_EXIT = "exit";

    /**
     * Maps screen-path keys to the link ids used by logVip. Guava's builder rejects null values
     * and duplicate keys, so a Pinchpoint returning a null link id would make class initialization
     * fail. Values that already begin with "android_" are prefixed again in log; for example,
     * "video.ad" is logged as "android_prime_android_stream_viewer_video_ad".
     */
    private static final Map<String, String> sVipLinkMap;
    static {
        ImmutableMap.Builder<String, String> builder = new ImmutableMap.Builder<>();
        builder.put("profile_viewers.viewer", Pinchpoint.PROFILE_VIEWERS.getAssociatedLinkId());
        builder.put("profile_viewers.join_vip", "android_profile_viewers_empty");
        builder.put("profile.profile_viewers.viewer", "android_profile_viewers_tab_view");
        builder.put("profile.profile_viewers.join_vip", "android_profile_viewers_tab_empty");
        builder.put("home.vip", Pinchpoint.SHELF.getAssociatedLinkId());
        builder.put("meetme.likes_you.join_vip", "android_meetme_liked_you_empty");
        builder.put("settings.account.manage_subscription", Pinchpoint.SETTINGS.getAssociatedLinkId());
        builder.put("conversation.send_message", "android_start_conversation_messages");
        builder.put("meetme.join_vip_banner", "android_meetme_join_vip_banner");
        builder.put("messages.join_vip_banner", "android_inbox_join_vip_banner");
        builder.put("video.ad", "android_stream_viewer_video_ad");
        sVipLinkMap = builder.build();
    }

    private AnalyticsManager mAnalyticsManager;

    public PaymentLogger(AnalyticsManager analyticsManager) {
        mAnalyticsManager = analyticsManager;
    }

    /**
     * skuId is passed through unchanged and may be null for product events. The link id is
     * formatted here, so callers pass it without the prefix.
     */
    private void log(String source, String linkId, String action, String skuId) {
        mAnalyticsManager.logTagged(new MobileActivityBuilder()
                .event(AnalyticsManager.Category.PAYMENT_FUNNEL)
                .parameter("action", action)
                .parameter("source", source)
                .parameter("link_id", String.format(LINK_ID_FORMAT, linkId))
                .parameter("sku_id", skuId));
    }

    public void logVip(String linkId, @VipAction String action, String skuId) {
        // A key missing from the table makes get return null, and String.format then renders the
        // link id as "android_prime_null".
        log(SOURCE_VIP, sVipLinkMap.get(linkId), action, skuId);
    }

    /**
     * Goes through logProduct with GOLD, so a select_package action is logged as
     * select_gold_package.
     */
    public void logGold(String linkId, @ProductAction String action, @Nullable String skuId) {
        logProduct(Product.Type.GOLD, linkId, action, skuId);
    }

    /**
     * The action is converted before the source is chosen. Any type other than GOLD or CREDITS
     * logs nothing, and a null type throws when the switch runs.
     */
    public void logProduct(Product.Type type, String linkId, @ProductAction String action, @Nullable String skuId) {
        action = convertAction(type, action);
        switch(type) {
            case GOLD:
                log(SOURCE_GOLD, linkId, action, skuId);
                break;
            case CREDITS:
                log(SOURCE_CREDITS, linkId, action, skuId);
                break;
        }
    }

    /**
     * Only select_package is rewritten. For example, CREDITS with "select_package" gives
     * "select_credit_package", and GOLD with "view_buy" comes back unchanged.
     */
    private String convertAction(Product.Type type, String action) {
        if(ACTION_PRODUCT_SELECT_PACKAGE.equals(action)) {
            switch(type) {
                case GOLD:
                    action = ACTION_PRODUCT_SELECT_GOLD_PACKAGE;
                    break;
                case CREDITS:
                    action = ACTION_PRODUCT_SELECT_CREDITS_PACKAGE;
                    break;
            }
        }
        return action;
    }

    /**
     * Marker annotations with no members and default retention. They document which constants a
     * parameter expects, but nothing in this class checks values against them.
     */
    public @interface VipAction{}

    public @interface ProductAction{}

    public @interface VipLinkId{}

    public @interface GoldLinkId{}
}
