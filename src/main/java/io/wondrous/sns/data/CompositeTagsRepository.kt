/*
 * Routes tag requests to one data source per TagsSource, chosen from a map fixed at construction;
 * the class holds no other state.
 */
package io.wondrous.sns.data

import io.reactivex.Observable

import sns.tags.data.SnsTagsDataSource
import sns.tags.data.SnsTagsRepository
import sns.tags.data.TagsSource
import sns.tags.data.model.Tag

class CompositeTagsRepository(
    private val sources: Map<TagsSource, SnsTagsDataSource>
) : SnsTagsRepository {

    /**
     * A source with no entry in the map yields Observable.error with UnsupportedOperationException
     * rather than a thrown exception, so the failure reaches the subscriber. For example, a map
     * holding one source, asked for any other, emits only that error.
     */
    override fun getTags(source: TagsSource): Observable<List<Tag>> {
        return sources[source]?.getTags()
            ?: Observable.error(UnsupportedOperationException("$source not supported"))
    }
}
