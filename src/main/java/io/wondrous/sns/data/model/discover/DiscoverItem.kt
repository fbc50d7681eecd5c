/*
 * One discover section: card types for normal and fullscreen display, a title with a show flag,
 * layout, view-all flags, content type and a cursor-paged video collection.
 */
package io.wondrous.sns.data.model.discover

import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.VideoItem

data class DiscoverItem(

    val cardType: DiscoverCardType,

    val fullscreenCardType: DiscoverCardType,

    val title: String,

    val showTitle: Boolean,

    val source: String,

    val layoutType: DiscoverLayoutType,

    val viewAllVisibility: DiscoverViewAllVisibility,

    val collection: CursorPage<VideoItem>,

    val contentType: DiscoverContentType
)
