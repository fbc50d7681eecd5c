/*
 * List extensions that reshape discover feed data. Each battle entry holding two user videos
 * becomes two separate user video items with card type LANDSCAPE_BATTLE. This happens for
 * top-level entries and inside marquee and multi-row containers. Raw video items are paired into
 * battles through their related broadcast ids.
 */
package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverLayoutType

/**
 * Input order is kept, and a battle is replaced by its left then right video. A container holding
 * any battle has its videoItems replaced by only the split battle videos. For example, [user A,
 * battle(B,C)] becomes [B, C].
 */
fun List<LiveFeedItem>.mapDiscoverBattleItemsToDiscoverUserItems(): List<LiveFeedItem> {
    val resultList = mutableListOf<LiveFeedItem>()
    this.forEach { item ->
        when (item) {
            is DiscoverFeedMarqueeItem -> {
                val battleUserVideoItems = item.videoItems.extractBattleItems()
                if (battleUserVideoItems.isNotEmpty()) resultList.add(item.copy(videoItems = battleUserVideoItems)) else resultList.add(item)
            }
            is DiscoverFeedMultiRowItem -> {
                val battleUserVideoItems = item.videoItems.extractBattleItems()
                if (battleUserVideoItems.isNotEmpty()) resultList.add(item.copy(videoItems = battleUserVideoItems)) else resultList.add(item)
            }
            is DiscoverBattleUserVideoFeedItem -> {
                val leftItem = item.battleUserVideoFeedItem.battleLeftVideoItem.toDiscoverUserVideoFeedItem(category = item.category, layoutType = item.layoutType, cardType = DiscoverCardType.LANDSCAPE_BATTLE)
                val rightItem = item.battleUserVideoFeedItem.battleRightVideoItem.toDiscoverUserVideoFeedItem(category = item.category, layoutType = item.layoutType, cardType = DiscoverCardType.LANDSCAPE_BATTLE)
                resultList.addAll(listOf(leftItem, rightItem))
            }
            else -> resultList.add(item)
        }
    }
    return resultList
}

/**
 * Non-battle entries are dropped. An empty result tells the caller to keep the container
 * unchanged.
 */
fun List<DiscoverFeedItem>.extractBattleItems(): List<DiscoverFeedItem> {
    val resultList = mutableListOf<DiscoverFeedItem>()
    this.forEach { item ->
        when (item) {
            is DiscoverBattleUserVideoFeedItem -> {
                val leftItem = item.battleUserVideoFeedItem.battleLeftVideoItem.toDiscoverUserVideoFeedItem(category = item.category, layoutType = item.layoutType, cardType = DiscoverCardType.LANDSCAPE_BATTLE)
                val rightItem = item.battleUserVideoFeedItem.battleRightVideoItem.toDiscoverUserVideoFeedItem(category = item.category, layoutType = item.layoutType, cardType = DiscoverCardType.LANDSCAPE_BATTLE)
                resultList.addAll(listOf(leftItem, rightItem))
            }
            else -> {}
        }
    }
    return resultList
}

/**
 * Exact, case-sensitive match; a null category gives false.
 */
fun DiscoverUserVideoFeedItem.isSpotlight(): Boolean {
    return this.category == "spotlights"
}

/**
 * Each video is paired with the first list entry whose objectId equals the video's first related
 * broadcast id. That id is recorded so the partner is skipped when reached. For example, [A→B,
 * B→A] yields one battle (A,B).
 */
fun List<VideoItem>.toBattleVideoFeedItems(): List<BattleUserVideoFeedItem> {
    val processedBroadcastIds = mutableListOf<String>()
    val result = mutableListOf<BattleUserVideoFeedItem>()
    this.forEach { videoItem ->
        val videoId = videoItem.video.objectId
        if (!processedBroadcastIds.contains(videoId)) {
            // Both first() calls throw NoSuchElementException when relatedBroadcasts is empty or
            // no entry matches.
            val relatedBroadcastId = videoItem.metadata.relatedBroadcasts.first()
            val matchedVideoItem: VideoItem = this.first { it.video.objectId == relatedBroadcastId }
            val videoFeedItem: UserVideoFeedItem = videoItem.run { UserVideoFeedItem(video = video, metadata = metadata) }
            val relatedFeedItem: UserVideoFeedItem = matchedVideoItem.run { UserVideoFeedItem(video = video, metadata = metadata) }
            val battleFeedItem = BattleUserVideoFeedItem(videoFeedItem, relatedFeedItem)
            result.add(battleFeedItem)
            processedBroadcastIds.add(relatedBroadcastId)
        }
    }
    return result
}

/**
 * Copies video and metadata; category and layoutType may be null.
 */
fun UserVideoFeedItem.toDiscoverUserVideoFeedItem(category: String?, layoutType: DiscoverLayoutType?, cardType: DiscoverCardType): DiscoverUserVideoFeedItem = DiscoverUserVideoFeedItem(video, metadata, category, layoutType, cardType)
