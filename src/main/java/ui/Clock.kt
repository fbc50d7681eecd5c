package ui

import com.meetme.util.time.SnsClock

/**
 * The clock that the live screens take by injection: the system clocks of [SnsClock].
 */
open class Clock : SnsClock()
