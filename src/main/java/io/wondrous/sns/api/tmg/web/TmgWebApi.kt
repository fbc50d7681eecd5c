package io.wondrous.sns.api.tmg.web

/**
 * Web pages of the live service that are opened in a web view: sign returns the given URL in the
 * form the service accepts from the signed-in user.
 */
interface TmgWebApi {

    fun sign(url: String): String
}
