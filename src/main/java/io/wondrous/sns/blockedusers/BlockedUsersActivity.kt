/*
 * Hosts the blocked-users screen. It inflates the shared users-list layout, installs its toolbar
 * as an action bar with an up arrow, and adds a new BlockedUsersMainFragment into the fragment
 * container.
 */
package io.wondrous.sns.blockedusers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity
import sns.core.R

class BlockedUsersActivity : SnsActivity() {

    companion object {
        /**
         * Lets Java callers write BlockedUsersActivity.getIntent(context) without going through
         * Companion.
         */
        @JvmStatic
        fun getIntent(context: Context) = Intent(context, BlockedUsersActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sns_activity_users_list)

        setSupportActionBar(findViewById(R.id.sns_toolbar))

        val toolbar = supportActionBar
        // supportActionBar is nullable, so the up arrow is enabled only when an action bar was
        // installed.
        toolbar?.setDisplayHomeAsUpEnabled(true)

        val builder = FragmentBuilder(this)
        builder.fromActivity(this)
        builder.fragment = BlockedUsersMainFragment.newInstance()
        builder.addFragment<BlockedUsersMainFragment>(R.id.fragment_container)
    }
}
