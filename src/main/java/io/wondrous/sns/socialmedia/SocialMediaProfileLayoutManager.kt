package io.wondrous.sns.socialmedia

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays a profile's social media icons out in one row.
 */
class SocialMediaProfileLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
