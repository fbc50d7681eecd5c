package com.obbevio.sns.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The profile module that holds an MREC ad, created with its position in the module list. Every
 * shown module steps aside while the keyboard is up.
 */
public class ProfileMrecAdModuleFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    private static final Set<ProfileMrecAdModuleFragment> shown =
            Collections.newSetFromMap(new WeakHashMap<>());

    public static ProfileMrecAdModuleFragment create(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        ProfileMrecAdModuleFragment fragment = new ProfileMrecAdModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the shown modules while the keyboard is visible and shows them again when it closes.
     */
    public static void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        for (ProfileMrecAdModuleFragment fragment : shown) {
            View view = fragment.getView();
            if (view != null) {
                view.setVisibility(keyboardVisible ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shown.add(this);
    }

    @Override
    public void onDestroyView() {
        shown.remove(this);
        super.onDestroyView();
    }
}
