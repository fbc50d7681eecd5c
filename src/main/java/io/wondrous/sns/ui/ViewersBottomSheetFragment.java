/*
 * A modal bottom sheet, 80% of the screen height, that hosts a single FansTabFragment. newInstance
 * packs its nine parameters into the arguments bundle. onViewCreated reads them back and passes
 * them to FansTabFragment.newInstance in a child fragment transaction. The keys written in
 * newInstance and read in onViewCreated must stay matched pair for pair, because a misspelled key
 * silently reads as null, 0 or false.
 */
package io.wondrous.sns.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.meetme.util.android.BundleBuilder;

import io.wondrous.sns.di.Injector;
import io.wondrous.sns.di.NoOpConsumer;
import io.wondrous.sns.fragment.ModalBottomSheetFragment;
import io.wondrous.sns.marquee.MarqueeClickListener;

import sns.core.R;

public class ViewersBottomSheetFragment extends ModalBottomSheetFragment<ViewersBottomSheetFragment> {
    public static final int DEFAULT_TAB = 0;

    public static ViewersBottomSheetFragment newInstance(
            String tmgUserId,
            String followSource,
            int initialTab,
            long allTimeGiftsSent,
            long thisWeekGiftsSent,
            String broadcastId,
            boolean isBroadcasting,
            boolean isOnEndScreen,
            boolean isBouncer
    ) {
        ViewersBottomSheetFragment viewersSheetFragment = new ViewersBottomSheetFragment();
        BundleBuilder builder = new BundleBuilder();
        Bundle args = builder.bundle;
        // The stats go in as longs and must be read with getLong; reading a key with a different
        // type returns the default value.
        args.putString("tmg_user_id", tmgUserId);
        args.putString("follow_source", followSource);
        args.putInt("initial_tab", initialTab);
        args.putLong("all_time_stat", allTimeGiftsSent);
        args.putLong("this_week_stat", thisWeekGiftsSent);
        args.putString("broadcast_id", broadcastId);
        args.putBoolean("is_broadcasting", isBroadcasting);
        args.putBoolean("isOnEndScreen", isOnEndScreen);
        args.putBoolean("isBouncer", isBouncer);
        viewersSheetFragment.setArguments(builder.build());
        return viewersSheetFragment;
    }

    @Override
    public Injector createInjector() {
        return new NoOpConsumer();
    }

    @Override
    public float getDialogHeightInPercentage() {
        // A fraction of the screen height, so .8f means 80%.
        return .8f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_broadcast_viewers_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnClickListener(new MarqueeClickListener(this, 14));

        // After recreation the child fragment manager restores the FansTabFragment by itself, so
        // it is added only on first creation; adding it again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            Bundle args = requireArguments();
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();

            int containerId = R.id.sns_fans_container;
            String fansFragmentTag = "viewers:fragments:fans";
            transaction.add(containerId, FansTabFragment.newInstance(
                    args.getString("tmg_user_id"), args.getString("follow_source"),
                    args.getInt("initial_tab"), args.getLong("all_time_stat"),
                    args.getLong("this_week_stat"), args.getString("broadcast_id"),
                    args.getBoolean("is_broadcasting"),
                    args.getBoolean("isOnEndScreen"),
                    args.getBoolean("isBouncer")), fansFragmentTag);
            // commit schedules the transaction rather than running it at once, so the child
            // fragment is not yet in the container when this method returns.
            transaction.commit();
        }
    }
}
