package sns.payments.offers.sirm

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The view model of a SIRM payment offer's content, one per fragment (SirmContentModule scopes it
 * to the fragment that shows the offer). Its callers read no state from it yet.
 */
class SirmContentViewModel @Inject constructor() : ViewModel()
