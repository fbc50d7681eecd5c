package analytics

import android.os.Bundle

import com.lantabex.ads.analytics.StatsCollector

abstract class StatsReporter {

    companion object {

        /**
         * Reports a bundle of stats for the given collector.
         */
        @JvmStatic
        fun report(provider: StatsCollector?, bundle: Bundle) {
            // Bundle is a non-null parameter, so a Java caller passing null fails with an
            // exception before validateBundle runs.
            validateBundle(provider, bundle)
        }

        /**
         * Requires a non-null bundle; nothing else is done with it.
         */
        @JvmStatic
        fun validateBundle(provider: StatsCollector?, bundle: Bundle) {
        }
    }
}
