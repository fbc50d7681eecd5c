package io.wondrous.sns.api.tmg.levels.model

/**
 * The url of a level asset: [path] with its "{size}" placeholder set to [dpi], under [baseUrl];
 * null without a base url or a path.
 */
internal fun levelAssetUrl(baseUrl: String?, path: String?, dpi: String): String? =
    if (baseUrl.isNullOrBlank() || path.isNullOrBlank()) null
    else "${baseUrl.trimEnd('/')}/${path.replace("{size}", dpi).trimStart('/')}"
