package com.obbevio.util;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.obbevio.fragment.TaggedFragment;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

public class RunUtils {

	/**
	 * Weak references let tokens be garbage collected. Cleared entries are removed during the next
	 * runOnce scan.
	 */
	public static HashSet<WeakReference<Object>> runOnceTokens = new HashSet<>();
	
	/**
	 * Run the given Runnable when the given fragment is ready.  If the fragment isn't ready at the moment
	 * this method is called, readiness is checked again after a short delay, until the fragment is
	 * removed or detached.
	 * @param fragment The fragment which must be added and have a view for the runnable to be posted.
	 * @param runnable The Runnable to run when the fragment is ready.
	 */
	public static void runWhenFragmentReady(@NonNull final TaggedFragment fragment, @NonNull final Runnable runnable) {
		if (fragment.isRemoving() || fragment.isDetached()) {
			return;
		}
		final Handler handler = fragment.handler();
		if (fragment.getView() != null && fragment.isAdded() && !fragment.isRemoving()) {
			handler.post(runnable);
		} else {
			// Checks again every 200 ms with no limit, as long as the fragment is neither removing
			// nor detached.
			handler.postDelayed(() -> runWhenFragmentReady(fragment, runnable), 200);
		}
	}

	/**
	 * Run the given Runnable only once per token.
	 * @param token Token which will be used to prevent the Runnable from being run again.
	 * @param runnable The Runnable which will only be run once.
	 * @return true if the Runnable was run.  False otherwise.
	 */
	public static boolean runOnce(@NonNull Object token, @NonNull Runnable runnable) {
		Iterator<WeakReference<Object>> iter = runOnceTokens.iterator();
		while (iter.hasNext()) {
			WeakReference<Object> ref = iter.next();
			Object refValue = ref.get();
			if (refValue == null) {
				iter.remove();
			} else if (refValue == token) {
				return false;
			}
		}
		runOnceTokens.add(new WeakReference<>(token));
		runnable.run();
		return true;
	}
}
