/*
 * Checks that the adapter's closed-row view for the first item shows that item's label.
 */
package spinner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextSpinnerAdapterTest {

    @Test
    public void closedRowShowsTheItemLabel() {
        Context context = RuntimeEnvironment.getApplication();
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(context);
        adapter.items.add(new LabelValue("Women", 2));

        // A null convertView makes the adapter create a new row, and the FrameLayout serves as its
        // parent.
        assertEquals("Women", ((TextView) adapter.getView(0, null, new FrameLayout(context))).getText().toString());
    }
}
