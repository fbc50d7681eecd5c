/*
 * Screen that shows level progress for one user by hosting LevelProgressFragment in the content
 * area. Callers build the launch intent with createIntent or start, which store the user id under
 * EXTRA_USER_ID. onCreate reads that id back and hands it to the fragment, and the action bar's up
 * arrow behaves as back.
 */
package io.wondrous.sns.levels.progress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.meetme.util.android.FragmentBuilder

import io.wondrous.sns.fragment.SnsActivity

class LevelProgressActivity : SnsActivity() {

    private lateinit var fragment: LevelProgressFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is absent, for example if the activity was
        // launched without createIntent.
        val userId = intent.getStringExtra(EXTRA_USER_ID)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On first creation the fragment is added here. After recreation the fragment manager has
        // already restored it, so it is looked up by container id instead of being added a second
        // time.
        fragment = if (savedInstanceState == null) {
            FragmentBuilder.builder(this)
                .activity(this)
                .fragment(LevelProgressFragment.newInstance(userId))
                .commitAdd(android.R.id.content) as LevelProgressFragment
        } else {
            // The cast assumes the content container holds a LevelProgressFragment, which holds as
            // long as only the branch above ever adds to it.
            supportFragmentManager.findFragmentById(android.R.id.content) as LevelProgressFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        const val EXTRA_USER_ID = "extra.user_id"

        @JvmStatic
        fun createIntent(context: Context, userId: String): Intent =
            Intent(context, LevelProgressActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)

        @JvmStatic
        fun start(context: Context, userId: String) = context.startActivity(createIntent(context, userId))
    }
}
