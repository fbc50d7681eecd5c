/*
 * Shows a paged introduction in a centred, dimmed dialog without a title. The view pager is fed by
 * PetsNueAdapter and mirrored by a circle indicator, and a single button steps through the pages.
 * The button advances with animation, or dismisses the dialog on the last page. The indicator's
 * page listener relabels and recolours the button when the last page is reached. The window size
 * comes from dimension resources and is set in onResume, after the dialog window exists.
 */
package com.obbevio.pets.nue;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.obbevio.R;
import com.viewpagerindicator.CirclePageIndicator;

public class PetsNueDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.MeetmePhotoQualityDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The no-title feature has to be requested before any content view is set, because
        // requesting it later throws an AndroidRuntimeException.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A dim amount of 0.75 darkens the background to three quarters; it only takes effect
        // because FLAG_DIM_BEHIND is set.
        window.setDimAmount(0.75f);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pets_nue, container, false);
        final ViewPager viewPager = root.findViewById(R.id.view_pager);
        CirclePageIndicator pagerIndicator = root.findViewById(R.id.pager_indicator);
        viewPager.setAdapter(new PetsNueAdapter(getActivity()));
        pagerIndicator.setViewPager(viewPager);

        final Button nextBtn = root.findViewById(R.id.next);
        // The button's original colours are captured once, so earlier pages can restore them after
        // the last page has applied the accent colour.
        final ColorStateList nextBtnColors = nextBtn.getTextColors();
        nextBtn.setOnClickListener(v -> {
            int currentItem = viewPager.getCurrentItem();
            // With four pages, index 3 is the last: a tap there dismisses the dialog, while a tap
            // on index 1 moves to index 2.
            if (currentItem == viewPager.getAdapter().getCount() - 1) {
                dismiss();
            } else {
                viewPager.setCurrentItem(currentItem + 1, true);
            }
        });

        pagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // On the last page the button is relabelled and recoloured to start playing.
                // Earlier pages get the next label and the original colour back.
                if (position == viewPager.getAdapter().getCount() - 1) {
                    nextBtn.setText(R.string.play_pets_nue);
                    nextBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.accent_default));
                } else {
                    nextBtn.setText(R.string.next);
                    nextBtn.setTextColor(nextBtnColors);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        return root;
    }


    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        // The dimension resources are float pixel values, truncated to int for setLayout.
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.pets_nue_page_width),
                (int) getContext().getResources().getDimension(R.dimen.pets_nue_total_height));
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }
}
