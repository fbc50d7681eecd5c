/*
 * Computes item offsets for positions 0 to 2 with the decoration built as shown and checks that
 * left plus right inset is the same for all three, so no column is narrower than another.
 */
package decoration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {

    @Test
    public void spacedSidesGiveEveryColumnTheSameInsets() {
        Context context = RuntimeEnvironment.getApplication();
        // The overridden getChildAdapterPosition reads the position from the view's tag, so plain
        // views can act as items without an adapter or layout manager.
        RecyclerView parent = new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        SpacingItemDecoration decoration = new SpacingItemDecoration(12, false, false, 12, 3);

        int[] widths = new int[3];
        for (int position = 0; position < 3; position++) {
            View item = new View(context);
            item.setTag(position);
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, item, parent, new RecyclerView.State());
            widths[position] = rect.left + rect.right;
        }

        assertEquals(widths[0], widths[1]);
        assertEquals(widths[1], widths[2]);
    }
}
