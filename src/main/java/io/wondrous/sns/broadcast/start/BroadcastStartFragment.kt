package io.wondrous.sns.broadcast.start

import io.wondrous.sns.fragment.SnsFragment

/**
 * The broadcaster's start screen, added over the broadcast when a stream starts.
 */
class BroadcastStartFragment : SnsFragment()
