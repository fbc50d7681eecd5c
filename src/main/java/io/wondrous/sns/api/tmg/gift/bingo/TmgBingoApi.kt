/*
 * Declares the gift bingo endpoints as Retrofit calls returning RxJava Singles: fetching the card
 * catalogue, loading a user's ongoing game and starting a game from a chosen card.
 */
package io.wondrous.sns.api.tmg.gift.bingo

import io.reactivex.Single
import io.wondrous.sns.api.tmg.gift.bingo.request.TmgBingoStartRequest
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoCardCatalogResponse
import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoGame

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgBingoApi {

    @GET("/gift-bingo/cards")
    fun getBingoGameCatalog(): Single<TmgBingoCardCatalogResponse>

    @GET("/gift-bingo/{userId}/game")
    fun getOngoingBingo(@Path("userId") userId: String,): Single<TmgBingoGame>

    /**
     * The request body carries only the chosen card's id, and the response is the resulting game.
     */
    @POST("/gift-bingo/game")
    fun startBingoCard(@Body request: TmgBingoStartRequest): Single<TmgBingoGame>
}
