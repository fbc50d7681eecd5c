package sns.payments.tracking

/**
 * Gives the id of the running purchase session, or null when no session is running.
 */
interface SessionIdCallback {

    fun getSessionId(): String?
}
