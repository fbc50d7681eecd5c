/*
 * Turns the live configuration stream into two streams for the cash reward screen, one for the
 * native URL and one for an error cause. Each config emission is mapped to a success or error
 * Resource. One shared stream feeds both outputs, which split it by subtype, so each emission
 * reaches exactly one of them.
 */
package sns.cashreward

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveConfig

import javax.inject.Inject

private typealias ErrorMapper = (CashRewardViewModel.Resource.Error) -> CashRewardViewModel.ErrorCause
private typealias UrlMapper = (CashRewardViewModel.Resource.Success) -> String
private typealias UrlResourceMapper = (LiveConfig) -> CashRewardViewModel.Resource

class CashRewardViewModel @Inject constructor(
    config: ConfigRepository
) : ViewModel() {

    internal val url: Observable<String>
    internal val error: Observable<ErrorCause>
    private val urlResource: Observable<out Resource>

    init {

        // A failing config stream is replaced by one UNKNOWN error and then completes. Sharing
        // lets the url and error subscribers reuse one upstream subscription while either is
        // active.
        urlResource = config.liveConfig
            .map(urlResourceMapper)
            .onErrorReturnItem(Resource.Error(ErrorCause.UNKNOWN))
            .share()
            .subscribeOn(Schedulers.io())

        url = urlResource
            .ofType(Resource.Success::class.java)
            .map(urlMapper)

        error = urlResource
            .ofType(Resource.Error::class.java)
            .map(errorMapper)
    }

    enum class ErrorCause {
        UNKNOWN
    }

    sealed class Resource {
        data class Error(val cause: ErrorCause): Resource()
        data class Success(val url: String): Resource()
    }

    private companion object {
        /**
         * Returns Success only when the flag is exactly true and a URL is set, so a null flag
         * counts as off. For example, a true flag with a null URL gives Error(UNKNOWN).
         */
        val urlResourceMapper: UrlResourceMapper = mapper@ {
            if (it.isSnsCashrewardsNativeEnabled == true) {
                val url = it.snsCashrewardsNativeUrl

                if (url != null) {
                    Resource.Success(url)
                } else {
                    Resource.Error(ErrorCause.UNKNOWN)
                }
            } else Resource.Error(ErrorCause.UNKNOWN)
        }

        val urlMapper: UrlMapper = mapper@ {
            it.url
        }

        val errorMapper: ErrorMapper = mapper@ {
            it.cause
        }
    }
}
