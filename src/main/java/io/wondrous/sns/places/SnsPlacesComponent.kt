package io.wondrous.sns.places

/**
 * The host's places component, handed by the host to the profile editors (it may be null there).
 */
interface SnsPlacesComponent
