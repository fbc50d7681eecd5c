/*
 * Sets up the date night decoration for live feed items. The parent draws a label from the date
 * night colors and string, and frame drawing goes to a DrawDecorationFrame built from the feed
 * frame drawable, level and offset.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import androidx.core.content.ContextCompat
import io.wondrous.sns.core.R

class DateNightFrameDrawStrategy(context: Context) : LiveFeedNextDateFrame(context,
        R.color.sns_date_night_indicator_label_bg_color,
        R.color.sns_date_night_indicator_label_text_color,
        context.getString(R.string.sns_next_date_date_night_label),
        DrawDecorationFrame(ContextCompat.getDrawable(context, R.drawable.sns_live_feed_item_frame),
                context.resources.getInteger(R.integer.sns_live_decoration_date_night_frame_level),
                context.resources.getDimensionPixelOffset(R.dimen.sns_live_feed_item_frame_offset)
        ))
