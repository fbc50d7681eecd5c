package ads;

import android.view.View;

import com.tapjoy.TJWebViewActivity;

/**
 * Implement and manage webview visibility tasks
 */
public final class WebViewVisibilityTask implements Runnable
{
	// mode for different webview tasks (0: visibility, otherwise: clickability)
	public final int mode;
	// a reference to the object holding the webview activity
	public final WebViewHost target;
	// remember the state (true: visible/clickable, false: invisible/not clickable)
	public final boolean enabled;

	/**
	 * Creates a WebViewVisibilityTask
	 *
	 * @param target the object holding the webview activity
	 * @param enabled the state (true: visible/clickable, false: invisible/not clickable)
	 * @param mode specific webview task
	 */
	public WebViewVisibilityTask(WebViewHost target, boolean enabled, int mode) {
		this.mode = mode;
		this.target = target;
		this.enabled = enabled;
	}

	/**
	 * Run associated webview task
	 */
	@Override
	public final void run() {
		// Mode 0 toggles visibility; any other value, not only 1, toggles clickability. The
		// activity must be a TJWebViewActivity or the cast throws ClassCastException.
		switch (this.mode) {
			case 0:
				// Hiding uses INVISIBLE, not GONE, so the view keeps its layout space.
				if (enabled) {
					// show view
					((TJWebViewActivity)target.activity).c.setVisibility(View.VISIBLE);
				} else {
					// hide view
					((TJWebViewActivity)target.activity).c.setVisibility(View.INVISIBLE);
				}
    			break;
			default:
      			((TJWebViewActivity)target.activity).c.setClickable(enabled);
    			break;
		}
	}
}
