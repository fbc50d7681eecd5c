// Stand-in for TheoremReach's TheoremReach (theoremreach.com.theoremreach), a survey SDK no
// registry here serves. It reaches no TheoremReach server: it keeps the key and user id, no survey
// is ever available (a listener set is told so on the main thread) and no reward center opens.
package theoremreach.com.theoremreach;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TheoremReach {
    private static TheoremReach instance = new TheoremReach(null, null);

    private final String apiKey;
    private final String userId;

    private TheoremReach(String apiKey, String userId) {
        this.apiKey = apiKey;
        this.userId = userId;
    }

    public static TheoremReach initWithApiKeyAndUserIdAndActivityContext(String apiKey, String userId,
            Activity activity) {
        instance = new TheoremReach(apiKey, userId);
        return instance;
    }

    public static TheoremReach getInstance() {
        return instance;
    }

    public void setTheoremReachSurveyAvailableListener(TheoremReachSurveyAvailableListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.theoremreachSurveyAvailable(false));
        }
    }

    public boolean isSurveyAvailable() {
        return false;
    }

    public void showRewardCenter() {
    }

    public void onResume(Activity activity) {
    }

    public void onPause() {
    }
}
