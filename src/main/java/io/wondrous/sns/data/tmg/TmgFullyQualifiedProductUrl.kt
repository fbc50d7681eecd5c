package io.wondrous.sns.data.tmg

import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize
import io.wondrous.sns.data.economy.AbsTmgProductUrl

/**
 * Product resource URLs under one base URL. Images sit in the folder named by the pixel size that
 * suits the device, e.g. base "cdn", size S320 and "item.png" give "cdn/320/item.png".
 */
class TmgFullyQualifiedProductUrl(
    baseUrl: String,
    private val productImageSize: TmgProductImageSize
) : AbsTmgProductUrl() {

    override val baseUrl: String = normalizeUrl(baseUrl)

    override fun imageUrl(resourceName: String?): String? = resourceName?.let { requiredImageUrl(it) }

    override fun requiredImageUrl(resourceName: String): String =
        formatUrl("${baseUrl}${productImageSize.imageSize.sizeValue()}", resourceName)

    override fun formatUrl(baseUrl: String, resourceName: String): String = "$baseUrl/$resourceName"
}
