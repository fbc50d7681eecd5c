package viewstate;

import android.view.View;

import com.obbevio.view.loading.UiSpec;

/**
 * How one of the boost purchase views is shown or hidden when the purchase state changes.
 */
public interface BoostBuyOption extends UiSpec<View> {
}
