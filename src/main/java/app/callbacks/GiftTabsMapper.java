/*
 * Reads one list of gift tabs from a GiftsConfig, chosen by `type`: 0 gives the chat tabs, 1 the
 * guest tabs, and any other value, negatives included, the video call tabs.
 */
package app.callbacks;

import io.reactivex.functions.Function;

import io.wondrous.sns.data.config.GiftsConfig;

import actions.Invoker;

/**
 * Picks the chat, guest or video call gift tabs from a {@link GiftsConfig}.
 */
public final class GiftTabsMapper implements Invoker, Function {
    /**
     * Fixed at construction, so an instance always returns the same kind of tab list.
     */
    public final int type;

    public GiftTabsMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 0:
                return ((GiftsConfig) o).getChatGiftTabs();
            case 1:
                return ((GiftsConfig) o).getGuestGiftTabs();
            default:
                return ((GiftsConfig) o).getVideoCallGiftTabs();
        }
    }

    @Override
    public void invoke(Object o) {
        switch (type) {
            case 0:
                java.util.Objects.requireNonNull(o);
                throw null;
            case 1:
                java.util.Objects.requireNonNull(o);
                throw null;
            case 2:
                java.util.Objects.requireNonNull(o);
                throw null;
            case 3:
                java.util.Objects.requireNonNull(o);
                throw null;
            default:
                java.util.Objects.requireNonNull(o);
                throw null;
        }
    }

    public GiftTabsMapper(CallbackProvider provider, int index, int type) {
        // Only `type` is stored. The provider and index are not kept.
        this.type = type;
    }
}
