package sns.vip;

import com.meetme.util.time.SnsClock;

/**
 * Bindings of the VIP feature's components.
 */
public final class VipModule {

    private VipModule() {
    }

    /**
     * Bindings of the VIP fragments' component.
     */
    public static final class FragmentModule {

        private FragmentModule() {
        }

        /**
         * The system clock.
         */
        public static SnsClock providesSnsClock() {
            return new SnsClock();
        }
    }
}
