/*
 * Yields the photo badge SKU when the badge placement "miniProfile" is enabled in the verification
 * config, and otherwise an empty Option.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.VerificationConfig

import sns.option.Option
import sns.option.toOption

internal object PhotoBadgeSkuMapper : Function1<VerificationConfig, Option<String>> by {
    (if (it.photoBadgeConfig.isPlacementEnabled("miniProfile")) it.photoBadgeConfig.sku else null).toOption()
}
