package com.selvetor.openid

/**
 * Hears how an OpenID sign-in in [AuthWebViewDialogFragment] ended; the dialog's parent fragment
 * or activity implements it.
 */
interface OpenIdAuthCallback {

    /** The sign-in ended without a result: the user closed the dialog ([UserCanceledException]). */
    fun onAuthCanceled(error: Exception)
}
