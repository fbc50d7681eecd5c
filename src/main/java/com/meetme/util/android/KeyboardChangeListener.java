package com.meetme.util.android;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import com.meetme.util.android.helper.KeyboardHelper;

/**
 * Reports keyboard open/close transitions for a view's window to one listener. The static registry
 * holds at most one instance per listener.
 */
public final class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final View contentView;
	public final View rootView;
	public final OnKeyboardChangedListener listener;
	/**
	 * Static, so each registered listener and its views stay reachable until
	 * removeOnKeyboardChangedListener is called.
	 */
	public static final ArrayMap observers = new ArrayMap();
	public Boolean keyboardOpen;

	/**
	 * Adds an {@link OnKeyboardChangedListener} to a device's current content view, such as an {@link android.app.Activity} or a {@link android.app.Fragment}.
	 *
	 * @param listener The {@link OnKeyboardChangedListener} to add.
	 * @param contentView The current content {@link View} of the {@link android.app.Activity} or {@link android.app.Fragment}
	 *
	 * @throws IllegalStateException if the listener is already being managed.
	 *
	 * @see {@link android.app.Activity#findViewById(int)}, {@link android.app.Fragment#getView()}, {@link View#getRootView()}
	 */
	public static void addOnKeyboardChangedListener(OnKeyboardChangedListener listener, View contentView, Boolean initKeyboardOpened) {
		if (listener == null) throw new NullPointerException("OnKeyboardChangedListener cannot be null");
		if (contentView == null) throw new NullPointerException("content View cannot be null");
		
		// A listener can observe only one view at a time.
		if (observers.containsKey(listener)) {
			throw new IllegalStateException(
					"Listener is already observing a View, call KeyboardChangeListener.removeOnKeyboardChangeListener first"
			);
		}
		
		observers.put(
			listener,
			new KeyboardChangeListener(listener, contentView, initKeyboardOpened)
		);
		
	}

	public KeyboardChangeListener(OnKeyboardChangedListener listener, View contentView, Boolean initKeyboardOpened) {
		super();
		this.listener = listener;
		this.contentView = contentView;
		this.rootView = contentView.getRootView();
		if (rootView == null) throw new NullPointerException("root View cannot be null");
		// May be null, meaning unknown; the first definite reading is then always delivered.
		this.keyboardOpen = initKeyboardOpened;
		// Registered on contentView's tree, while the state is read from rootView.
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}
	
	@Override 
	public final void onGlobalLayout() {
		final Boolean prior = keyboardOpen;
		final Boolean current = KeyboardHelper.isKeyboardOpen(rootView);
		// A null reading is treated as undetermined and ignored, keeping the previous state. Only
		// changes are delivered.
		if (current == null || current == prior) return;
		this.keyboardOpen = current;
		this.listener.onKeyboardChanged(current);
	}

	/**
	 * Removes and {@link OnKeyboardChangedListener} from it's environment.  No
	 * keyboard changes will be delivered from this.
	 * @param listener The listener to remove.
	 */
	public static final void removeOnKeyboardChangedListener(OnKeyboardChangedListener listener) {
		if (listener == null) return;
		KeyboardChangeListener ref = (KeyboardChangeListener) observers.remove(listener);
		if (ref == null) return;
		final ViewTreeObserver observer = ref.contentView.getViewTreeObserver();
		// A dead observer cannot be modified, so removal is skipped. The registry entry is already
		// gone either way.
		if (observer != null && observer.isAlive()) {
			observer.removeOnGlobalLayoutListener(ref);
		}
	}
	
}
