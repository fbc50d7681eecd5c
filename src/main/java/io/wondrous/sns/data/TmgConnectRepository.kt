/*
 * Wraps the connect API for authorizing, connecting, disconnecting and listing a user's provider
 * connections. Each call is subscribed on the IO scheduler, and the authorization and connection
 * responses are mapped into the app's model types.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.connect.TmgConnectApi
import io.wondrous.sns.api.tmg.connect.response.TmgAuthorization
import io.wondrous.sns.api.tmg.connect.response.TmgConnections
import io.wondrous.sns.data.model.SnsConnection
import io.wondrous.sns.data.model.SnsConnectionAuthorization
import io.wondrous.sns.data.model.TmgUserId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TmgConnectRepository @Inject constructor(
    private val connectApi: TmgConnectApi
) : ConnectRepository {

    override fun authorize(provider: String): Observable<SnsConnectionAuthorization> = connectApi
        .authorize(provider)
        .map { authorization: TmgAuthorization -> SnsConnectionAuthorization(authorization.url) }
        .subscribeOn(Schedulers.io())

    override fun connect(provider: String, state: String, code: String): Completable = connectApi
        .connect(provider, state, code)
        .subscribeOn(Schedulers.io())

    override fun disconnect(provider: String): Completable = connectApi
        .disconnect(provider)
        .subscribeOn(Schedulers.io())

    /**
     * onErrorReturn comes before map, so any failure becomes an empty response, then an empty
     * list; subscribers never see the error.
     */
    override fun getConnections(userId: TmgUserId): Observable<List<SnsConnection>> = connectApi
        .getConnections(userId.value)
        .onErrorReturn(::emptyConnectionsOnError)
        .map { response: TmgConnections -> response.connections.map { SnsConnection(it.provider) } }
        .toObservable()
        .subscribeOn(Schedulers.io())

    private fun emptyConnectionsOnError(e: Throwable) = TmgConnections(emptyList())
}
