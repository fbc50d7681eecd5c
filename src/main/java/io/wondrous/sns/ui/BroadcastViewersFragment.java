/*
 * Shows a bottom sheet that hosts a fans tab as a child fragment. newInstance packs its parameters
 * into the argument bundle under string keys, and onViewCreated reads the same keys back and
 * passes them to FansTabFragment.newInstance. That child is added into sns_fans_container. The key
 * spellings in both methods must match exactly, or the child receives default values such as null,
 * 0 or false. Tapping the root view dismisses the sheet.
 */
package io.wondrous.sns.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meetme.util.Objects;
import com.meetme.util.android.Bundles;

import io.wondrous.sns.core.R;
import io.wondrous.sns.di.NoopSnsInjector;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.ModalBottomSheetFragment;

public class BroadcastViewersFragment
        extends ModalBottomSheetFragment<BroadcastViewersFragment> {

    public static BroadcastViewersFragment newInstance(String streamHeaderName,
                                                       @NonNull String tmgUserId,
                                                       @Nullable String followSource,
                                                       int initialTab,
                                                       long allTimeStat,
                                                       long thisWeekStat,
                                                       @Nullable String broadcastId,
                                                       boolean isBroadcasting,
                                                       boolean isOnEndScreen,
                                                       boolean isBouncer) {
        final BroadcastViewersFragment fragment = new BroadcastViewersFragment();

        final Bundles.Builder builder = new Bundles.Builder();
        builder.bundle.putString("first_name", streamHeaderName);
        builder.bundle.putString("tmg_user_id", tmgUserId);
        builder.bundle.putString("follow_source", followSource);
        builder.bundle.putInt("initial_tab", initialTab);
        builder.bundle.putLong("all_time_stat", allTimeStat);
        builder.bundle.putLong("this_week_stat", thisWeekStat);
        builder.bundle.putString("broadcast_id", broadcastId);
        builder.bundle.putBoolean("is_broadcasting", isBroadcasting);
        // These two keys are camel case, unlike the others, and onViewCreated must read them with
        // that exact spelling.
        builder.bundle.putBoolean("isOnEndScreen", isOnEndScreen);
        builder.bundle.putBoolean("isBouncer", isBouncer);

        // Android keeps the arguments bundle across fragment recreation, so onViewCreated can rely
        // on it.
        fragment.setArguments(builder.build());
        return fragment;
    }

    @NonNull
    @Override
    public SnsInjector<BroadcastViewersFragment> createInjector() {
        return new NoopSnsInjector<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.sns_broadcast_viewers_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only taps that no child view consumes reach the root, so they dismiss the sheet.
        view.setOnClickListener((Void) -> dismiss());

        // This runs only on first creation. After a restore the child fragment manager recreates
        // the fans tab itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle args = requireArguments();

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String firstName = args.getString("first_name");
            String tmgUserId = args.getString("tmg_user_id");
            // Enforces the NonNull contract of newInstance before the child is built.
            Objects.requireNonNull(tmgUserId);
            // The tag lets the child be found later through findFragmentByTag.
            transaction.add(R.id.sns_fans_container, FansTabFragment.newInstance(
                    tmgUserId,
                    args.getString("follow_source"),
                    args.getInt("initial_tab"),
                    args.getLong("all_time_stat"),
                    args.getLong("this_week_stat"),
                    args.getString("broadcast_id"),
                    args.getBoolean("is_broadcasting"),
                    args.getBoolean("isOnEndScreen"),
                    args.getBoolean("isBouncer")), "viewers:fragments:fans");
            transaction.commit();
        }
    }

    @Override
    public float getDialogHeightInPercentage() {
        // This is a fraction of 1, so 0.80f means 80 percent.
        return 0.80f;
    }
}
