/*
 * Implements the stories repository over a remote stories API and a local DAO. Story and highlight
 * calls go to the API, their results are mapped from its types into domain types by extension
 * converters, and the work is moved to the io scheduler. Share data for a story is read and
 * written only through the local DAO. Posting eligibility is derived from the stories config and
 * the user's inventory. The class holds no state beyond its injected collaborators, so its methods
 * need no particular call order.
 */
package sns.stories.data.tmg

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.config.StoriesConfig
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.media.SnsMedia
import sns.data.db.stories.StoriesDao
import sns.data.db.stories.StoryShareDataEntity
import sns.media.api.tmg.TmgMedia
import sns.stories.api.tmg.TmgStoriesApi
import sns.stories.api.tmg.TmgStory
import sns.stories.api.tmg.TmgStoryCreateRequest
import sns.stories.api.tmg.TmgStoryCreateResponse
import sns.stories.api.tmg.TmgStoryHighlight
import sns.stories.api.tmg.TmgStoryHighlightCreateRequest
import sns.stories.api.tmg.TmgStoryHighlightCreateResponse
import sns.stories.data.StoriesRepository
import sns.stories.data.Story
import sns.stories.data.StoryCreate
import sns.stories.data.StoryHighlight
import sns.stories.data.StoryHighlightCreateRequest
import sns.stories.data.StoryShareData
import sns.stories.data.StoryUpdate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public class TmgStoriesRepository @Inject constructor(
    private val api: TmgStoriesApi,
    private val storiesDao: StoriesDao,
    private val inventoryRepository: InventoryRepository,
    private val configRepository: ConfigRepository
) : StoriesRepository {

    /**
     * Each API item is mapped to a Story, and the result is turned into an Observable.
     * subscribeOn(io) keeps the network call off the subscriber's thread.
     */
    override fun getStories(userId: String, sortOrder: String): Observable<List<Story>> {
        return api.getStories(userId, sortOrder)
            .map { it.items.map(TmgStory::toStory) }
            .toObservable()
            .subscribeOn(Schedulers.io())
    }

    override fun deleteStory(storyId: String): Completable {
        return api.delete(storyId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits only once both config and inventory have emitted, then recomputes on every later
     * emission from either. The result is true only when the quantity for the config's eligibility
     * key is above zero: a quantity of 0 gives false and 1 gives true. There is no subscribeOn
     * here, so it runs on whatever schedulers the sources use.
     */
    override fun eligibleToPostStory(): Observable<Boolean> {
        return Observable.combineLatest(
            configRepository.getStoriesConfig(),
            inventoryRepository.getUserInventory()
        ) { config: StoriesConfig, inventory: UserInventory -> inventory.getQuantity(config.eligibilityKeyName) > 0 }
    }

    /**
     * The bare mediaId is wrapped in a TmgMedia for the request body, and the response is
     * converted to a StoryCreate.
     */
    override fun createStory(storyId: String, mediaId: String, subscriberOnly: Boolean): Single<StoryCreate> {
        return api.createStory(storyId, TmgStoryCreateRequest(TmgMedia(mediaId), subscriberOnly))
            .map(TmgStoryCreateResponse::toStoryCreate)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The domain update is converted to the API's patch form before sending, and userId and
     * momentId are passed through unchanged.
     */
    override fun updateStory(userId: String, momentId: String, update: StoryUpdate): Completable {
        return api.patchStory(userId, momentId, update.toTmgStoryPatch())
            .subscribeOn(Schedulers.io())
    }

    override fun getShareData(storyId: String): Observable<StoryShareData> {
        return storiesDao.getStoryShareData(storyId)
            .map(StoryShareDataEntity::toData)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Updating share data is an insert of the converted entity, so one DAO call serves both new
     * and changed records.
     */
    override fun updateShareData(item: StoryShareData): Completable {
        return storiesDao.insertStoryShareData(item.toDataEntity())
            .subscribeOn(Schedulers.io())
    }

    override fun deleteShareData(storyId: String): Completable {
        return storiesDao.deleteStoryShareData(storyId)
            .subscribeOn(Schedulers.io())
    }

    override fun getHighlights(userId: String, sortOrder: String): Observable<List<StoryHighlight>> {
        return api.getHighlights(userId, sortOrder)
            .map { it.items.map(TmgStoryHighlight::toHighlight) }
            .toObservable()
            .subscribeOn(Schedulers.io())
    }

    override fun getHighlight(userId: String, highlightId: String): Observable<StoryHighlight> {
        return api.getHighlight(userId, highlightId)
            .map(TmgStoryHighlight::toHighlight)
            .toObservable()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The highlightId from the request is passed as its own argument, separate from the body. The
     * cover media and each item are converted to TmgMedia individually.
     */
    override fun createHighlight(request: StoryHighlightCreateRequest): Single<StoryHighlight> {
        return api.createHighlight(
            request.highlightId,
            TmgStoryHighlightCreateRequest(
                request.title,
                request.media.toTmgMedia(),
                request.items.map(SnsMedia::toTmgMedia)
            )
        )
            .map(TmgStoryHighlightCreateResponse::toHighlight)
            .subscribeOn(Schedulers.io())
    }
}
