/*
 * Carries the pinchpoint and source string given as VIP join parameters; both must be non-null.
 */
package com.obbevio.vip.join;

import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.fragment.Params;

import java.util.Objects;

public class VipJoinParams extends Params {

    public final Pinchpoint pinchpoint;
    public final String source;

    public VipJoinParams(Pinchpoint pinchpoint, String source) {
        // requireNonNull throws NullPointerException during construction, so anyone holding a
        // VipJoinParams never sees a null field.
        this.pinchpoint = Objects.requireNonNull(pinchpoint);
        this.source = Objects.requireNonNull(source);
    }

    public static class Builder<T extends Builder<T>> {
        public Pinchpoint pinchpoint;
        /**
         * Because source has a non-null default, build() fails only when pinchpoint was never set.
         */
        public String source = "";

        public VipJoinParams build() {
            return new VipJoinParams(pinchpoint, source);
        }
    }
}
