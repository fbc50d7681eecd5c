package sns.vip.upsell

import javax.inject.Inject

/**
 * Use case of the VIP upsell dialog shown over a broadcast, handed to the broadcast view model.
 */
class VipUpsellDialogUseCase @Inject constructor()
