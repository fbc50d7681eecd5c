/*
 * Shows a send-card dialog for a coffee reward gift card and adds a bulleted list of places to
 * visit taken from configuration. newInstance passes the card as a parcelable argument, and show
 * adds the dialog to the fragment manager under TAG. Once the view exists, the view model's place
 * list is observed a single time. When a list arrives, the hidden-by-default text view is made
 * visible and filled with it.
 */
package io.wondrous.sns.nextdate.datenight.sendcard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.meetme.util.androidx.lifecycle.observeOnce
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.util.extensions.setVisible

class DateNightCoffeeRewardCardDialog : DateNightSendCardDialog() {

    companion object {

        const val TAG = "DateNightCoffeeRewardCardDialog"
        private const val EXTRA_CARD_DATA = "card_data"

        @JvmStatic
        fun newInstance(card: SnsDateNightGiftCard) = DateNightCoffeeRewardCardDialog().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_CARD_DATA, card)
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, card: SnsDateNightGiftCard) {
            val dialog = newInstance(card).apply {
                setTargetFragment(targetFragment, R.id.sns_request_date_night_send_card_dialog)
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * Created on first access from the inherited viewModelFactory, so viewModelFactory must be set
     * before this property is read.
     */
    private val viewModel: DateNightCoffeeRewardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DateNightCoffeeRewardViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            val placesToVisitView = findViewById<TextView>(R.id.sns_dn_send_card_places_to_visit)
            val bullet = getString(R.string.sns_date_night_coffee_reward_gift_card_list_bullet)
            viewModel.coffeeRewardPlaces.observeOnce(viewLifecycleOwner) {
                placesToVisitView.setVisible(true)
                // The prefix puts a bullet before the first place, and the separator starts every
                // later line with one: places [A, B] with bullet b give "bA", a newline, then
                // "bB".
                placesToVisitView.text = it.joinToString(separator = "\n$bullet", prefix = bullet)
            }
        }
    }
}
