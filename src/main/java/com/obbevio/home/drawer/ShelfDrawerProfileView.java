/*
 * Builds the drawer header. The constructor injects experiments from the app component,
 * onFinishInflate finds the child views and wires their clicks, and the setters fill in the name,
 * balance and colors afterwards. Every click handler reads the listener field at click time, so
 * setListener can come before or after inflation, and a null listener makes clicks do nothing.
 */
package com.obbevio.home.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obbevio.R;
import com.obbevio.di.Dagger2;
import com.obbevio.experiments.StreamExperiments;

import java.text.NumberFormat;

import javax.inject.Inject;

/**
 * The shelf drawer's header (R.layout.item_shelf_drawer_profile): the user's photo and name, the
 * gold or credits balance, the cash-out button and the settings gear. Clicks go to the
 * ProfileViewActions set with setListener.
 */
public class ShelfDrawerProfileView extends LinearLayout {

    public interface ProfileViewActions {
        void onCreditsClicked();

        void onProfileImageClicked();

        void onGoldClicked();

        void onCashOutClicked();

        void onSettingsClicked();
    }

    @Inject public StreamExperiments streamExperiments;

    public ImageView imageView;
    public TextView nameView;
    public TextView balanceView;
    @Nullable
    public TextView cashOutButton;
    public ImageView gearView;
    @Nullable
    public ProfileViewActions listener;

    public ShelfDrawerProfileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Injection happens in the constructor, so streamExperiments is set before onFinishInflate
        // runs.
        Dagger2.fromContext(context).getAppComponent().inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = findViewById(R.id.shelf_drawer_profile_image);
        nameView = findViewById(R.id.shelf_drawer_profile_name);
        balanceView = findViewById(R.id.shelf_drawer_profile_balance);
        // The button is optional: findViewById returns null when the inflated layout has no view
        // with this id, hence the null check before wiring it.
        cashOutButton = findViewById(R.id.shelf_drawer_profile_cash_out);
        gearView = findViewById(R.id.shelf_drawer_profile_settings);

        // The photo and the name both lead to onProfileImageClicked.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onProfileImageClicked();
            }
        });
        nameView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onProfileImageClicked();
            }
        });
        // The balance shows gold until the drawer switches it to credits with
        // onCreditsBalanceClicked.
        balanceView.setOnClickListener(this::onGoldBalanceClicked);
        if (cashOutButton != null) {
            cashOutButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCashOutClicked();
                }
            });
        }
        gearView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSettingsClicked();
            }
        });
    }

    public void setListener(@Nullable ProfileViewActions listener) {
        this.listener = listener;
    }

    /**
     * Takes a View so it can serve as a click listener through a method reference, as
     * onGoldBalanceClicked does for the balance.
     */
    public void onCreditsBalanceClicked(View view) {
        if (listener != null) {
            listener.onCreditsClicked();
        }
    }

    public void onGoldBalanceClicked(View view) {
        if (listener != null) {
            listener.onGoldClicked();
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setCreditsBalance(long balance) {
        // NumberFormat.getInstance uses the default locale, so 1234567 shows as "1,234,567" in US
        // English; the three balance setters share one text view, and the last call wins.
        balanceView.setText(NumberFormat.getInstance().format(balance));
    }

    public void setGoldBalance(long balance) {
        balanceView.setText(NumberFormat.getInstance().format(balance));
    }

    public void setDiamondsBalance(Long balance) {
        balanceView.setText(NumberFormat.getInstance().format(balance));
    }

    public void setGearTintColor(@ColorRes int color) {
        // color is a resource id, and the filter replaces the gear's own colors.
        gearView.setColorFilter(ContextCompat.getColor(getContext(), color));
    }

    public void setBackground(@ColorRes int color) {
        // Takes a color resource id and resolves it to a color before applying it as the
        // background.
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }
}
