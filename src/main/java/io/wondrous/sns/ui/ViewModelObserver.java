package io.wondrous.sns.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.meetme.util.android.ViewVisibilityUtils;

import io.wondrous.sns.NetworkState;
import io.wondrous.sns.bonus.ContentState;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.ui.adapters.LastWeeksTopFansAdapter;

import java.util.List;

/**
 * One LiveData observer class for FansFragment, where kind chooses how the emitted value is cast
 * and applied. Kinds 0 and 1 take one-time events carrying a pair, 2 feeds the paged fan list, 3
 * shows or hides last week's top fans, and 4 toggles the loader. Any other kind maps a
 * ContentState onto the multi-state view. Each value must have the type its kind casts to.
 */
public final class ViewModelObserver implements Observer {

    public final int kind;

    public final FansFragment fragment;

    @Override
    public final void onChanged(Object content) {
        FansFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                LiveDataEvent event = (LiveDataEvent) content;
                Pair pair = (Pair) event.getContentIfNotHandled();
                // Null content is skipped. Otherwise the pair holds the user id first and the
                // broadcast second, in the reverse order of the loadFans arguments.
                if (pair != null) {
                    String userId = (String) pair.first;
                    fragment.loadFans((SnsVideo) pair.second, userId);
                }
                return;
            }
            case 1: {
                LiveDataEvent event = (LiveDataEvent) content;
                Pair pair = (Pair) event.getContentIfNotHandled();
                if (pair != null) {
                    SnsUserDetails userDetails = (SnsUserDetails) pair.first;
                    SnsVideo broadcast = (SnsVideo) pair.second;
                    // Fans are loaded only when openProfile returns false, meaning the app did not
                    // open the profile itself.
                    if (!fragment.appSpecifics.openProfile(fragment.getContext(), userDetails)) {
                        fragment.loadFans(broadcast, userDetails.getTmgUserId());
                    }
                }
                return;
            }
            case 2:
                fragment.fansAdapter.submitList((PagedList) content);
                return;
            case 3: {
                List list = (List) content;
                // Exactly three entries show the section. Any other size, including zero, hides it
                // but keeps the adapter for later.
                if (list.size() == 3) {
                    LastWeeksTopFansAdapter adapter = fragment.lastWeeksTopFansAdapter;
                    if (adapter == null) {
                        // The adapter is created once and added at position 0 of the concat
                        // adapter, so it sits above the other adapters. After that it is only made
                        // visible again.
                        adapter = new LastWeeksTopFansAdapter(fragment.appComponent, new TopFansCallbacks(fragment, 4));
                        fragment.lastWeeksTopFansAdapter = adapter;
                        fragment.concatAdapter.addAdapter(0, adapter);
                    } else {
                        fragment.concatAdapter.setAdapterVisible(adapter, true);
                    }
                    fragment.lastWeeksTopFansAdapter.setLastWeeksTopFans(list);
                    fragment.lastWeeksTopFansAdapter.notifyDataSetChanged();
                } else {
                    LastWeeksTopFansAdapter adapter = fragment.lastWeeksTopFansAdapter;
                    if (adapter != null) {
                        fragment.concatAdapter.setAdapterVisible(adapter, false);
                    }
                }
                return;
            }
            case 4: {
                NetworkState state = (NetworkState) content;
                // The loader is visible only while the status is LOADING.
                ViewVisibilityUtils.setVisible(state.getStatus() == NetworkState.Status.LOADING, fragment.loaderView);
                return;
            }
            default: {
                ContentState state = (ContentState) content;
                // Each empty or error state also installs a new refreshing action-button listener,
                // while LOADING and CONTENT leave the current listener in place. Any other state
                // changes nothing.
                switch (state) {
                    case LOADING:
                        fragment.multiStateView.showProgress();
                        break;
                    case CONTENT:
                        fragment.multiStateView.showContent();
                        break;
                    case EMPTY_DATA:
                        fragment.multiStateView.showEmptyState();
                        fragment.multiStateView.setActionBtnOnClickListener(new ActionButtonClickListener(fragment, 0));
                        break;
                    case ERROR:
                        fragment.multiStateView.showError();
                        fragment.multiStateView.setActionBtnOnClickListener(new ActionButtonClickListener(fragment, 1));
                        break;
                    case ERROR_NO_CONNECTION:
                        fragment.multiStateView.showErrorWithCount();
                        fragment.multiStateView.setActionBtnOnClickListener(new ActionButtonClickListener(fragment, 2));
                        break;
                    default:
                        break;
                }
                return;
            }
        }
    }

    public ViewModelObserver(FansFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
