/*
 * Declares one supplier of tags, as an Observable of lists that takes no source argument.
 */
package sns.tags.data

import io.reactivex.Observable
import sns.tags.data.model.Tag

interface SnsTagsDataSource {

    fun getTags(): Observable<List<Tag>>
}
