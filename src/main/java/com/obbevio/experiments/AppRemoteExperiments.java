/*
 * Turns remote experiment variants, looked up through an ExperimentsManager, into typed answers
 * for the app. Static definitions fix each experiment's name, scope, default and variant set, and
 * each accessor asks the manager for the current variant. homeConfig joins the bottom-menu,
 * landing-page and pets-migration variants into a HomeConfig through createHomeConfig and
 * createBottomMenuConfig. The last inputs are kept in fields so an unchanged set returns the
 * cached config. Those fields are written by homeConfig and, for the landing type, also by
 * createHomeConfig.
 */
package com.obbevio.experiments;

import androidx.annotation.NonNull;

import com.obbevio.experiments.experiment.HomeBottomMenuExperiment;
import com.obbevio.experiments.experiment.StringExperiment;
import com.obbevio.experiments.model.GiftsInChatConfig;
import com.obbevio.experiments.variant.HomeBottomMenuVariant;
import com.obbevio.experiments.variant.OnOffVariant;
import com.obbevio.experiments.variant.PetsMigrationVariant;
import com.obbevio.experiments.variant.StringVariant;
import com.obbevio.home.HomeConfig;
import com.obbevio.home.navigation.HomeBottomNavigationConfig;
import com.obbevio.home.navigation.HomeSelectableItems;
import com.obbevio.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads each switch through the ExperimentsManager on every call. Only the home config is cached,
 * and it is rebuilt when the bottom-menu, landing or pets variant changes.
 */
public class AppRemoteExperiments implements AppExperiments {

    /**
     * Its default is also the first fallback when the served landing type is not selectable in the
     * built home config.
     */
    private static final Experiment<HomeItem.HomeItemType> HOME_SHELF_LANDING = Experiment.createUserExperiment("prime_android_home_shelf_landing_page", HomeItem.HomeItemType.DEFAULT, HomeItem.VARIANTS);
    private static final OnOffExperiment HOME_NAVIGATION_ITEMS_EXCLUSIVE = OnOffExperiment.createUserExperiment("prime_android_menu_redundancy", OnOffVariant.OFF);
    private static final OnOffExperiment CHAT_GIFTS = OnOffExperiment.createUserExperiment("android_prime_chat_gifts", OnOffVariant.OFF);
    private static final OnOffExperiment CREDITS = OnOffExperiment.createUserExperiment("prime_android_credits", OnOffVariant.OFF);
    private static final OnOffExperiment SEARCH_FILTER_DEFAULT_NEAR_ME = OnOffExperiment.createUserExperiment("android_prime_near_me_default", OnOffVariant.OFF);
    private static final HomeBottomMenuExperiment HOME_BOTTOM_MENU = new HomeBottomMenuExperiment("prime_android_home_bottom_menu");
    /**
     * The only device-scoped switch here, and one of three that default to ON.
     */
    private static final OnOffExperiment USE_LEGACY_HOST_ECONOMY = OnOffExperiment.createDeviceExperiment("android_prime_use_legacy_host_economy", OnOffVariant.ON);
    private static final OnOffExperiment SNS_MODULAR_PROFILE_ENABLED = OnOffExperiment.createUserExperiment("sns_modular_profile_enabled", OnOffVariant.OFF);
    private static final OnOffExperiment SNS_MODULAR_PROFILE_GIVE_LUV_ENABLED = OnOffExperiment.createUserExperiment("prime_android_modular_profile_luv_overflow", OnOffVariant.ON);
    private static final OnOffExperiment SNS_MODULAR_PROFILE_TOP_FRIEND_ENABLED = OnOffExperiment.createUserExperiment("prime_android_modular_profile_top_friend_overflow", OnOffVariant.ON);
    private static final Experiment<PetsMigrationVariant> PETS_MIGRATION_EXPERIMENT = Experiment.createUserExperiment("prime_android_pets_migration", PetsMigrationVariant.DEFAULT, PetsMigrationVariant.values());
    private static final StringExperiment PETS_MIGRATION_SSO_URL = StringExperiment.createUserExperiment("prime_android_pets_migration_sso_url_hi5", "");

    private final ExperimentsManager mExperimentsManager;

    /**
     * Inputs of the last built home config; homeConfig compares fresh variants against these
     * fields to decide whether to rebuild.
     */
    private HomeBottomMenuVariant mHomeBottomMenuVariant;
    /**
     * createHomeConfig may replace this with a fallback, and then it no longer equals the served
     * landing, so each later homeConfig call rebuilds.
     */
    private HomeItem.HomeItemType mHomeShelfLanding;
    private HomeConfig mHomeConfig;
    private PetsMigrationVariant mPetsMigration;

    public AppRemoteExperiments(ExperimentsManager experimentsManager) {
        mExperimentsManager = experimentsManager;
    }

    /**
     * Starts from the variant's item list and removes the pets item from that list in place when
     * pets are hidden.
     */
    private HomeBottomNavigationConfig createBottomMenuConfig(HomeBottomMenuVariant senderVariant, boolean petsHiddenInHomeMenu) {
        List<HomeItem.HomeItemType> items = senderVariant.getItems();

        if (petsHiddenInHomeMenu) {
            items.remove(HomeItem.HomeItemType.ITEM_PETS);
        }

        // The menu needs at least three items: four items with pets removed leaves three and is
        // enabled, while three with pets removed leaves two and is disabled.
        boolean enabled = items.size() > 2;
        return new HomeBottomNavigationConfig(enabled, items);
    }

