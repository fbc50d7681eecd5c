/*
 * Declares account connections for each provider: authorizing, connecting with a state and code,
 * disconnecting, and listing a user's connections.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.wondrous.sns.data.model.SnsConnection
import io.wondrous.sns.data.model.SnsConnectionAuthorization
import io.wondrous.sns.data.model.TmgUserId

interface ConnectRepository {

    fun authorize(provider: String): Observable<SnsConnectionAuthorization>

    fun connect(provider: String, state: String, code: String): Completable

    fun disconnect(provider: String): Completable

    fun getConnections(userId: TmgUserId): Observable<List<SnsConnection>>
}
