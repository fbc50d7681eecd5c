/*
 * Decides which activities show the overlay. It never appears over VideoCallActivity and always
 * appears over HomeActivity. Over TaggedAuthActivity it appears only once a user component exists,
 * and never over any other activity. Fragments use the interface's default decision.
 */
package com.obbevio.videocalling

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.obbevio.activity.TaggedAuthActivity
import com.obbevio.home.HomeActivity

import io.wondrous.sns.overlays.OverlayConfig

class TaggedVideoCallOverlayConfig : OverlayConfig {

    override fun shouldShowForActivity(activity: FragmentActivity): Boolean {
        // The checks run in order, so a VideoCallActivity is excluded even if it is also one of
        // the types checked later.
        if (activity is VideoCallActivity) {
            return false
        }
        if (activity is HomeActivity) {
            return true
        }
        if (activity is TaggedAuthActivity) {
            // When no user component exists yet, userComponent() returns null and the overlay
            // stays hidden.
            return activity.mUserComponentHelper.userComponent() != null
        }
        return false
    }

    override fun shouldShowForFragment(fragment: Fragment): Boolean {
        return super.shouldShowForFragment(fragment)
    }
}
