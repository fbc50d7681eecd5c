package sns.live.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap
import io.reactivex.disposables.Disposable

/**
 * An extension that adds views to its owning [ViewGroup].
 */
interface SnsViewGroupExtension : SnsViewExtension {
    /**
     * For a given view group, creates a disposable container
     */
    fun init(context: Context, controller: Controller): Disposable

    /**
     * The controller for a viewgroup.  Extensions can only use
     * these methods to attach views to them.
     */
    interface Controller {
        /**
         * Add a child view at a specific z-order
         * (order=-1 means on top)
         */
        fun add(view: View, order: Int = -1): Boolean

        /**
         * Replace a view with another view in the same z-order.
         *
         * @param addIfMissing if true and [id] doesn't exist, [view] is added.
         */
        fun replace(
            id: Int,
            view: View,
            addIfMissing: Boolean = false
        ): Boolean

        /**
         * Set a view's z-order.
         */
        fun setOrder(id: Int, order: Int): Boolean

        /**
         * Sets a view's visibility
         * @return true if the view was found, false if not
         */
        fun setVisible(id: Int, visible: Boolean = true): Boolean

        /**
         * Removes a view from the host viewgroup.
         * @return true if the view was attached
         */
        fun remove(view: View): Boolean

        /**
         * Removes a view that has a specific ID from the host
         * viewgroup.
         * @return true if the view was removed
         */
        fun remove(id: Int): Boolean

        /**
         * Find a child view
         */
        fun <T : View> findChild(id: Int): T?
    }

    /**
     * Default controller implementation
     */
    open class DefaultController(
        private val root: ViewGroup
    ) : Controller {
        /**
         * A view already under root is not added twice and returns false; a view under another
         * parent still goes to addView.
         */
        override fun add(view: View, order: Int): Boolean {
            if (order != -1) TODO("order not implemented")
            if (view.parent == root) return false
            root.addView(view)
            return true
        }

        override fun replace(
            id: Int,
            view: View,
            addIfMissing: Boolean
        ): Boolean {
            // A view already attached to root is refused, and nothing is removed.
            if (view.parent == root) return false
            val viewToReplace = findChild<View>(id)
            return if (viewToReplace != null) { // currently attached
                // The index is taken before removal so the new view lands in the old slot, keeping
                // its position among siblings.
                val childIndex = root.indexOfChild(viewToReplace)
                // This goes through the overridable remove, so subclasses get their checks and
                // bookkeeping here.
                remove(viewToReplace)
                root.addView(view, childIndex)
                true
            } else if (addIfMissing) {
                // This goes through the overridable add, so subclasses can record the new view.
                add(view)
            } else {
                false
            }
        }

        override fun setOrder(id: Int, order: Int): Boolean {
            TODO("order not implemented")
        }

        override fun setVisible(id: Int, visible: Boolean): Boolean {
            val view = findChild<View>(id) ?: return false
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
            return true
        }

        override fun remove(view: View): Boolean {
            // The parent is read before removal, because removing the view clears it.
            val contained = view.parent == root
            root.removeView(view)
            return contained
        }

        override fun remove(id: Int): Boolean =
            findChild<View>(id)?.let { remove(it) } ?: false

        override fun <T : View> findChild(id: Int): T? {
            // findViewById matches root itself and any descendant, not only direct children.
            return root.findViewById<T>(id)
        }
    }

    /**
     * Controller implementation that only manages views that
     * were added through it.
     */
    open class LimitedController(
        private val root: ViewGroup
    ) : DefaultController(root), Disposable {
        // Hold these weakly to reduce risks of leaking.
        private val contributedByMe: MutableMap<View, Unit> = WeakHashMap()

        // A view that was not found (null) counts as owned.
        private fun ownedByMe(view: View?): Boolean {
            // A null view passes, so ID checks succeed and the super call reports not found.
            return view == null || view in contributedByMe
        }

        private fun checkOwnedByMe(view: View?, message: (View) -> Any) {
            if (!ownedByMe(view)) {
                // view is non-null here, since null always counts as owned.
                error(message(view!!))
            }
        }

        private fun checkOwnedByMe(id: Int, message: (View) -> Any) {
            // This queries root directly; the filtering findChild would turn a foreign view into
            // null and let it pass.
            checkOwnedByMe(root.findViewById<View>(id), message)
        }

        override fun add(view: View, order: Int): Boolean {
            // The view is recorded only when super added it, so a view already under root is never
            // claimed.
            return super.add(view, order).also { if (it) contributedByMe[view] = Unit }
        }

        override fun dispose() {
            // This calls root directly, skipping the checking remove override; clear runs after
            // the loop, not during it.
            contributedByMe.keys.forEach(root::removeView)
            contributedByMe.clear()
        }

        override fun <T : View> findChild(id: Int): T? {
            // Views not added here come back as null, so callers treat them as missing.
            return super.findChild<T>(id).takeIf { ownedByMe(it) }
        }

        /**
         * This is also true before any add, and once every tracked view is removed or collected.
         */
        override fun isDisposed(): Boolean = contributedByMe.isEmpty()

        override fun remove(view: View): Boolean {
            // error throws IllegalStateException for a view not added through this controller.
            checkOwnedByMe(view) { "Can not remove $view" }
            val removed = super.remove(view)
            // The view is untracked even if it had already left root.
            contributedByMe -= view
            return removed
        }

        override fun replace(id: Int, view: View, addIfMissing: Boolean): Boolean {
            checkOwnedByMe(id) {
                "Can not replace child that does not belong to me with id ${Integer.toHexString(id)}"
            }
            return super.replace(id, view, addIfMissing).also { if (it) contributedByMe[view] = Unit }
        }

        override fun setVisible(id: Int, visible: Boolean): Boolean {
            checkOwnedByMe(id) { "Can not change visibility for $it" }
            return super.setVisible(id, visible)
        }

        override fun remove(id: Int): Boolean {
            checkOwnedByMe(id) { "Can not remove child that does not belong to me with id ${Integer.toHexString(it.id)}" }
            return super.remove(id)
        }
    }
}
