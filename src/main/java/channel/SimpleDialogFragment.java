package channel;

/**
 * A channel's state as its listeners receive it.
 */
public final class SimpleDialogFragment {
    public final ChannelState state;

    public SimpleDialogFragment(ChannelState state) {
        this.state = state;
    }
}
