package io.wondrous.sns.economy

/**
 * The places in the app that open the recharge (currency purchase) menu.
 */
enum class RechargeMenuSource : IRechargeMenuSource {
    UNKNOWN,
    HOST_APP,
    LIVE,
    QUICK,
    PROFILE,
    TOOLS_MENU,
    POLLS,
    VIDEO_CALL,
    MATCH_BOOST,
    DIAMONDS_MODAL,
    PAYMENT_OFFER_SIRM
}
