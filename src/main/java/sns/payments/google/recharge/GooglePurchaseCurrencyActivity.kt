/*
 * Screen that hosts the Google payments fragment under a toolbar and passes it the recharge menu
 * source taken from the launching intent. Injection, theming and the fragment factory are set up
 * before super.onCreate. It then listens for the fragment's purchase result and closes unless the
 * failure is recoverable.
 */
package sns.payments.google.recharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentFactory
import com.meetme.util.androidx.fragment.findOrAdd
import io.wondrous.sns.economy.IRechargeMenuSource
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject

class GooglePurchaseCurrencyActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key for the menu source; onCreate reads it back with getSerializable.
         */
        private const val EXTRA_MENU_SOURCE = "fragment:purchase_currency:extra_menu_source"

        @JvmStatic
        fun start(context: Context) {
            // Callers without a source get UNKNOWN rather than no extra.
            start(context, RechargeMenuSource.UNKNOWN)
        }

        @JvmStatic
        fun start(context: Context, source: IRechargeMenuSource?) {
            // A null source is stored as a null extra and reaches the fragment as null.
            context.startActivity(Intent(context, GooglePurchaseCurrencyActivity::class.java).apply {
                putExtra(
                    EXTRA_MENU_SOURCE,
                    source
                )
            })
        }
    }

    @Inject
    internal lateinit var fragmentFactory: FragmentFactory

    @Inject
    internal lateinit var snsTheme: SnsTheme

    public override fun onCreate(savedInstanceState: Bundle?) {
        // These steps must precede super.onCreate, which can restore fragments from saved state.
        // The fragment manager needs the factory to recreate them, and the theme must be applied
        // before any view is inflated.
        requireComponent(this)
            .activityFactory()
            .create(this)
            .inject(this)
        snsTheme.apply(this)
        this.supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_purchase_currency_activity)

        findViewById<Toolbar>(R.id.sns_toolbar)
            .requireActionBar()
            .setDisplayHomeAsUpEnabled(true)

        // The lambda builds the fragment from the intent's source. A missing extras bundle or
        // extra yields a null source.
        findOrAdd(R.id.sns_currency_purchase_container) {
            GooglePaymentsFragment.newInstance(intent.extras?.getSerializable(EXTRA_MENU_SOURCE) as IRechargeMenuSource?)
        }

        // The key must match the one the fragment uses when it sets its result, or no result is
        // ever delivered here.
        supportFragmentManager.setFragmentResultListener("fragment:purchase_currency:result_key", this) { _, data ->
            onPurchaseResult(GooglePaymentsFragment.getResult(data))
        }
    }

    private fun onPurchaseResult(result: GooglePaymentsFragment.PurchaseResult) {
        // Finishes on success or any non-recoverable failure. A recoverable Failure keeps the
        // screen open.
        if (result !is GooglePaymentsFragment.PurchaseResult.Failure || !result.isRecoverable) {
            finish()
        }
    }

    /**
     * If the activity already has an action bar, the toolbar is hidden and the existing bar is
     * returned. Otherwise the toolbar is shown and installed as the support action bar.
     */
    private fun Toolbar.requireActionBar(): ActionBar {
        visibility = if (supportActionBar != null) {
            // If an action already exists for this activity, let it manage the Toolbar
            View.GONE
        } else {
            View.VISIBLE
        }

        return supportActionBar ?: let {
            this@GooglePurchaseCurrencyActivity.setSupportActionBar(this)
            // This return leaves requireActionBar directly. setSupportActionBar has just set the
            // bar, so the non-null assertion holds.
            return supportActionBar!!
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow simply finishes the activity instead of navigating to a parent screen.
        return if (item.itemId == android.R.id.home) {
            this.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
