package io.wondrous.sns.api.tmg.user

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in user as the TMG API knows them.
 */
interface TmgUserApi {

    /**
     * The signed-in user's TMG id, emitted again when another user signs in.
     */
    fun currentUserId(): Observable<String>

    /**
     * The id that [provider] knows the user [tmgUserId] by.
     */
    fun getProviderIdentifier(provider: String, tmgUserId: String): Single<String>
}
