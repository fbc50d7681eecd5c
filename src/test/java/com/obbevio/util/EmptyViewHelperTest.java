/*
 * Inflates the generic empty layout, binds it to the BROWSE state with a click listener, and
 * checks the title text, the action button's visibility and label, and that clicking the button
 * hands the button itself to the listener.
 */
package com.obbevio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obbevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmptyViewHelperTest {

    @Test
    public void theBrowseStateShowsItsTextsAndItsButtonRunsTheAction() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.generic_empty_view, null);
        // A one-element array lets the lambda record the clicked view, because a captured local
        // must be effectively final.
        View[] clicked = new View[1];

        EmptyViewHelper.bindEmptyView(view, EmptyViewState.BROWSE, null, v -> clicked[0] = v);

        TextView title = view.findViewById(R.id.title);
        assertEquals(context.getString(R.string.empty_browse_title), title.getText().toString());
        TextView button = view.findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(context.getString(R.string.update_filters), button.getText().toString());
        // performClick runs the listener on the calling thread, so clicked[0] is already set when
        // the next line checks it.
        button.performClick();
        assertSame(button, clicked[0]);
    }
}
