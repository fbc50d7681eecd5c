package io.wondrous.sns.economy

import java.io.Serializable

/**
 * Where the recharge (currency purchase) menu was opened from; passed in arguments as a Serializable.
 */
interface IRechargeMenuSource : Serializable
