/*
 * End action for a slot's slide animations, chosen by kind. Kind 0 follows a slide-in to the
 * bottom row: the slot moves up if the other slot holds a waiting message or can be given one from
 * the queue. Any other kind follows the move up: it marks the slot TOP and slides the other slot
 * in, binding the queue head first if that slot was empty.
 */
package io.wondrous.sns.chat.ui.views;

import java.util.ArrayList;

public final class GiftMessageSlideRunnable implements Runnable {
    public final int kind;

    public final GiftMessageSlot slot;

    public GiftMessageSlideRunnable(GiftMessageSlot slot, int kind) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int slot1 = SnsAnimatingGiftMessagesView.FIRST_SLOT;

                // Slid in: move up once the other slot has a message to show
                GiftMessageSlot other = this.slot.parentView.getOtherSlot(this.slot);
                if (other.isState(GiftMessageState.OFFSCREEN_POPULATED)) {
                    // slideOut acts only while this slot is BOTTOM and populated, so a slot whose
                    // hide timer has already fired stays put.
                    slot.slideOut();
                } else if (other.isState(GiftMessageState.OFFSCREEN_EMPTY)) {
                    ArrayList<?> queue = this.slot.parentView.messageQueue;
                    if (!queue.isEmpty()) {
                        other.bind((GiftMessage) queue.remove(0));
                        slot.slideOut();
                    }
                }
                break;
            }
            default: {
                slot.state = GiftMessageState.TOP;
                int pos = SnsAnimatingGiftMessagesView.FIRST_SLOT;

                GiftMessageSlot other = this.slot.parentView.getOtherSlot(this.slot);
                if (other.isState(GiftMessageState.OFFSCREEN_POPULATED)) {
                    other.slideIn();
                } else if (other.isState(GiftMessageState.OFFSCREEN_EMPTY)) {
                    ArrayList<?> queue = this.slot.parentView.messageQueue;
                    if (!queue.isEmpty()) {
                        other.bind((GiftMessage) queue.remove(0));
                        other.slideIn();
                    }
                }
                break;
            }
        }
    }
}
