/*
 * Opens the cash reward screen. onCreate gets the live DI component, wraps it in a
 * ServiceDispatcher whose primary is this activity, and takes the fragment factory from the
 * activity component. It installs that factory on the fragment manager before the base onCreate
 * runs, then shows the layout and the up arrow.
 */
package io.wondrous.sns.cashreward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentFactory
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsActivity
import app.sticker.ServiceDispatcher
import javax.inject.Inject
import sns.core.R

class CashRewardActivity : SnsActivity() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CashRewardActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment factory has to be installed before super.onCreate restores fragments
        (SnsLiveLookup.getSnsLive(this) as SnsDiComponent).run {
            // The dispatcher creates the activity-level component, so it has to point to this
            // activity first.
            ServiceDispatcher(this).also { serviceDispatcher ->
                serviceDispatcher.primary = this@CashRewardActivity

                (serviceDispatcher.createActivityComponent().primary as SnsDiComponent).run {
                    this@CashRewardActivity.fragmentFactory = fragmentFactory()
                    supportFragmentManager.fragmentFactory = this@CashRewardActivity.fragmentFactory
                }
            }
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_cashreward)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow runs the normal back handling and returns true to consume the event.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
