/*
 * Turns top picks API responses into domain models by running each Single's value through the
 * injected TmgConverter. Only getPicks translates errors: an HTTP 419 response becomes
 * TopPicksNotEnoughAnswersException, and every other failure passes through unchanged. Answer
 * updates are converted to the request payload lazily, and the result is then sent as a
 * Completable. The class is a singleton and holds no mutable state.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksQuizPost
import io.wondrous.sns.data.exception.toppicks.TopPicksNotEnoughAnswersException
import io.wondrous.sns.data.model.toppicks.TopPicksAnswers
import io.wondrous.sns.data.model.toppicks.TopPicksMatches
import io.wondrous.sns.data.model.toppicks.TopPicksNewAnswer
import io.wondrous.sns.data.model.toppicks.TopPicksQuestions
import io.wondrous.sns.data.tmg.converter.TmgConverter
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgTopPicksRepository @Inject constructor(
    private val topPicksApi: TmgTopPicksApi,
    private val tmgConverter: TmgConverter
) : TopPicksRepository {

    companion object {
        /**
         * This is the HTTP status that getPicks maps to TopPicksNotEnoughAnswersException.
         */
        const val ERROR_CODE_NOT_ENOUGH_ANSWERS = 419
    }

    /**
     * Returns a new TopPicksNotEnoughAnswersException for an HttpException with code 419.
     * Otherwise it returns the same throwable, so callers can rethrow the result as is.
     */
    private fun parsePicksError(error: Throwable): Throwable {
        if (error is HttpException && error.code() == ERROR_CODE_NOT_ENOUGH_ANSWERS) {
            return TopPicksNotEnoughAnswersException()
        }
        return error
    }

    override fun getPicks(): Single<TopPicksMatches> {
        return topPicksApi.getPicks().map(tmgConverter::convertTopPicksMatches)
            .onErrorResumeNext { error: Throwable ->
                Single.error<TopPicksMatches>(parsePicksError(error))
            }
    }

    override fun getQuestions(): Single<TopPicksQuestions> {
        return topPicksApi.getQuestions().map(tmgConverter::convertTopPicksQuestions)
    }

    /**
     * Delegates to the id overload and passes an empty id.
     */
    override fun getAnswers(): Single<TopPicksAnswers> = getAnswers("")

    override fun getAnswers(id: String): Single<TopPicksAnswers> {
        return topPicksApi.getAnswers(id).map(tmgConverter::convertTopPicksAnswers)
    }

    /**
     * Single.defer runs the payload conversion at each subscription, not when this method is
     * called. If the conversion throws, the exception reaches the subscriber as an error of the
     * returned Completable and the API call is never made.
     */
    override fun updateAnswers(answers: List<TopPicksNewAnswer>): Completable {
        return Single.defer {
            Single.just(tmgConverter.convertToTopPicksAnswerPayload(answers))
        }.flatMapCompletable { post: TmgTopPicksQuizPost ->
            topPicksApi.updateAnswers(post)
        }
    }

    override fun getMatchingAnswers(id: String): Single<TopPicksAnswers> {
        return topPicksApi.getMatchingAnswers(id).map(tmgConverter::convertTopPicksAnswers)
                .onErrorResumeNext { error: Throwable ->
                    Single.error<TopPicksAnswers>(error)
                }
    }
}
