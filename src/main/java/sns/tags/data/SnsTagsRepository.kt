/*
 * Declares a tag lookup chosen by TagsSource that emits its results as lists.
 */
package sns.tags.data

import io.reactivex.Observable
import sns.tags.data.model.Tag

interface SnsTagsRepository {

    fun getTags(source: TagsSource): Observable<List<Tag>>
}
