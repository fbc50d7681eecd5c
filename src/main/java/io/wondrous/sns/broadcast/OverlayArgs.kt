package io.wondrous.sns.broadcast

/**
 * Marks the arguments of an overlay shown over the broadcast.
 */
interface OverlayArgs
