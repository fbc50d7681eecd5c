/*
 * Adapts a Kotlin Function5 to RxJava's Function5, so that a five-source RxJava combining operator
 * can run it. The id picks which of four helper classes merges the five values with the stored
 * function, and only the id and the function are kept.
 */
package com.lantabex.ads.internal.tools.override;

import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase;

import kotlin.jvm.functions.Function5;

import sns.live.subs.purchase.StreamerSubPurchaseContentViewModel;
import sns.profile.edit.page.module.gender.ProfileEditGenderViewModel;


public final class OverrideFiveArgFunction implements io.reactivex.functions.Function5 {
    // Selects which combining lambda is run
    public final int id;
    public final Function5 function;

    /**
     * Unlike the one-argument adapters, the function comes before the id here, so callers must
     * pass (function, id).
     */
    public OverrideFiveArgFunction(Function5 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Each helper receives the function first, then the five values in the order RxJava
        // supplied them; id 3 and any other unmatched id go to ProfileEditGenderViewModel.
        switch (this.id) {
            case 0:
                return OverrideUnitIdsPreferences.combineUnitIds(this.function, obj, obj2, obj3, obj4, obj5);
            case 1:
                return ProfileRoadblockTriggerUseCase.combineTriggerState(this.function, obj, obj2, obj3, obj4, obj5);
            case 2:
                return StreamerSubPurchaseContentViewModel.combineContentState(this.function, obj, obj2, obj3, obj4, obj5);
            default:
                return ProfileEditGenderViewModel.combineCurrentState(this.function, obj, obj2, obj3, obj4, obj5);
        }
    }
}
