/*
 * Base screen that reads a user id from the launch intent, turns on the action bar's up arrow and
 * adds the fragment built by a subclass into the content view; the up arrow behaves as back.
 */
package io.wondrous.sns.levels.progress.common

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.obbevio.util.FragmentBuilder
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.fragment.SnsActivity

abstract class AbsLevelProgressActivity : SnsActivity() {

    companion object {
        const val EXTRA_USER_ID = "extra.user_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws NullPointerException if the intent lacks this extra, so launchers must
        // always put EXTRA_USER_ID as a String.
        val userId = intent.getStringExtra(EXTRA_USER_ID)!!

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val transaction = FragmentBuilder(this)
        transaction.fromActivity(this)
        transaction.fragment = createFragment(userId)
        transaction.addFragment<Fragment>(android.R.id.content)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pressing up pops back like the system back button, not via parent navigation.
        return if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * Called on each onCreate with the non-null id read from the intent.
     */
    abstract fun createFragment(@TmgUserId userId: String): Fragment
}
