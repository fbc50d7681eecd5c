package com.meetme.util.test.time

import java.util.concurrent.TimeUnit
import com.meetme.util.time.SnsClock

/**
 * Starts at 0 and moves only through advanceTimeBy. All three readings return the same value.
 */
class TestSnsClock : SnsClock() {
  private var time: Long = 0

  /**
   * Move time forwards by the specified time unit.
   *
   * @param delayTime The length of time to increase by.
   * @param unit The time unit that `delayTime` is expressed in.
   */
  fun advanceTimeBy(delayTime: Long, unit: TimeUnit) {
    // Converted to millis, so 2 SECONDS adds 2000.
    time += unit.toMillis(delayTime)
  }

  override fun currentTime(): Long {
    return time
  }

  override fun elapsedRealtime(): Long {
    return time
  }

  override fun uptimeMillis(): Long {
    return time
  }
}
