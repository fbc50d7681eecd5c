/*
 * Tracks one purchase menu session with a view-less child fragment of the menu. addTracking
 * attaches at most one instance per parent and stores the purchase type, source, menu style and an
 * optional external session id in its arguments. Each time it resumes without a current session,
 * it creates a session id and logs an opened event. On stop it logs a closed event and clears the
 * session, so a later resume starts a new one. getSessionId lets other code read the current id
 * through the parent's child FragmentManager.
 */
package sns.payments.tracking

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.economy.ProductMenuStyle
import io.wondrous.sns.economy.TrackingSource
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.extensions.safeLet
import java.util.UUID
import kotlin.jvm.JvmOverloads
import sns.androidx.fragment.CompositeFragmentFactory
import sns.androidx.fragment.SnsFragmentFactory
import sns.androidx.fragment.instantiate
import sns.payments.tracking.events.PurchaseMenuClosedEvent
import sns.payments.tracking.events.PurchaseMenuOpenedEvent

class PurchaseSessionTrackingFragment(private val logger: SnsLogger) : SessionIdCallback, Fragment() {

    companion object {
        private const val FRAGMENT_TAG = "purchase_menu_tracking_fragment_feature"
        private const val LOG_TAG = "PurchaseMenuTracking"
        private const val ARG_SOURCE = "purchase_menu_tracking_source"
        private const val ARG_MENU_STYLE = "purchase_menu_tracking_menu_style"
        private const val ARG_TYPE = "purchase_menu_tracking_type"
        const val ARG_EXTERNAL_SESSION_ID = "external_session_id"

        /**
         * The fragment takes its logger as a constructor argument, so it must be created through
         * this factory rather than by the default no-argument instantiation.
         */
        fun createFactory(logger: SnsLogger) =
            CompositeFragmentFactory.of(Factory(logger))

        @JvmOverloads
        fun addTracking(
            parent: Fragment,
            purchaseType: PurchaseType,
            source: TrackingSource?,
            menuStyle: ProductMenuStyle? = null,
            externalSessionId: UUID? = null
        ) {
            val fm = parent.childFragmentManager
            val context = parent.requireContext()
            // The tag check keeps one tracker per parent. A second call while one exists is
            // ignored, even if its arguments differ.
            if (fm.findFragmentByTag(FRAGMENT_TAG) == null) {
                fm.beginTransaction().apply {
                    val fragment = fm.instantiate(
                        context,
                        PurchaseSessionTrackingFragment::class,
                        Bundle().apply {
                            putSerializable(ARG_SOURCE, source)
                            putSerializable(ARG_MENU_STYLE, menuStyle)
                            putSerializable(ARG_TYPE, purchaseType)
                            // Stored as a string and parsed back with UUID.fromString in
                            // generateSessionId.
                            putString(ARG_EXTERNAL_SESSION_ID, externalSessionId?.toString())
                        }
                    )
                    add(fragment, FRAGMENT_TAG)
                    f()
                }
            }
        }

        /**
         * Returns null when no tracker is attached or no session is active, which is before the
         * first resume or after onStop.
         */
        fun getSessionId(fm: FragmentManager) =
            fm.findFragmentByTag(FRAGMENT_TAG)
                .let { it as? SessionIdCallback }
                ?.getSessionId()

        class Factory(
            internal val logger: SnsLogger
        ) : SnsFragmentFactory {

            override fun <F: Fragment> instantiate(clazz: Class<F>): F? {
                @Suppress("UNCHECKED_CAST")
                return if (clazz.isAssignableFrom(PurchaseSessionTrackingFragment::class.java)) {
                    PurchaseSessionTrackingFragment(logger) as F
                } else {
                    null
                }
            }
        }
    }

    private var sessionId: UUID? = null

    private fun generateSessionId() {
        // The external id is used only while its argument exists. resetSessionId removes it, so
        // after the first stop each new session gets a random UUID. Example: an external id is
        // given, the first resume logs with it, the fragment stops, and the next resume logs with
        // a fresh random id.
        sessionId = getExternalSessionId()?.let { UUID.fromString(it) } ?: UUID.randomUUID()
    }

    private fun getExternalSessionId() =
        requireArguments().getString(ARG_EXTERNAL_SESSION_ID)

    private fun getPurchaseMenuSource() =
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_SOURCE, TrackingSource::class.java)
        } else {
            requireArguments().getSerializable(ARG_SOURCE) as TrackingSource?
        }

    private fun getPurchaseMenuStyle(): ProductMenuStyle? =
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_MENU_STYLE, ProductMenuStyle::class.java)
        } else {
            requireArguments().getSerializable(ARG_MENU_STYLE) as ProductMenuStyle?
        }

    private fun getPurchaseType() =
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_TYPE, PurchaseType::class.java)
        } else {
            requireArguments().getSerializable(ARG_TYPE) as PurchaseType?
        }!!

    private fun resetSessionId() {
        requireArguments().remove(ARG_EXTERNAL_SESSION_ID)
        sessionId = null
    }

    /**
     * A null id means no session is open, so repeated resumes without a stop send no duplicate
     * opened event.
     */
    private fun shouldSendTrackingEvents() = sessionId == null

    private fun trackPurchaseMenuClosed() {
        safeLet(
            getPurchaseMenuSource(),
            getSessionId()
        ) { source, sessionId ->
            PurchaseMenuClosedEvent(
                purchaseType = getPurchaseType(),
                source = source,
                sessionId = sessionId,
                menuStyle = getPurchaseMenuStyle()
            ).let { event ->
                logger.track(event, event.trackingBundle)
            }
        }
    }

    private fun trackPurchaseMenuOpened() {
        safeLet(
            getPurchaseMenuSource(),
            getSessionId()
        ) { source, sessionId ->
            PurchaseMenuOpenedEvent(
                purchaseType = getPurchaseType(),
                source = source,
                sessionId = sessionId,
                menuStyle = getPurchaseMenuStyle()
            ).let { event ->
                logger.track(event, event.trackingBundle)
            }
        }
    }

    override fun getSessionId() = sessionId?.toString()

    override fun onResume() {
        super.onResume()
        if (shouldSendTrackingEvents()) {
            generateSessionId()
            trackPurchaseMenuOpened()
        }
    }

    override fun onStop() {
        super.onStop()
        // Logged before resetSessionId so the closed event still carries the session's id.
        trackPurchaseMenuClosed()
        resetSessionId()
    }
}
