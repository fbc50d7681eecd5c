package com.selvetor.openid

/**
 * Reads the sign-in result out of the cookies the sign-in page leaves; each [AuthWebViewClient]
 * names its own. A malformed cookie is reported as [CookieParseException].
 */
interface CookieDataParser
