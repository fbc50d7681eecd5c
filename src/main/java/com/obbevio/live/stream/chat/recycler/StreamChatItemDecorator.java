package com.obbevio.live.stream.chat.recycler;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades the stream chat out toward its top edge: a row in the top quarter of the list is drawn
 * the fainter the closer it is to the edge, so older messages give way over the video.
 */
public class StreamChatItemDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float fadeLength = parent.getHeight() / 4f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float top = child.getTop() + child.getTranslationY();
            child.setAlpha(fadeLength <= 0 ? 1f : Math.max(0f, Math.min(1f, top / fadeLength)));
        }
    }
}
