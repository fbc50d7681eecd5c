/*
 * A repeating timer that moves pending priority messages from the owning view's queue into
 * whichever of its two message rows is free, at most one per tick. On each tick it fills the row
 * with the sender name and text, picks a background for the sender, loads the sender photo, and
 * slides the row from the right edge to past the left edge. The row is hidden again when the slide
 * ends. A row counts as free only while hidden, so at most two messages scroll at once. Once the
 * queue is empty the timer cancels itself and clears the owner's reference, which lets
 * showPriorityMessage start a new one.
 */
package com.obbevio.live.stream.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.live.stream.chat.datasource.model.StreamChatItem;
import com.obbevio.text.TaggedSpanBuilder;
import com.obbevio.util.FontType;
import com.obbevio.util.StringUtils;
import com.obbevio.util.ViewHolder;

class MessageDispatchTimer extends CountDownTimer {

    private final StreamPriorityMessagesView owner;

    /**
     * The owner passes Long.MAX_VALUE as the duration, so this timer stops through the cancel in
     * onTick rather than by running out.
     */
    public MessageDispatchTimer(StreamPriorityMessagesView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Work is done only when something is queued and a row is hidden. Otherwise the tick goes
        // straight to the empty-queue check at the end.
        boolean shouldScroll = !owner.pendingItems.isEmpty()
                && owner.findFreeView() != null;

        if (shouldScroll) {
            final StreamChatItem item = owner.pendingItems.remove(0);
            final View view = owner.findFreeView();

            if (view != null) {
                // The tag is what the owner's click handler reads to hand this item to the
                // listener.
                view.setTag(item);

                final MessageItem data = (MessageItem) item.payload;
                // Only the first 144 characters of the text are shown, after the semibold sender
                // name and a colon.
                String text = StringUtils.safeSubstring(data.text(), 0, 144);
                TaggedSpanBuilder builder = new TaggedSpanBuilder(owner.getContext());
                builder.appendWithFont(data.user().displayName(), FontType.SEMIBOLD);
                builder.append(": ");
                builder.appendWithFont(text, FontType.REGULAR);

                TextView textView = (TextView) ViewHolder.get(view, R.id.stream_chat_priority_message_text);
                textView.setText(builder.spannable);

                String userId = data.user().userId();

                int bgResId;
                // Each user keeps one background for the life of the view. A new user gets the
                // least used background, and ties go to the lowest index because the comparison is
                // strict. For example, counts {1,1,0,1} give index 2, and counts {1,1,1,1} give
                // index 0.
                if (!owner.userBackgrounds.containsKey(userId)) { // user bg not cached
                    int usageCount = Integer.MAX_VALUE;
                    int bgIndex = 0;

                    for (int i = 0; i < owner.backgroundResources.length; i++) { // select bg with less usage to evenly distribute bg
                        if (owner.backgroundUsageCounts[i] < usageCount) {
                            usageCount = owner.backgroundUsageCounts[i];
                            bgIndex = i;
                        }
                    }

                    // update usage count
                    owner.backgroundUsageCounts[bgIndex]++;

                    // update cache
                    owner.userBackgrounds.put(userId, owner.backgroundResources[bgIndex]);

                    bgResId = owner.backgroundResources[bgIndex];
                } else { // use cached user bg
                    bgResId = owner.userBackgrounds.get(userId);
                }
                textView.setBackgroundResource(bgResId);

                ImageView imageView = (ImageView) ViewHolder.get(view, R.id.stream_chat_priority_message_icon);
                owner.imageLoader.loadUserPhoto(data.user().photoTemplateUrl(), imageView);

                int delay = 0;
                // check if we already animating other views
                if (System.currentTimeMillis() - owner.lastShowTime < 100) {
                    delay = owner.random.nextInt(500);
                }

                // Scroll time grows by 100 ms for each character of the full, untrimmed text, on
                // top of displayDuration. For example, a 20-character message takes 2000 + 5000 =
                // 7000 ms.
                long textDuration = data.text().length() * 100;

                // Measuring with unspecified specs gives the row's natural width, which is how far
                // it travels past the left edge.
                view.measure(0, 0);
                view.setVisibility(View.VISIBLE);
                // The row starts just beyond the right edge of the container.
                view.setTranslationX(owner.getMeasuredWidth());
                view.animate()
                    .setInterpolator(new LinearInterpolator())
                    .translationX(-view.getMeasuredWidth())
                    .setStartDelay(delay)
                    .setDuration(textDuration + StreamPriorityMessagesView.displayDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Hiding the row is what makes findFreeView hand it out again.
                            view.setVisibility(View.INVISIBLE);
                        }
                    });

                owner.lastShowTime = System.currentTimeMillis();
            }
        }

        // This check runs on every tick, so the timer stops right after the last queued item is
        // taken, even while that item is still scrolling.
        if (owner.pendingItems.isEmpty() && owner.dispatchTimer != null) {
            owner.dispatchTimer.cancel();
            owner.dispatchTimer = null;
        }
    }

    @Override
    public void onFinish() {

    }
}
