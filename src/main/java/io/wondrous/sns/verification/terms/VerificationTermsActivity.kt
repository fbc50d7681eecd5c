package io.wondrous.sns.verification.terms

import androidx.appcompat.app.AppCompatActivity
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject

/**
 * Hosts the verification terms; its component gives it the verification theme.
 */
class VerificationTermsActivity : AppCompatActivity() {

    @Inject
    lateinit var snsTheme: SnsTheme
}
