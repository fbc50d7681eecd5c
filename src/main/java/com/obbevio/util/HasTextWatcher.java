/*
 * Turns text edits into a yes/no signal of whether the field holds any non-blank text.
 */
package com.obbevio.util;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

public class HasTextWatcher implements TextWatcher {
	@NonNull
	public final OnHasTextChangeListener listener;

	public HasTextWatcher(@NonNull OnHasTextChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Trimming makes whitespace-only text count as empty. The listener is called on every
		// change, even when the answer is the same as before.
		boolean hasText = s != null && s.toString().trim().length() > 0;
		listener.onHasTextChange(hasText);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public interface OnHasTextChangeListener {
		void onHasTextChange(boolean hasText);
	}
}
