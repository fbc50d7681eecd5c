package app.common.util.errors;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.api.v1.model.error.TaggedError;
import com.obbevio.live.stream.common.ErrorMessage;

import java.io.IOException;

/**
 * Turns a failure into the message shown to the user: the server's own message for an API error,
 * the network message for an I/O failure, else the generic error.
 */
public final class ErrorMapper {

    private ErrorMapper() {
    }

    @NonNull
    public static ErrorMessage toErrorMessage(@NonNull Throwable error) {
        if (error instanceof TaggedError && !TextUtils.isEmpty(error.getMessage())) {
            return new ErrorMessage(error.getMessage(), 0);
        }
        if (error instanceof IOException) {
            return ErrorMessage.ofResource(R.string.error_network_message);
        }
        return ErrorMessage.ofResource(R.string.error_generic);
    }
}
