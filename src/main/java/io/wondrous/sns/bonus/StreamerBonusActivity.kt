/*
 * Hosts the streamer bonus screens by showing the progress or history fragment in the content
 * area, and acts as the navigator that the progress fragment uses to switch screens. The starting
 * screen travels in the launch intent as an enum ordinal and is read back in onCreate. The first
 * screen is added directly. Later screens replace it and go on the back stack, so Up and Back
 * return to the previous screen.
 */
package io.wondrous.sns.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.meetme.util.android.FragmentBuilder
import com.meetme.util.android.Fragments

import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.fragment.SnsDaggerFragment

class StreamerBonusActivity : SnsActivity(), StreamerBonusScreenNavigator {

    companion object {
        @VisibleForTesting
        const val EXTRAS_START_SCREEN_TYPE = "start_screen_type"

        @JvmStatic
        fun getIntent(
            context: Context,
            startBonusScreenType: StreamerBonusScreenType = StreamerBonusScreenType.PROGRESS
        ): Intent {
            // The intent stores the ordinal rather than the name, so reordering
            // StreamerBonusScreenType changes which screen an existing intent opens.
            return Intent(context, StreamerBonusActivity::class.java)
                .putExtra(EXTRAS_START_SCREEN_TYPE, startBonusScreenType.ordinal)
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is StreamerBonusMainFragment) {
            // This is wired on every attach, so a fragment restored by the system also gets its
            // navigator.
            fragment.screenNavigator = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to PROGRESS, and an out-of-range ordinal throws. On recreation
        // the restored fragment already holds its tag, so this call adds nothing.
        showScreen(
            StreamerBonusScreenType.values()[
                intent.getIntExtra(EXTRAS_START_SCREEN_TYPE, StreamerBonusScreenType.PROGRESS.ordinal)
            ]
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showScreen(screenType: StreamerBonusScreenType) {
        val screen: SnsDaggerFragment<*> = when (screenType) {
            StreamerBonusScreenType.PROGRESS -> {
                StreamerBonusMainFragment.getInstance()
            }
            StreamerBonusScreenType.HISTORY -> {
                StreamerBonusHistoryFragment.newInstance()
            }
        }
        val builder = FragmentBuilder(this)
        builder.activity = this
        builder.fragmentManager = supportFragmentManager
        builder.fragment = screen
        builder.tag = screenType.tag
        // An empty manager means this is the first screen, so it is added without a back stack
        // entry. Otherwise a screen already present under its tag is left alone, so repeated
        // requests don't stack duplicates.
        if (supportFragmentManager.fragments.isEmpty()) {
            builder.add(android.R.id.content)
        } else if (supportFragmentManager.findFragmentByTag(screenType.tag) == null) {
            builder.validate()
            val transaction: FragmentTransaction = builder.fragmentManager!!.beginTransaction()
            transaction.replace(android.R.id.content, builder.fragment, builder.tag)
            transaction.addToBackStack(builder.fragment.javaClass.simpleName)
            transaction.setBreadCrumbTitle(null as CharSequence?)
            Fragments.commitTransaction(transaction)
        }
    }
}
