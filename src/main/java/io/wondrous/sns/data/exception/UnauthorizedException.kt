package io.wondrous.sns.data.exception

/**
 * Error: the server refused the request for lack of authorization.
 */
class UnauthorizedException(val code: Int) : SnsException("Unauthorized, code=$code")
