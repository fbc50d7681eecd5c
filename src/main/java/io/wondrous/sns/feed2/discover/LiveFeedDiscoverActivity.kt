package io.wondrous.sns.feed2.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.putParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import io.wondrous.sns.fragment.SnsActivity
import sns.core.R

/**
 * The "view all" screen of one discover category: hosts the category's feed
 * ([DiscoverCategoryFragment]) for the [DiscoverCategoryArgs] it is started with.
 */
class LiveFeedDiscoverActivity : SnsActivity() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context, args: DiscoverCategoryArgs): Intent =
            Intent(context, LiveFeedDiscoverActivity::class.java).putParcelableDataExtra(args)

        @JvmStatic
        fun start(context: Context, args: DiscoverCategoryArgs) {
            context.startActivity(getIntent(context, args))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            val args: DiscoverCategoryArgs = getParcelableDataExtra(intent)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, DiscoverCategoryFragment().apply { arguments = args.toParcelableDataArgs() })
                .commit()
        }
    }
}
