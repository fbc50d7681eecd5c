/*
 * An Error whose message holds the failed OAuth response's error and description.
 */
package io.wondrous.sns.oauth

class OAuthError(val response: OAuthErrorResponse) :
    Error("OAuth exchange failed: ${response.error}, ${response.error_description}")
