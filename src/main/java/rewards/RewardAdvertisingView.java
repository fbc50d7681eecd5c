package rewards;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import io.wondrous.sns.rewards.ui.RewardedView;

/**
 * A rewarded-video button showing an icon and the reward amount.
 */
public interface RewardAdvertisingView extends RewardedView {

    void setMainIcon(@DrawableRes int iconResourceId);

    void setMainIcon(@NonNull String iconUrl);

    void setRewardAmount(@NonNull String amount);
}
