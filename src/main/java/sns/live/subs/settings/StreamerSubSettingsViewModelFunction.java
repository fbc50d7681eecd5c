/*
 * RxJava Function that maps one value by passing it, with the stored Function1, to a static method
 * chosen by the kind fixed at construction. Kind 0 targets the nested
 * StreamerSubSettingsViewModel$heartItemSelectedAndTurnedOn$1 type. Kinds 1 to 7 and the default
 * target StreamerSubSettingsViewModel itself. Both fields are final, so an instance never changes
 * target.
 */
package sns.live.subs.settings;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class StreamerSubSettingsViewModelFunction implements Function {
    public final int kind;
    public final Function1 function;

    public StreamerSubSettingsViewModelFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Selects the target by kind.
        switch (kind) {
            // Kind 0 is the only target that lives outside the StreamerSubSettingsViewModel class
            // body.
            case 0:
                return StreamerSubSettingsViewModel$heartItemSelectedAndTurnedOn$1.mapHeartItem(obj, function);
            case 1:
                return StreamerSubSettingsViewModel.mapSettings(obj, function);
            case 2:
                return StreamerSubSettingsViewModel.mapItems(obj, function);
            case 3:
                return StreamerSubSettingsViewModel.mapSelection(obj, function);
            case 4:
                return StreamerSubSettingsViewModel.mapToggle(obj, function);
            case 5:
                return StreamerSubSettingsViewModel.mapResult(obj, function);
            case 6:
                return StreamerSubSettingsViewModel.mapState(obj, function);
            case 7:
                return StreamerSubSettingsViewModel.mapUpdate(obj, function);
            // Kind 8 and any value outside 0..7 reach mapResponse, so an unlisted kind yields a
            // mapResponse result rather than an exception.
            default:
                return StreamerSubSettingsViewModel.mapResponse(obj, function);
        }
    }

}
