/*
 * Signals a failure to parse cookie data and keeps the message as its description.
 */
package com.selvetor.openid

class CookieParseException(val description: String) : Exception(description)