    /**
     * Reads the cached fields instead of taking parameters, so homeConfig must store the new
     * variants before calling this.
     */
    private HomeConfig createHomeConfig() {
        // The cache in homeConfig is keyed on the menu, landing and pets variants. A change to the
        // pets variant alone rebuilds the config.
        boolean hidePets = mPetsMigration == PetsMigrationVariant.HIDE;
        HomeBottomNavigationConfig bottomNavigationConfig = createBottomMenuConfig(mHomeBottomMenuVariant, hidePets);
        HomeSelectableItems selectableItems;

        // An enabled menu makes exactly its items selectable; a disabled one falls back to a
        // default set that also leaves out pets when they are hidden.
        if (bottomNavigationConfig.isEnabled()) {
            selectableItems = HomeSelectableItems.createFrom(bottomNavigationConfig.getItems());
        } else {
            selectableItems = HomeSelectableItems.createWithDefault(hidePets);
        }
        // Landing is chosen in order: the served type, then the experiment default, then the first
        // selectable item, and the choice is written back to mHomeShelfLanding.
        if (!selectableItems.isSelectable(mHomeShelfLanding)) {
            mHomeShelfLanding = HOME_SHELF_LANDING.getDefaultVariant();
            if (!selectableItems.isSelectable(mHomeShelfLanding)) {
                mHomeShelfLanding = selectableItems.getFirst();
            }
        }
        return new HomeConfig(mHomeShelfLanding, bottomNavigationConfig.isEnabled(), selectableItems);
    }

    /**
     * @return Whether or not sending gifts is enabled in chat
     */
    @NonNull
    @Override
    public GiftsInChatConfig giftsInChat() {
        // One flag fills both config fields, so they are always equal.
        boolean isEnabled = CHAT_GIFTS.isOn(mExperimentsManager);
        return new GiftsInChatConfig(isEnabled, isEnabled);
    }

    @Override
    public HomeConfig homeConfig() {
        // All three variants are read on every call, even when the cached config is returned.
        HomeBottomMenuVariant bottomMenuVariant = HOME_BOTTOM_MENU.getVariant(mExperimentsManager);
        HomeItem.HomeItemType homeShelfLanding = HOME_SHELF_LANDING.getVariant(mExperimentsManager);
        PetsMigrationVariant petsMigration = petsMigration();
        // Rebuild on the first call or when any variant differs. Menu variants are compared by
        // their string form, and landing types and pets variants by identity.
        boolean hasVariantChanged = mHomeConfig == null ||
                (mHomeBottomMenuVariant == null ||
                        !mHomeBottomMenuVariant.toString().equals(bottomMenuVariant.toString()) ||
                        mHomeShelfLanding != homeShelfLanding ||
                        mPetsMigration != petsMigration);

        // Fields are assigned before the build because createHomeConfig reads them directly.
        if (hasVariantChanged) {
            mHomeBottomMenuVariant = bottomMenuVariant;
            mHomeShelfLanding = homeShelfLanding;
            mPetsMigration = petsMigration;
            mHomeConfig = createHomeConfig();
        }
        return mHomeConfig;
    }

    @Override
    public boolean isHomeNavigationItemsExclusive() {
        return HOME_NAVIGATION_ITEMS_EXCLUSIVE.isOn(mExperimentsManager);
    }

    @Override
    public boolean isLegacyHostEconomyEnabled() {
        return USE_LEGACY_HOST_ECONOMY.isOn(mExperimentsManager);
    }

    @Override
    public boolean isModularProfileGiveLuvEnabled() {
        return SNS_MODULAR_PROFILE_GIVE_LUV_ENABLED.isOn(mExperimentsManager);
    }

    @Override
    public boolean isModularProfileTopFriendEnabled() {
        return SNS_MODULAR_PROFILE_TOP_FRIEND_ENABLED.isOn(mExperimentsManager);
    }

    @Override
    public boolean isSearchFilterDefaultNearMe() {
        return SEARCH_FILTER_DEFAULT_NEAR_ME.isOn(mExperimentsManager);
    }

    @Override
    public boolean isSnsProfileEnabled() {
        return SNS_MODULAR_PROFILE_ENABLED.isOn(mExperimentsManager);
    }

    @Override
    public PetsMigrationVariant petsMigration() {
        return PETS_MIGRATION_EXPERIMENT.getVariant(mExperimentsManager);
    }

    @Override
    public StringVariant petsMigrationSsoUrl() {
        return PETS_MIGRATION_SSO_URL.getVariant(mExperimentsManager);
    }

    @Override
    public List<Experiment> toExperiments() {
        // A new list is built on each call holding eleven of the twelve static definitions;
        // USE_LEGACY_HOST_ECONOMY is not among them.
        List<Experiment> experiments = new ArrayList<>();
        experiments.add(CHAT_GIFTS);
        experiments.add(CREDITS);
        experiments.add(HOME_SHELF_LANDING);
        experiments.add(HOME_BOTTOM_MENU);
        experiments.add(HOME_NAVIGATION_ITEMS_EXCLUSIVE);
        experiments.add(PETS_MIGRATION_EXPERIMENT);
        experiments.add(PETS_MIGRATION_SSO_URL);
        experiments.add(SEARCH_FILTER_DEFAULT_NEAR_ME);
        experiments.add(SNS_MODULAR_PROFILE_ENABLED);
        experiments.add(SNS_MODULAR_PROFILE_GIVE_LUV_ENABLED);
        experiments.add(SNS_MODULAR_PROFILE_TOP_FRIEND_ENABLED);
        return experiments;
    }

	@Override
	public boolean isCreditsEnabled() {
		// Constant false, whatever variant the CREDITS experiment has.
		return false;
	}
}
