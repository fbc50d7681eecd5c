/*
 * Claims a code by its name and emits the claim's info as an Observable.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo

interface ClaimCodeRepository {

    fun claimCode(codeName: String): Observable<ClaimCodeInfo>
}
