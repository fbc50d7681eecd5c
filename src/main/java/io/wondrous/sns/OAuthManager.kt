package io.wondrous.sns

/**
 * The host app's OAuth helper, as the core component hands it out.
 */
interface OAuthManager
