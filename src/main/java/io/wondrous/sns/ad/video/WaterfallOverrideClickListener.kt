/*
 * Routes a tap in a list dialog to InternalMopubRewardedVideoUtils. The final item opens the
 * custom ad unit id dialog, and any other index applies the override at that same index.
 */
package io.wondrous.sns.ad.video

import android.content.Context
import android.content.DialogInterface
import io.wondrous.sns.ad.video.InternalMopubRewardedVideoUtils.WaterfallOverride
import io.wondrous.sns.data.AdVideoRepository
import io.wondrous.sns.rewards.RewardedVideo
import kotlin.jvm.internal.Ref

class WaterfallOverrideClickListener(
    val itemsRef: Ref.ObjectRef<Array<CharSequence>>,
    val rewardedVideo: RewardedVideo,
    val context: Context,
    val repository: AdVideoRepository?,
    val enabled: Boolean,
    val overrides: Array<WaterfallOverride>
): DialogInterface.OnClickListener {

    /**
     * Items and overrides must line up by index, with items holding one extra trailing entry;
     * itemsRef is read at click time.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // The last item opens the custom ad unit id input
        if (which == itemsRef.element.size - 1) {
            InternalMopubRewardedVideoUtils.showCustomAdUnitIdOverride(rewardedVideo, context, repository, enabled)
        } else {
            InternalMopubRewardedVideoUtils.overrideAdUnitId(rewardedVideo, context, overrides[which].adUnitId, repository, enabled)
        }
    }
}
