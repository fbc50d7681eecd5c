package io.wondrous.sns.data.exception.battles

import io.wondrous.sns.data.exception.SnsException

/**
 * Error: the streamer has used all of their battle skips.
 */
class BattleSkipException(val maxSkips: Int) : SnsException("Battle skip limit reached, maxSkips=$maxSkips")
