package sns.live.subs.subscribers;

import android.os.Bundle;

import androidx.fragment.app.k1_2;

public final class SubscribersResultListener implements k1_2 {
    public final StreamerSubSubscribersFragment fragment;

    public SubscribersResultListener(StreamerSubSubscribersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void g(Bundle bundle, String key) {
        StreamerSubSubscribersFragment.handleFragmentResult(this.fragment, key, bundle);
    }
}
