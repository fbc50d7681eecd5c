/*
 * Two-argument function that merges a pair of values by handing them, with the stored Function2,
 * to one of five static combine methods on StreamerSubSettingsViewModel. The kind is fixed in the
 * constructor, so a given instance always combines the same way.
 */
package sns.live.subs.settings;

import kotlin.jvm.functions.Function2;

import functions.BinaryFunction;

public final class StreamerSubSettingsViewModelCombiner implements BinaryFunction {
    public final int kind;
    public final Function2 function;

    /**
     * Unlike the sibling classes, this constructor takes the function first and the kind second.
     */
    public StreamerSubSettingsViewModelCombiner(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int kind = this.kind;
        Function2 function = this.function;
        // Selects the target by kind.
        switch (kind) {
            case 0:
                return StreamerSubSettingsViewModel.combineSettings(function, obj, obj2);
            case 1:
                return StreamerSubSettingsViewModel.combineItems(function, obj, obj2);
            case 2:
                return StreamerSubSettingsViewModel.combineSelection(function, obj, obj2);
            case 3:
                return StreamerSubSettingsViewModel.combineToggles(function, obj, obj2);
            // Kinds 0 to 3 have their own targets; 4 and every other int, for example 9, go to
            // combineState.
            default:
                return StreamerSubSettingsViewModel.combineState(function, obj, obj2);
        }
    }

}
