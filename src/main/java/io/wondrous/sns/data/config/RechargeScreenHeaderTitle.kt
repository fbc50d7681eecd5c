package io.wondrous.sns.data.config

/**
 * The title shown at the top of the recharge screen.
 */
interface RechargeScreenHeaderTitle
