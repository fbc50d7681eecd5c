package sns.cashreward

import androidx.annotation.RestrictTo

import io.wondrous.sns.data.ConfigRepository

/**
 * Component for constructing [CashRewardFragment].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CashRewardComponent {

    /**
     * Entry point for creating a [CashRewardComponent]. Provides a [Builder].
     */
    companion object {
        fun builder(): Builder {
            // Delegates to the Dagger-generated implementation, so callers only depend on this
            // interface and its Builder.
            return DaggerCashRewardComponent.builder()
        }
    }

    /**
     * Entry point for creating an instance of [CashRewardFragment].
     */
    fun createCashRewardFragment(): CashRewardFragment

    /**
     * [CashRewardComponent] builder.
     */
    interface Builder {

        /**
         * Constructs a [CashRewardComponent].
         *
         * @returns the constructed [CashRewardComponent]
         */
        fun build(): CashRewardComponent

        /**
         * Provide a [ConfigRepository] for module configuration.
         *
         * @param configRepository [ConfigRepository]
         *
         * @returns the configured [CashRewardComponent.Builder]
         */
        fun config(configRepository: ConfigRepository): Builder
    }
}
