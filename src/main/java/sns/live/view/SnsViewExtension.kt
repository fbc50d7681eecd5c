package sns.live.view

/**
 * An extension that contributes views to a screen of the live feature.
 */
interface SnsViewExtension
