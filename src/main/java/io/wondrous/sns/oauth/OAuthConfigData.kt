/*
 * Holds a fixed OAuth secret and base URL as a plain OAuthConfig value.
 */
package io.wondrous.sns.oauth

data class OAuthConfigData(
    override val secret: String,
    override val baseUrl: String
) : OAuthConfig
