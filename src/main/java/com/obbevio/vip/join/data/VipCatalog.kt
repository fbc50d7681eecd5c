/*
 * Bundles offered VIP products, default product id and terms-confirmation flag.
 */
package com.obbevio.vip.join.data

import com.obbevio.api.v1.model.VipProduct

data class VipCatalog(
  val vipProducts: List<VipProduct>,
  val defaultVipId: String,
  val isTermsConfirmationRequired: Boolean
)
