/*
 * Hosts ProfileEditMyDetailsFragment on a screen with an up-enabled action bar whose title comes
 * from the launch arguments. onCreate installs a fragment factory from a freshly built activity
 * component before the fragment manager restores anything. It then reads ProfileEditMyDetailsArgs
 * from the intent, sets up the toolbar, and adds the fragment only on first creation. start builds
 * the intent that carries those arguments.
 */
package io.wondrous.sns.livetools.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentFactory
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.putParcelableDataExtra
import injection.ActivityComponentBuilder
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsFragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import sns.core.R

class ProfileEditMyDetailsActivity : SnsActivity() {
    @Inject
    lateinit var fragmentFactory: FragmentFactory
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the activity component and takes the fragment factory from it
        val component = SnsLiveLookup.component(this) as SnsDiComponent
        val builder = ActivityComponentBuilder(component.appComponent, null)
        builder.activity = this
        fragmentFactory = (builder.build().appComponent as SnsDiComponent).fragmentFactory()
        // Must run before super.onCreate, which can recreate saved fragments; setting the factory
        // afterwards would leave those fragments built without it.
        supportFragmentManager.setFragmentFactory(fragmentFactory)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_profile_edit_my_details)
        val args: ProfileEditMyDetailsArgs = getParcelableDataExtra(intent)
        val toolbar: Toolbar = findViewById(R.id.sns_toolbar)
        // When the theme already supplies an action bar, that bar is kept and the layout's toolbar
        // is hidden, so two bars never show.
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }
        supportActionBar?.also {
            it.title = getString(args.toolbarTitle)
            it.setDisplayHomeAsUpEnabled(true)
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            ProfileEditMyDetailsFragment.Companion.add(transaction, R.id.fragment_container)
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow just closes this screen rather than navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, args: ProfileEditMyDetailsArgs = ProfileEditMyDetailsArgs()) {
            val intent = Intent(context, ProfileEditMyDetailsActivity::class.java)
            intent.putParcelableDataExtra(args)
            context.startActivity(intent)
        }
    }
}
