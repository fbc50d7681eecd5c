package io.wondrous.sns.verification.terms

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.model.VerificationFlowType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel

/**
 * The terms and consents screen of a verification flow: loads the terms page from the
 * verification config, enables the button once both boxes are checked and sends the consent.
 */
class VerificationTermsViewModel(
    private val repository: VerificationRepository,
    private val flowType: VerificationFlowType
) : RxViewModel() {

    private val config = repository.config
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val configError = PublishSubject.create<Throwable>()

    // A failed config load reaches errorLoadTerms; the streams built on the config then stay empty.
    private val loadedConfig = config.onErrorResumeNext { error: Throwable ->
        configError.onNext(error)
        Observable.empty()
    }

    val termsUrl: LiveData<String> = loadedConfig.map { it.termsUrl }.toLiveDataStream()

    val errorLoadTerms: LiveData<Throwable> = configError.toLiveDataStream()

    val sendConsentViaEmail: Observable<Boolean> = loadedConfig.map { it.sendConsentViaEmail }

    private val termsChecked = BehaviorSubject.createDefault(false)
    private val consentsChecked = BehaviorSubject.createDefault(false)

    /**
     * Enabled only while both the terms and the consents are checked.
     */
    val button: LiveData<Boolean> = Observable.combineLatest(termsChecked, consentsChecked) { terms, consents ->
        terms && consents
    }.distinctUntilChanged().toLiveDataStream()

    private val emailSentSubject = PublishSubject.create<Boolean>()
    val emailSentResult: LiveData<Boolean> = emailSentSubject.toLiveDataStream()

    private val emailSentErrorSubject = PublishSubject.create<Throwable>()
    val emailSentError: LiveData<Throwable> = emailSentErrorSubject.toLiveDataStream()

    private val consentSentSubject = PublishSubject.create<Unit>()
    val consentSent: Observable<Unit> = consentSentSubject.hide()

    private val consentSentErrorSubject = PublishSubject.create<Throwable>()
    val consentSentError: Observable<Throwable> = consentSentErrorSubject.hide()

    fun toggleTerms(checked: Boolean) {
        termsChecked.onNext(checked)
    }

    fun toggleConsents(checked: Boolean) {
        consentsChecked.onNext(checked)
    }

    /**
     * Sends the biometrics confirmation e-mail; a null address lets the server use the one it
     * has, and fails with EmailNotFoundException when it has none.
     */
    fun handleTermsEmail(email: String?) {
        addDisposable(repository.sendBiometricsConfirmationEmail(email, flowType)
            .subscribeOn(Schedulers.io())
            .subscribe({ emailSentSubject.onNext(it) }, { emailSentErrorSubject.onNext(it) }))
    }

    fun sendVerificationConsent() {
        addDisposable(repository.sendConsent(flowType.name)
            .subscribeOn(Schedulers.io())
            .subscribe({ consentSentSubject.onNext(Unit) }, { consentSentErrorSubject.onNext(it) }))
    }
}
