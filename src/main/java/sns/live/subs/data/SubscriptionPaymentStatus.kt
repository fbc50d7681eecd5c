package sns.live.subs.data

/** One status that PaymentsRepository.getSubscriptionStatus gives for a subscription sku. */
class SubscriptionPaymentStatus
