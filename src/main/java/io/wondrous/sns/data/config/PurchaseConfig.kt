package io.wondrous.sns.data.config

/**
 * How purchases are made on the recharge screen.
 */
interface PurchaseConfig
