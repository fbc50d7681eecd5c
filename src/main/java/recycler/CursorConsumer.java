/*
 * Receives a Cursor; DEFAULT_CONSUMER is one shared NoOpCursorConsumer that ignores it.
 */
package recycler;

import android.database.Cursor;

public interface CursorConsumer {
    NoOpCursorConsumer DEFAULT_CONSUMER = new NoOpCursorConsumer();
    void consumeCursor(Cursor cursor);
}
