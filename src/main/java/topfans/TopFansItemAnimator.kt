package topfans

import io.wondrous.sns.ui.adapters.SnsItemAnimator

/**
 * Item animator of a battle streamer's top fans list: the fades and slides of [SnsItemAnimator].
 */
class TopFansItemAnimator : SnsItemAnimator()
