/*
 * Hosts LiveFiltersFragment to edit a SnsSearchFilters passed in the Intent, returning the edited
 * copy as the result under the same EXTRA_FILTERS key. onCreate pulls the tracker from the app's
 * DI component, then adds the fragment if filters are present; if not, it reports an exception,
 * shows a toast and closes. The fragment calls back through FiltersListener: onCancel leaves
 * without a result, onSave returns RESULT_OK.
 */
package io.wondrous.sns.live.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meetme.util.android.ToastUtils
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsActivity
import javax.inject.Inject
import io.wondrous.sns.tracker.SnsTracker
import sns.core.R

class LiveFiltersActivity : SnsActivity(), LiveFiltersFragment.FiltersListener {

    /**
     * Set by hand in onCreate from the component's trackerSet.
     */
    @Inject
    lateinit var tracker: SnsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws ClassCastException if the lookup returns something that is not an SnsDiComponent.
        val dependencies = (SnsLiveLookup.getSnsLive(this) as SnsDiComponent)
        tracker = dependencies.trackerSet

        // Null both when the Intent has no extras and when the filters key is absent.
        val filters = intent.extras?.getParcelable<SnsSearchFilters>(EXTRA_FILTERS)
        if (filters != null) {
            val transaction = FragmentBuilder(this)
            transaction.fromActivity(this)
            transaction.fragment = LiveFiltersFragment.createInstance(filters)
            transaction.tag = LiveFiltersFragment.TAG
            transaction.addFragment<LiveFiltersFragment>(android.R.id.content)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            tracker.trackException(IllegalStateException("No filters."))
            ToastUtils.show(R.string.sns_feature_unavailable, this)
            finish()
        }
    }

    /**
     * No result is set, so the caller sees RESULT_CANCELED.
     */
    override fun onCancel() {
        onBackPressed()
    }

    override fun onSave(searchFilters: SnsSearchFilters) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILTERS, searchFilters))
        finish()
    }

    companion object {

        const val EXTRA_FILTERS = "filters"

        fun createIntent(context: Context, searchFilters: SnsSearchFilters) =
            Intent(context, LiveFiltersActivity::class.java).putExtra(EXTRA_FILTERS, searchFilters)

        /**
         * Returns the Intent without launching it, unlike the other two overloads.
         */
        @Deprecated("", ReplaceWith("LiveFiltersActivity.startForResult"))
        fun startForResult(context: Context, searchFilters: SnsSearchFilters): Intent =
            createIntent(context, searchFilters)

        fun startForResult(activity: Activity, searchFilters: SnsSearchFilters, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, searchFilters), requestCode)
        }

        @JvmStatic
        fun startForResult(fragment: Fragment, searchFilters: SnsSearchFilters, requestCode: Int) {
            fragment.startActivityForResult(createIntent(fragment.requireContext(), searchFilters), requestCode)
        }
    }
}
