/*
 * Hosts the bouncers list screen: it inflates a layout with a toolbar, places a BouncersFragment2
 * in the container, and forwards back presses and dialog dismiss results to that fragment. The
 * fragment field is set in onCreate, so the forwarding methods rely on onCreate having run first.
 */
package io.wondrous.sns.bouncersV2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.FragmentBuilder

import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsActivity

class BouncersActivity2 : SnsActivity(), DialogDismissListener {

    lateinit var fragment: BouncersFragment2

    override fun onBackPressed() {
        // The fragment handles back first, and the default handling runs only when it returns
        // false.
        if (!fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_users_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.sns_toolbar))
        supportActionBar?.s(true)

        val builder = FragmentBuilder(this)
        builder.context = this
        builder.fragmentManager = getSupportFragmentManager()
        builder.fragment = BouncersFragment2.newInstance()
        // The cast assumes that whatever ends up in fragment_container is a BouncersFragment2.
        fragment = builder.reuseOrAttachFragment(R.id.fragment_container) as BouncersFragment2
    }

    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onDialogFragmentDismissed(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context) = Intent(context, BouncersActivity2::class.java)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(getIntent(context))
        }
    }
}
