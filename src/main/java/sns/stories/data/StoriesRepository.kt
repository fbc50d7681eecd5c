/*
 * Declares the data-access contract for stories, share data and highlights. Reads return
 * Observable streams, creations return Single, and deletions and updates return Completable.
 */
package sns.stories.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface StoriesRepository {

    fun getStories(userId: String, sortOrder: String): Observable<List<Story>>

    fun getShareData(storyId: String): Observable<StoryShareData>

    fun deleteShareData(storyId: String): Completable

    fun updateShareData(item: StoryShareData): Completable

    fun deleteStory(storyId: String): Completable

    /**
     * The story is identified here by momentId and scoped by userId, while deleteStory takes only
     * a storyId.
     */
    fun updateStory(userId: String, momentId: String, update: StoryUpdate): Completable

    fun eligibleToPostStory(): Observable<Boolean>

    fun getHighlights(userId: String, sortOrder: String): Observable<List<StoryHighlight>>

    fun getHighlight(userId: String, highlightId: String): Observable<StoryHighlight>

    fun createHighlight(
        request: StoryHighlightCreateRequest
    ): Single<StoryHighlight>

    /**
     * Returns the smaller StoryCreate record rather than a full Story.
     */
    fun createStory(
        storyId: String,
        mediaId: String,
        subscriberOnly: Boolean
    ): Single<StoryCreate>
}
