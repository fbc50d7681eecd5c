package io.wondrous.sns

/**
 * Where the viewer goes after a broadcast: the next one, the end screen, or out to browse. The
 * broadcast screen reads the position (0 next, 2 browse), so the order stays as declared.
 */
enum class NextBroadcastDestination {
    AUTO_NEXT,
    END_SCREEN,
    EXIT
}
