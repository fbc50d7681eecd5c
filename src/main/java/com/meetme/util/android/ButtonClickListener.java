/*
 * Routes a dialog button click according to kind. Kind 0 treats target as a SimpleDialogFragment
 * and payload as its Builder.Config: the fragment handles the click first, then the listener
 * stored for that button runs. Any other kind turns the button into a number and sends it to the
 * JavaScript callback named by payload on a TJAdUnitJSBridge target.
 */
package com.meetme.util.android;

import android.content.DialogInterface;

import com.tapjoy.TJAdUnitJSBridge;

public final class ButtonClickListener implements DialogInterface.OnClickListener
{
	public final int kind;
	public final Object target;
	public final Object payload;
	
	public ButtonClickListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (kind) {
		case 0: {
			SimpleDialogFragment fragment = (SimpleDialogFragment) target;
			SimpleDialogFragment.Builder.Config config = (SimpleDialogFragment.Builder.Config) payload;
			SimpleDialogFragment.handleButtonClick(fragment, which);
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE: 
					if (config.positiveListener != null)
						config.positiveListener.onClick(dialogInterface, which);
					break;
				case DialogInterface.BUTTON_NEGATIVE: 
					if (config.negativeListener != null)
						config.negativeListener.onClick(dialogInterface, which);
					break; 
				case DialogInterface.BUTTON_NEUTRAL: 
					if (config.neutralListener != null)
						config.neutralListener.onClick(dialogInterface, which);
					break; 
			}
			break;
		}
		default: {
			// Positive maps to 2 and neutral to 1. Negative, or any other value of which, stays 0.
			int result = 0;
			
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE: 
					result = 2;
					break;
				case DialogInterface.BUTTON_NEUTRAL: 
					result = 1;
					break; 
			}
			
			// Any exception from the casts or the bridge call is caught and printed, so it never
			// leaves onClick.
			try {
				TJAdUnitJSBridge bridge = (TJAdUnitJSBridge) target;
				String callback = (String) payload;
				bridge.invokeJSCallback(callback, result);
			}
			catch (Exception e) { e.printStackTrace(); }
			break;
		}
		}
	}

}
