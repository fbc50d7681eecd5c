/*
 * A vertical layout built in code, with two full-width text lines, each wrapped in a line view,
 * and a queue of shoutout strings waiting to be shown.
 */
package io.wondrous.sns.chat.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;

/**
 * The shoutouts above the chat: two lines, each shows one shoutout; the ones still to show wait
 * in the queue.
 */
public class SnsChatShoutoutsView extends LinearLayout {

    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SnsShoutoutLineView firstLine;
    public final SnsShoutoutLineView secondLine;

    public SnsChatShoutoutsView(Context context) {
        this(context, null);
    }

    public SnsChatShoutoutsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstLine = new SnsShoutoutLineView(addLine(context));
        secondLine = new SnsShoutoutLineView(addLine(context));
    }

    /**
     * Each line starts INVISIBLE rather than GONE, so it keeps its height and the view does not
     * change size when a shoutout appears.
     */
    private View addLine(Context context) {
        TextView line = new TextView(context);
        line.setVisibility(View.INVISIBLE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }
}
