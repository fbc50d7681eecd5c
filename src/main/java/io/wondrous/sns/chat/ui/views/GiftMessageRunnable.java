/*
 * Runnable whose job and target type are chosen by kind. Kind 1 is a slot's hide timer: it fades
 * the slot out and, when the fade ends, runs a kind 0 runnable wrapping itself. Kind 0 resets that
 * slot and, based on the other slot's state, slides in a waiting message or binds the queue head.
 * Any other kind refreshes the item decorations of a fans fragment's viewer list.
 */
package io.wondrous.sns.chat.ui.views;

import io.wondrous.sns.ui.BroadcastFansFragment;

import java.util.ArrayList;

public final class GiftMessageRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GiftMessageRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Here target is the kind 1 runnable that started the fade, so its own target is
                // the faded slot.
                GiftMessageRunnable hide = (GiftMessageRunnable) target;
                GiftMessageSlot slot = (GiftMessageSlot) hide.target;
                slot.reset();

                GiftMessageSlot slot2 = (GiftMessageSlot) hide.target;
                int firstSlot = SnsAnimatingGiftMessagesView.FIRST_SLOT;
                GiftMessageSlot other = slot2.parentView.getOtherSlot(slot2);

                ArrayList<?> queue = slot2.parentView.messageQueue;

                if (other.isState(GiftMessageState.OFFSCREEN_POPULATED)) {
                    other.slideIn();
                    if (!queue.isEmpty()) {
                        ((GiftMessageSlot) hide.target).bind((GiftMessage) queue.remove(0));
                    }
                } else if (other.isState(GiftMessageState.OFFSCREEN_EMPTY) && !queue.isEmpty()) {
                    other.bind((GiftMessage) queue.remove(0));
                    other.slideIn();
                } else if (other.isState(GiftMessageState.BOTTOM) && !queue.isEmpty()) {
                    slot2.bind((GiftMessage) queue.remove(0));
                    other.slideOut();
                } else if (other.isState(GiftMessageState.TOP) && !queue.isEmpty()) {
                    slot2.bind((GiftMessage) queue.remove(0));
                    slot2.slideIn();
                }
                break;
            }
            case 1: {
                GiftMessageSlot slot = (GiftMessageSlot) target;
                // Cleared before the fade so that enqueueMessage stops merging repeats into this
                // message and slideOut leaves the row in place.
                slot.populated = false;
                slot.rootView.animate().alpha(0.0F).withEndAction(new GiftMessageRunnable(this, 0)).start();
                break;
            }
            default:
                BroadcastFansFragment currentFragment = (BroadcastFansFragment) target;
                currentFragment.viewersRecycler.invalidateItemDecorations();
        }

    }
}
