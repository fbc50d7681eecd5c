/*
 * Binds two languages into an adapter that shares a mutable selection set with the test. It checks
 * each row's checkbox text and checked state, and that checking a box adds that language to the
 * set. The last assertion depends on the adapter writing to the very set it was given.
 */
package io.wondrous.sns.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import io.wondrous.sns.util.Language;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageAdapterTest {

    @Test
    public void bindShowsEachLanguageAndItsSelection() {
        // Only the second language starts selected, so row 0 should bind unchecked and row 1
        // checked.
        Set<Language> selected = new HashSet<>(Arrays.asList(Language.values()[1]));
        SelectLanguageAdapter adapter = new SelectLanguageAdapter(Arrays.asList(Language.values()[0], Language.values()[1]), selected);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        SelectLanguageAdapter.LanguageViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        SelectLanguageAdapter.LanguageViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals(Language.values()[0].getDisplayName(), first.checkBox.getText().toString());
        assertFalse(first.checkBox.isChecked());
        assertTrue(second.checkBox.isChecked());

        // Checking the first row's box, which was unchecked, is expected to put its language into
        // selected.
        first.checkBox.setChecked(true);
        assertTrue(selected.contains(Language.values()[0]));
    }
}
