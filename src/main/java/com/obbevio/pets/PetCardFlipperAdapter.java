/*
 * Holds the state behind a pet card flipper and tells registered observers when it changes. Fixed
 * settings come in through the constructors: widths, list type, flip flag and image loader. The
 * current pet and the conversion rate change through setters that notify only when the new value
 * differs from the old one. Every notification goes through the single DataSetObservable.
 */
package com.obbevio.pets;

import android.content.Context;
import android.database.DataSetObservable;

import com.obbevio.adapter.Adapter;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConvertRate;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.model.pets.IntervalSettingsItem;
import com.obbevio.util.TaggedUtility;

public class PetCardFlipperAdapter implements Adapter {

    public final Context context;
    public final PetListener listener;

    /**
     * Null when the shorter constructor is used.
     */
    public final PetsConstants.PetsListType listType;
    public final TaggedImageLoader imageLoader;
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public final int primaryWidth;
    public final int secondaryWidth;
    public final boolean flipEnabled;
    /**
     * Written directly by PetStateManager.bindPet, which does not send a notification.
     */
    public Pet primaryPet;
    public Pet currentPet;
    public PetConvertRate convertRate;
    public IntervalSettingsItem intervalSettings;
    public IntervalSettingsItem defaultInterval = IntervalSettingsItem.ASSETS;

    public PetCardFlipperAdapter(
        Context context,
        PetListener listener,
        int primaryWidth,
        int secondaryWidth,
        boolean flipEnabled,
        TaggedImageLoader imageLoader) {
        this(context, listener, primaryWidth, secondaryWidth, null, flipEnabled, imageLoader);
    }

    public PetCardFlipperAdapter(
        Context context,
        PetListener listener,
        int primaryWidth,
        int secondaryWidth,
        PetsConstants.PetsListType listType,
        boolean flipEnabled,
        TaggedImageLoader imageLoader
    ) {
        this.context = context;
        this.listener = listener;
        this.primaryWidth = primaryWidth;
        this.secondaryWidth = secondaryWidth;
        this.flipEnabled = flipEnabled;
        this.listType = listType;
        this.imageLoader = imageLoader;
    }

    public void setConvertRate(PetConvertRate convertRate) {
        // Compared by value with a null-safe equals, so setting an equal rate, or null over null,
        // does not notify.
        if (TaggedUtility.equalsNullSafe(this.convertRate, convertRate)) {
            return;
        }
        this.convertRate = convertRate;
        notifyDataSetChanged();
    }

    public void setCurrentPet(Pet currentPet) {
        // Compared by reference, so a different Pet object carrying the same data still triggers a
        // notification.
        if (this.currentPet != currentPet) {
            this.currentPet = currentPet;
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Reaches every observer registered on dataSetObservable.
        dataSetObservable.notifyChanged();
    }
}
