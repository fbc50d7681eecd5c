// Stand-in for TheoremReach's TheoremReach (theoremreach.com.theoremreach), a survey SDK no
// registry here serves. It reaches no TheoremReach server: it keeps the key and user id, and once
// initialized with a key a placeholder survey is available (a listener set is told so on the main
// thread). The reward center puts a solid-colour view with the word "Ad" over the activity the SDK
// was last given (init, onResume); a tap on it closes it. No survey is taken, so no reward.
package theoremreach.com.theoremreach;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import placeholder.PlaceholderAd;

public class TheoremReach {
    private static TheoremReach instance = new TheoremReach(null, null, null);

    private final String apiKey;
    private final String userId;
    private WeakReference<Activity> activity;

    private TheoremReach(String apiKey, String userId, Activity activity) {
        this.apiKey = apiKey;
        this.userId = userId;
        this.activity = new WeakReference<>(activity);
    }

    public static TheoremReach initWithApiKeyAndUserIdAndActivityContext(String apiKey, String userId,
            Activity activity) {
        instance = new TheoremReach(apiKey, userId, activity);
        return instance;
    }

    public static TheoremReach getInstance() {
        return instance;
    }

    public void setTheoremReachSurveyAvailableListener(TheoremReachSurveyAvailableListener listener) {
        if (listener != null) {
            final boolean available = isSurveyAvailable();
            new Handler(Looper.getMainLooper()).post(() -> listener.theoremreachSurveyAvailable(available));
        }
    }

    public boolean isSurveyAvailable() {
        return apiKey != null && !apiKey.isEmpty();
    }

    public void showRewardCenter() {
        Activity host = activity.get();
        if (!isSurveyAvailable() || host == null) {
            return;
        }
        PlaceholderAd.showOver(host, () -> { });
    }

    public void onResume(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void onPause() {
    }
}
