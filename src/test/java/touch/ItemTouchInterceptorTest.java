/*
 * Checks that a tap inside the select button's bounds on a RecyclerView carrying a
 * ViewersHeaderDecoration puts the decoration into selection mode. The sticky header is forced
 * active, a 100 by 50 select button is laid out at the origin, and a down and an up at (10,10) are
 * dispatched to the list itself.
 */
package touch;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.ViewersHeaderDecoration;

@RunWith(RobolectricTestRunner.class)
public class ItemTouchInterceptorTest {

    @Test
    public void tapOnSelectButtonStartsSelection() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ViewersHeaderDecoration header = new ViewersHeaderDecoration(10, new BroadcastFansFragment(), list);
        header.stickyActive = true;
        header.selectButton = new View(context);
        header.selectButton.layout(0, 0, 100, 50);

        long time = SystemClock.uptimeMillis();
        // Both events are at (10,10), inside the button's 0..100 by 0..50 bounds, and come 50 ms
        // apart, so together they make a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));

        assertTrue(header.inSelectionMode);
    }
}
