/*
 * Holds the settings for a sign-in flow: the authorization URL and host, a cookie name, the query
 * parameters sent with the request, a redirect path and a resource name. Every field has a
 * serialized name equal to its property name, so JSON keys match the property names. Each
 * constructor default comes from the companion's private constants, so calling the constructor
 * with no arguments gives the same values as DEFAULT.
 */
package com.obbevio.experiments.model

import com.google.gson.annotations.SerializedName
import com.obbevio.experiments.variant.Variant
import java.util.UUID

class SiwaConfigVariant(
  @SerializedName("appleAuthUrl") val appleAuthUrl: String = URL,
  @SerializedName("appleHost") val appleHost: String = URL_HOST,
  @SerializedName("cookie") val cookie: String = COOKIES_TO_RETURN,
  @SerializedName("sdkParams") val sdkParams: Map<String, String> = sdkParamsMap,
  @SerializedName("redirectPath") val redirectPath: String = REDIRECT_PATH,
  @SerializedName("resourceToScroll") val resourceToScroll: String = RESOURCE_TO_SCROLL
) : Variant<SiwaConfigVariant> {

  /**
   * The variant is its own value, so callers read the fields directly from the result.
   */
  override fun getValue(): SiwaConfigVariant = this

  companion object {
    private const val VERSION_NAME = "v"
    private const val VERSION_VALUE = "1.1.6"

    private const val CLIENT_ID_NAME = "client_id"
    private const val CLIENT_ID_VALUE = "YOUR_SIWA_CLIENT_ID"

    private const val REDIRECT_URI_NAME = "redirect_uri"
    private const val REDIRECT_URI_VALUE = "https://app.example/partners/siwa_redirect_uri.html"

    private const val RESPONSE_TYPE_NAME = "response_type"
    private const val RESPONSE_TYPE_VALUE = "code id_token"

    private const val RESPONSE_MODE_NAME = "response_mode"
    private const val RESPONSE_MODE_VALUE = "form_post"

    private const val SCOPE_NAME = "scope"
    private const val SCOPE_VALUE = "email name"

    private const val STATE_NAME = "state"

    private const val URL = "https://appleid.apple.com/auth/authorize"
    private const val URL_HOST = "appleid.apple.com"
    private const val COOKIES_TO_RETURN = "APPLE_CONNECT"
    private const val RESOURCE_TO_SCROLL = "redirectPath"
    private const val REDIRECT_PATH = "app.example"

    /**
     * The map is built once, when the companion object is initialized. Its state entry is
     * therefore a single random UUID, which DEFAULT and every variant using the default sdkParams
     * share until the process ends.
     */
    private val sdkParamsMap: Map<String, String> = mapOf (
      VERSION_NAME to VERSION_VALUE,
      CLIENT_ID_NAME to CLIENT_ID_VALUE,
      REDIRECT_URI_NAME to REDIRECT_URI_VALUE,
      RESPONSE_TYPE_NAME to RESPONSE_TYPE_VALUE,
      RESPONSE_MODE_NAME to RESPONSE_MODE_VALUE,
      SCOPE_NAME to SCOPE_VALUE,
      STATE_NAME to UUID.randomUUID().toString()
    )

    /**
     * Every argument here repeats the constructor's own default.
     */
    val DEFAULT = SiwaConfigVariant(
      appleAuthUrl = URL,
      appleHost = URL_HOST,
      cookie = COOKIES_TO_RETURN,
      sdkParams = sdkParamsMap,
      redirectPath = REDIRECT_PATH,
      resourceToScroll = RESOURCE_TO_SCROLL
    )
  }
}
