/*
 * RxJava Consumer that passes each emitted value, together with the stored Function1, to one of
 * two static handlers on StreamerSubSettingsViewHolder. The kind set at construction picks the
 * handler.
 */
package sns.live.subs.settings;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class StreamerSubSettingsViewHolderConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public StreamerSubSettingsViewHolderConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Selects the target by kind.
        switch (kind) {
            // Only kind 0 reaches acceptItem; any other value, such as 1 or -1, falls through to
            // acceptEvent.
            case 0:
                StreamerSubSettingsViewHolder.acceptItem(obj, function);
                return;
            default:
                StreamerSubSettingsViewHolder.acceptEvent(obj, function);
                return;
        }
    }

}
