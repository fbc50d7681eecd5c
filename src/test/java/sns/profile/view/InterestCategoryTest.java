/*
 * Checks that the general music interest is categorised as ACTIVITY, while a genre such as blues
 * maps to MUSIC.
 */
package sns.profile.view;

import static org.junit.Assert.assertEquals;

import io.wondrous.sns.data.model.Interest;

import org.junit.Test;

public class InterestCategoryTest {

    @Test
    public void musicItselfIsAnActivityWhileGenresAreMusic() {
        assertEquals(InterestCategory.ACTIVITY, InterestCategory.Companion.categoryFor(Interest.MUSIC));
        assertEquals(InterestCategory.MUSIC, InterestCategory.Companion.categoryFor(Interest.BLUES));
    }
}
