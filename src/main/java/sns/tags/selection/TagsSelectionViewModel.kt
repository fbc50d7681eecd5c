/*
 * Loads the tags for one source from the repository once, shares the latest list with every
 * subscriber, and splits it into tags with no image URL (text tags) and tags with one (image
 * tags). Preselected tags are split the same way into LiveData, which is set only when that group
 * is non-empty. Lists pushed through userSelectedTags are emitted from result(), cut down to the
 * tags in the loaded list. A push made before the list has loaded, or while result() has no
 * subscriber, is dropped.
 */
package sns.tags.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import sns.tags.data.SnsTagsRepository
import sns.tags.data.TagsSource
import sns.tags.data.model.Tag
import io.reactivex.subjects.PublishSubject

class TagsSelectionViewModel @Inject constructor(
        source: TagsSource,
        preselectedTags: List<Tag>,
        repo: SnsTagsRepository
) : ViewModel() {

    /**
     * A failed load becomes an empty list instead of an error. autoConnect starts the request on
     * the first subscription, and replay(1) hands the last list to later subscribers, so the
     * repository is subscribed to once.
     */
    private val tagsObservable: Observable<List<Tag>> = repo.getTags(source)
            .onErrorReturnItem(emptyList())
            .replay(1)
            .autoConnect()

    private val textTags: Observable<List<Tag>> = tagsObservable
            .map { tags -> tags.filter { it.imageUrl.isNullOrBlank() } }

    private val imageTags: Observable<List<Tag>> = tagsObservable
            .map { tags -> tags.filter { !it.imageUrl.isNullOrBlank() } }

    private val imageTagsVisible: Observable<Boolean> = imageTags
            .map { it.isNotEmpty() }

    // Only given a value when there is at least one preselected tag of this kind
    private val preselectedTextTags: LiveData<List<Tag>> = MutableLiveData<List<Tag>>().apply {
        val tags = preselectedTags.filter { it.imageUrl.isNullOrBlank() }
        if (tags.isNotEmpty()) {
            value = tags
        }
    }

    private val preselectedImageTags: LiveData<List<Tag>> = MutableLiveData<List<Tag>>().apply {
        val tags = preselectedTags.filter { !it.imageUrl.isNullOrBlank() }
        if (tags.isNotEmpty()) {
            value = tags
        }
    }

    private val userSelectedTags = PublishSubject.create<List<Tag>>()

    /**
     * intersect keeps the loaded list's order and drops duplicates, e.g. loaded [A, B, C] with
     * selected [C, A, X] gives [A, C].
     */
    fun result(): Observable<List<Tag>> = userSelectedTags
            .withLatestFrom(tagsObservable, BiFunction<List<Tag>, List<Tag>, List<Tag>> { selected, tags ->
                tags.intersect(selected).toList()
            })

    fun getTextTags(): Observable<List<Tag>> = textTags

    fun getImageTags(): Observable<List<Tag>> = imageTags

    fun getImageTagsVisible(): Observable<Boolean> = imageTagsVisible

    fun getTagsObservable(): Observable<List<Tag>> = tagsObservable

    fun getPreselectedTextTags(): LiveData<List<Tag>> = preselectedTextTags

    fun getPreselectedImageTags(): LiveData<List<Tag>> = preselectedImageTags

    fun userSelectedTags(tags: List<Tag>) = userSelectedTags.onNext(tags)
}
