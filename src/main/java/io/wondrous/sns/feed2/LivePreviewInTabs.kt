package io.wondrous.sns.feed2

import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LivePreviewInTabsConfig
import io.wondrous.sns.data.model.feed.LiveFeedTab

/**
 * The live preview setting of a feed tab: only the For You tab previews, when its config allows.
 */
fun LiveConfig.getLivePreviewInTabsConfig(tab: LiveFeedTab): LivePreviewInTabsConfig =
    LivePreviewInTabsConfig(
        tab = tab,
        enabled = tab == LiveFeedTab.FOR_YOU && forYouConfig.previewEnabled
    )
