package io.wondrous.sns.tracking

import io.wondrous.sns.data.events.model.SnsEventCorrelationInfo
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody.DetailedSourceInfo
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.model.discover.DiscoverTrackingItem
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem

/**
 * Source info of a broadcast opened from a screen with no item of its own.
 */
fun createBroadcastDetailedSourceInfo(source: String?): DetailedSourceInfo = DetailedSourceInfo(source = source)

/**
 * Source info of a broadcast opened from [tab] by this item; the discover row, when given, adds its
 * position, category and transition context.
 */
@JvmOverloads
fun VideoItem.createBroadcastDetailedSourceInfo(
    tab: String?,
    cardType: String?,
    derivative: String?,
    discoverTrackingItem: DiscoverTrackingItem? = null,
    isLivePreview: Boolean = false
): DetailedSourceInfo = detailedSourceInfo(metadata, tab, cardType, derivative, discoverTrackingItem, isLivePreview)

/**
 * As for a [VideoItem]; only a discover video card carries metadata for the correlation info.
 */
@JvmOverloads
fun LiveFeedItem.createBroadcastDetailedSourceInfo(
    tab: String?,
    cardType: String?,
    derivative: String?,
    discoverTrackingItem: DiscoverTrackingItem? = null,
    isLivePreview: Boolean = false
): DetailedSourceInfo = detailedSourceInfo(
    (this as? DiscoverUserVideoFeedItem)?.metadata, tab, cardType, derivative, discoverTrackingItem, isLivePreview
)

private fun detailedSourceInfo(
    metadata: VideoMetadata?,
    tab: String?,
    cardType: String?,
    derivative: String?,
    discoverTrackingItem: DiscoverTrackingItem?,
    isLivePreview: Boolean
) = DetailedSourceInfo(
    source = tab,
    cardType = cardType,
    derivative = derivative,
    hasLivePreview = isLivePreview,
    marqueePosition = discoverTrackingItem?.marqueePosition,
    category = discoverTrackingItem?.category,
    transitionContext = discoverTrackingItem?.transitionContext,
    correlationInfo = metadata?.let { SnsEventCorrelationInfo(it.correlationId, it.correlationSource) }
)
