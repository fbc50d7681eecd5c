/*
 * Screen with two ways to share an invite link. One opens the system share chooser with the invite
 * text. The other copies the same text to the clipboard and shows a confirmation toast. Both
 * actions carry the same analytics entry annotation with action "invite", so the two paths log the
 * same action name.
 */
package com.obbevio.invites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.aspectj.entry.AnalyticsEntryAction;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.util.FragmentState;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ToastUtils;
import com.obbevio.util.analytics.LoggerType;

public class InviteFriendMainFragment extends TaggedAuthFragment {

    public static Bundle createState() {
        // The fragment needs no arguments, so only its class is recorded in the state bundle.
        return FragmentState.buildFragmentArgs(InviteFriendMainFragment.class, null);
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected dependencies are in place when the
        // base fragment's creation code runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_invite_friend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click handlers are bound only after the view exists, and each calls one of the
        // annotated methods below.
        view.findViewById(R.id.invite_friends).setOnClickListener(click -> inviteFriends());
        view.findViewById(R.id.copy_invite_link).setOnClickListener(click -> copyText());
    }

    @Override public int getTitleResId() {
        return R.string.invite_friends;
    }

    @AnalyticsEntryAction.Entry(action = "invite", logger = LoggerType.APPS_FLYER)
    public final void inviteFriends() {
        // ACTION_SEND with a text/plain type lets the chooser list every app that accepts shared
        // plain text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_copy, "https://invite.example/and-inv-1"));
        intent.setType("text/plain");

        startActivity(Intent.createChooser(intent, getString(R.string.invite_with)));
    }

    @AnalyticsEntryAction.Entry(action = "invite", logger = LoggerType.APPS_FLYER)
    public final void copyText() {
        // The text is built from the same resource and link as the shared message, so both actions
        // hand out the same invite text.
        String text = getString(R.string.invite_copy, "https://invite.example/and-inv-1");
        TaggedUtility.copyToClipboard(getActivity(), text, "");

        // The toast is the only sign that the copy happened, since the clipboard change itself is
        // not visible.
        ToastUtils.showToastFromResource(getActivity(), R.string.invite_link_copied);
    }
}
