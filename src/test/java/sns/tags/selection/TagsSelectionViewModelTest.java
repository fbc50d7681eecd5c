/*
 * Feeds one video tag source, holding a tag without an image URL and one with an image URL,
 * through the repository factory. The selection view model is expected to list them apart as text
 * tags and image tags.
 */
package sns.tags.selection;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.wondrous.sns.data.di.SnsTagsRepositoryFactory;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import sns.tags.data.SnsTagsDataSource;
import sns.tags.data.TagsSource;
import sns.tags.data.model.Tag;

public class TagsSelectionViewModelTest {

    @Test
    public void tagsOfTheSourceSplitIntoTextAndImageTags() {
        Tag text = new Tag("music", null);
        Tag image = new Tag("star", "https://localhost/star.png");
        SnsTagsDataSource videoTags = () -> Observable.just(Arrays.asList(text, image));
        TagsSelectionViewModel viewModel = new TagsSelectionViewModel(TagsSource.VIDEO, Collections.emptyList(),
                SnsTagsRepositoryFactory.provideTagsRepository(Collections.singletonMap(TagsSource.VIDEO, videoTags)));

        // blockingFirst reads only the first emission of each stream.
        assertEquals(Collections.singletonList(text), viewModel.getTextTags().blockingFirst());
        assertEquals(Collections.singletonList(image), viewModel.getImageTags().blockingFirst());
    }
}
