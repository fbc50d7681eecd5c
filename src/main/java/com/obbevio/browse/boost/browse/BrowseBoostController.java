/*
 * Shows a boost card at the head of the browse grid and a boost countdown in the action bar, and
 * picks between them by the stored boost end time. updateStatus compares the current time with
 * that end time. While a boost runs, the card is disabled and a per-second countdown feeds the
 * action bar view. When that countdown completes, its subscriber calls updateStatus again, which
 * enables the card. Clicking the card opens the join dialog when no boosts are stored; otherwise
 * it asks the activation listener to use one.
 */
package com.obbevio.browse.boost.browse;

import android.database.Cursor;
import android.view.Gravity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.obbevio.R;
import com.obbevio.browse.ads.BrowseBoostProfileVariant;
import com.obbevio.browse.boost.countdown.ActionBarBoostView;
import com.obbevio.browse.boost.countdown.BoostCountDownController;
import com.obbevio.browse.boost.countdown.BoostCountDownModel;
import com.obbevio.browse.boost.countdown.BoostCountDownSubscriber;
import com.obbevio.browse.boost.join.dialog.BoostJoinDialogFragment;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.interfaces.ViewLifeCycle;
import com.obbevio.preferences.LongPreference;
import com.obbevio.rx.RxUtils;
import com.obbevio.util.DateUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.AnalyticsManager;

import rx.Observable;

public class BrowseBoostController implements BrowseBoostFeature, ViewLifeCycle {
        public final AppCompatActivity activity;
        public final RecyclerMergeAdapter mergeAdapter;
        public final LongPreference boostEndPreference;
        public final BoostCountDownController countDownController;
        public final AnalyticsManager analyticsManager;
        public final BrowseBoostItemAdapter boostItemAdapter;
        public final boolean joinOnStart;
        public final ActionBarBoostView actionBarBoostView;
        public final FragmentManager fragmentManager;

        /**
         * Set the first time updateStatus opens the join prompt on its own, so later status checks
         * on this instance don't reopen it.
         */
        public boolean joinPromptShown;
        /**
         * Starts at 0, so a card click before setStoredBoosts opens the join dialog rather than
         * activating.
         */
        public int storedBoosts;

        public BrowseBoostController(AppCompatActivity activity,
                RecyclerMergeAdapter mergeAdapter,
                LongPreference boostEndPreference,
                FragmentManager fragmentManager,
                AnalyticsManager analyticsManager,
                TaggedImageLoader imageLoader,
                boolean joinOnStart,
                BrowseBoostProfileVariant browseBoostProfileVariant,
                final BoostActvationListener activvationListener) {
            this.activity = activity;
            this.mergeAdapter = mergeAdapter;
            this.boostEndPreference = boostEndPreference;
            this.fragmentManager = fragmentManager;
            this.analyticsManager = analyticsManager;
            this.joinOnStart = joinOnStart;
            this.boostItemAdapter = new BrowseBoostItemAdapter(activity, imageLoader, browseBoostProfileVariant);
            // The listener reads storedBoosts when the click happens, so it follows later
            // setStoredBoosts calls without being rebuilt.
            boostItemAdapter.itemClickListener = (view, item) -> {
                analyticsManager.logTaggedClick("browse.grid.boost_item");
                if (storedBoosts == 0) {
                    showJoinBoost();
                } else {
                    activvationListener.activateBoost();
                }
            };
            // Index 0 places the boost card ahead of every adapter already in the merge adapter.
            mergeAdapter.addAdapter(0, boostItemAdapter);
            this.actionBarBoostView = new ActionBarBoostView(activity);
            // The controller passes itself as the feature, so the countdown subscriber can call
            // updateStatus back when a countdown ends.
            this.countDownController = new BoostCountDownController(this, actionBarBoostView);
        }

        @Override
        public void onCreateView() {
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Gravity.CENTER_VERTICAL | Gravity.END);
            // An Android view can have only one parent, so the reused action bar view is detached
            // from any earlier toolbar before being set again.
            ViewUtils.removeFromParent(actionBarBoostView);
            ActionBar supportActionBar = activity.getSupportActionBar();
            supportActionBar.setCustomView(actionBarBoostView, params);
            supportActionBar.setDisplayShowCustomEnabled(true);
            countDownController.onCreateView();
        }

        @Override
        public void onDestroyView() {
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setCustomView(null);
                supportActionBar.setDisplayShowCustomEnabled(false);
            }
            // Cancels any running countdown, so no ticks reach the view after it is detached.
            countDownController.onDestroyView();
        }

        @Override
        public void setStoredBoosts(int storedBoosts) {
            this.storedBoosts = storedBoosts;
            boolean hasStoredBoosts = storedBoosts > 0;
            // The adapter flag covers holders created later; a holder that already exists is
            // updated just below.
            boostItemAdapter.boostActive = hasStoredBoosts;
            BrowseBoostItemAdapter.ViewHolder viewHolder = boostItemAdapter.viewHolder;
            if (viewHolder != null) {
                viewHolder.boostActive = hasStoredBoosts;
                // Keeps the bound card's text in step with the new count without waiting for a
                // rebind.
                viewHolder.overlayText.setText(hasStoredBoosts ? R.string.bundle_pack_use_boost : R.string.browse_boost_item_improved_text);
            }
        }

        @Override
        public void setUser(Cursor user) {
            boostItemAdapter.swapCursor(user);
        }

        @Override
        public void showJoinBoost() {
            // Skips the dialog when the activity context is no longer alive.
            if (TaggedUtility.isContextAlive(activity)) {
                BoostJoinDialogFragment fragment = new BoostJoinDialogFragment();
                fragment.show(fragmentManager, null);
            }
        }

        @Override
        public void updateStatus() {
            long boostEnd = boostEndPreference.get();
            // The boost counts as expired only once now is strictly past the end time; for
            // example, with end 1000 and now 1000 the difference is 0, so the countdown still
            // runs, while at now 1001 the boost is expired.
            boolean boostExpired = DateUtils.currentTimeSeconds() - boostEnd > 0;
            // the boost item is only shown once the boost has run out
            mergeAdapter.setAdapterEnabled(boostItemAdapter, boostExpired);
            if (!boostExpired) {
                Observable<String> countDownObs = BoostCountDownModel.countDownUntil(boostEnd).compose(RxUtils.schedulersTransformer());
                // dispose of previous countdown
                RxUtils.unsubscribeQuietly(countDownController.updateSubscription);
                countDownController.updateSubscription = countDownObs.subscribe(new BoostCountDownSubscriber(countDownController));
            } else {
                // With joinOnStart set, the first expired check opens the join dialog once per
                // controller.
                if (joinOnStart && ! joinPromptShown) {
                    joinPromptShown = true;
                    showJoinBoost();
                }
                countDownController.hideCountDown();
            }
        }

        /**
         * Called from a card click when at least one boost is stored.
         */
        public interface BoostActvationListener {
            void activateBoost();
        }
    }
