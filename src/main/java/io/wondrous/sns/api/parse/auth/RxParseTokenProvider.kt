/*
 * Supplies a Parse token as an RxJava Single rather than a bolts Task.
 */
package io.wondrous.sns.api.parse.auth

import io.reactivex.Single

interface RxParseTokenProvider {

    fun token(): Single<String>
}
