/*
 * Holds pet, selection, interval, sort and conversion-rate state plus fixed layout settings.
 * Observers registered on dataObservable hear about changes through notifyDataSetChanged. The
 * class itself only stores these values and does not read them.
 */
package com.obbevio.pets;

import android.content.Context;
import android.database.DataSetObservable;

import app.image2.ImageLoader;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConvertRate;
import com.obbevio.model.pets.IntervalSettingsItem;

import pager.NotifyingAdapter;

public final class PetsAdapter implements NotifyingAdapter {
    public Pet cardPet;
    public Pet selectedPet;
    public IntervalSettingsItem intervalItem;
    public IntervalSettingsItem sortItem = IntervalSettingsItem.ASSETS;
    public PetConvertRate convertRate;
    public final ImageLoader formatter;
    public final SourceDisposer cardRenderer;
    public final PetListener listener;
    public final Context context;
    public final boolean expanded;
    public final int slot;
    public final int variant;
    public final DataSetObservable dataObservable = new DataSetObservable();

    public PetsAdapter(int variant, int slot, Context context, ImageLoader formatter, PetListener listener, boolean expanded) {
        // Reorders its arguments into the main constructor and passes no card renderer.
        this(context, listener, variant, slot, null, expanded, formatter);
    }

    @Override
    public void notifyDataSetChanged() {
        // Every observer registered on dataObservable gets onChanged, and with none registered
        // this does nothing.
        dataObservable.notifyChanged();
    }

    public PetsAdapter(Context context, PetListener listener, int variant, int slot, SourceDisposer cardRenderer, boolean expanded, ImageLoader formatter) {
        this.context = context;
        this.listener = listener;
        this.variant = variant;
        this.slot = slot;
        this.expanded = expanded;
        this.cardRenderer = cardRenderer;
        this.formatter = formatter;
    }
}
