package io.wondrous.sns

/**
 * The library's own OAuth helper; the core component makes a new one for each call.
 */
class SnsOAuthManager : OAuthManager
