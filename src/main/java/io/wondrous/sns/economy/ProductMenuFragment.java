/*
 * Base dialog fragment for product menus. Its injected fields hold the economy, gifts, payments,
 * config, image and tracking services that subclasses use, and it finds a pager and its page
 * indicator once the view exists. onCreate refuses to continue when the injected economy manager
 * is the default SnsEconomyManager.instance. On every dismissal it forwards a result through
 * FragmentUtils before the dialog closes.
 */
package io.wondrous.sns.economy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.sticker.ServiceDispatcher;

import com.meetme.util.android.FragmentUtils;
import com.viewpagerindicator.CirclePageIndicator;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsAppCompatDialogFragment;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Inject;

abstract public class ProductMenuFragment extends SnsAppCompatDialogFragment {

    @Inject
    public SnsEconomyManager economyManager;
    @Inject
    public EconomyViewModel economyViewModel;
    @Inject
    public SnsHostEconomy hostEconomy;
    @Inject
    public GiftsRepository giftsRepository;
    @Inject
    public PaymentsRepository paymentsRepository;
    @Inject
    public ConfigRepository configRepository;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SnsImageLoader imageLoader;
    @Inject
    public SnsTracker tracker;
    /**
     * Both fields are looked up in onViewCreated and stay null until then; they refer only to
     * views of the current view hierarchy.
     */
    public CirclePageIndicator pageIndicator;
    public ViewPager pager;

    public ProductMenuFragment() {
        getClass().getSimpleName();
    }

    /**
     * The fragment component for this menu, as SnsDialogFragment builds it. Throws if the
     * fragment is detached.
     */
    public SnsFragmentComponentImpl fragmentComponent() {
        // Each call creates a new session helper and sets this fragment as its primary before
        // asking the helper for the component.
        ServiceDispatcher helper = SnsLiveLookup.get(requireContext()).createSessionHelper();
        helper.primary = this;
        return helper.createFragmentComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is an identity comparison, so only the exact default singleton is rejected; a null
        // economyManager passes this check.
        if (this.economyManager == SnsEconomyManager.instance) {
            throw new UnsupportedOperationException("SnsAppSpecifics.EconomyManager must be implemented.");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwards -1, the value of Activity.RESULT_OK, with no data each time the dialog is
        // dismissed, before the superclass handles the dismissal.
        FragmentUtils.forwardActivityResult(this, -1, null);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The casts assume the layout has these IDs with these view types; if an ID is missing,
        // findViewById returns null and the field stays null.
        this.pager = (ViewPager) view.findViewById(R.id.sns_product_menu_pager);
        this.pageIndicator = (CirclePageIndicator) view.findViewById(R.id.sns_product_menu_indicator);
    }
}
