/*
 * FragmentResultListener that forwards each result key and Bundle, together with the fragment
 * captured at construction, to StreamerSubSubscribersFragment.handleFragmentResult.
 */
package sns.live.subs.subscribers;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class SubscribersResultListener implements FragmentResultListener {
    public final StreamerSubSubscribersFragment fragment;

    public SubscribersResultListener(StreamerSubSubscribersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        StreamerSubSubscribersFragment.handleFragmentResult(this.fragment, key, bundle);
    }
}
