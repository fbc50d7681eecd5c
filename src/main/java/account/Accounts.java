package account;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obbevio.authentication.AuthStorage;

/**
 * The app's signed-in account, as the stored session holds it.
 */
public final class Accounts {
    private final AuthStorage storage;

    private Accounts(AuthStorage storage) {
        this.storage = storage;
    }

    public static Accounts from(Context context) {
        return new Accounts(new AuthStorage(context.getApplicationContext()));
    }

    /**
     * The signed-in user's id, or null when no one is signed in.
     */
    @Nullable
    public String getActiveAccount() {
        String userId = storage.getUserId();
        return userId == null || userId.isEmpty() ? null : userId;
    }
}
