/*
 * Hosts the recharge-account fragment in a screen whose up arrow acts as back. The companion
 * builds the launch intent with the menu source as an extra, and onCreate hands all of the
 * intent's extras to the fragment.
 */
package io.wondrous.sns.economy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.meetme.util.android.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.payments.RechargeAccountFragment
import kotlin.jvm.JvmStatic

class RechargeAccountActivity : SnsActivity() {

    private lateinit var rechargeFragment: RechargeAccountFragment

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through back navigation and is consumed; every other item returns the
            // superclass result.
            android.R.id.home -> super.onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The extras must be present or !! throws; createIntent always adds the source, so
        // launches made through it meet this.
        val fragment = RechargeAccountFragment.newInstance(intent.extras!!)
        rechargeFragment = FragmentBuilder.builder(this)
            .activity(this)
            .fragment(fragment)
            .findOrAdd(android.R.id.content) as RechargeAccountFragment
    }

    companion object {

        /**
         * JvmOverloads lets Java callers omit the source, which then defaults to UNKNOWN.
         */
        @JvmOverloads
        @JvmStatic
        fun start(context: Context, source: RechargeMenuSource = RechargeMenuSource.UNKNOWN) {
            context.startActivity(createIntent(context, source))
        }

        @JvmStatic
        fun createIntent(context: Context, source: RechargeMenuSource): Intent {
            return Intent(context, RechargeAccountActivity::class.java)
                .putExtra("RechargeMenuSource", source)
        }
    }
}
