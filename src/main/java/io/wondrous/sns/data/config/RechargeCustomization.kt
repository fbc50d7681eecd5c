package io.wondrous.sns.data.config

/**
 * How the recharge screen is customized.
 */
interface RechargeCustomization
