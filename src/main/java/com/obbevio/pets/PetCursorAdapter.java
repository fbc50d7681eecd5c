/*
 * Binds each cursor row into a card flipper. newView builds the flipper with its own flipper
 * adapter. bindView maps the row to a Pet, copies this adapter's selected pet, interval, sort and
 * conversion rate into the row's flipper adapter, and hands the pet to the card binder. The public
 * fields are read on every bind, so a change to them reaches a row the next time that row is
 * bound.
 */
package com.obbevio.pets;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import binding.PetCardBinder;

import cursor.CursorListAdapter;

import com.obbevio.image.TaggedImageLoader;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConvertRate;
import com.obbevio.model.mapper.PetCursorMapper;
import com.obbevio.model.pets.IntervalSettingsItem;
import com.obbevio.util.CommonUtils;

import pager.NotifyingAdapter;

/**
 * Cursor adapter whose rows are PetCardFlipper views, each holding its own PetCardFlipperAdapter.
 */
public final class PetCursorAdapter extends CursorListAdapter implements NotifyingAdapter {
    public Pet selectedPet;
    public PetConvertRate convertRate;
    public IntervalSettingsItem intervalItem;
    public IntervalSettingsItem sortItem = IntervalSettingsItem.ASSETS;
    public final TaggedImageLoader formatter;
    public final int width;
    public final int variant;
    public final PetListener listener;
    public final boolean expanded;
    public final PetCardBinder cardBinder;

    public PetCursorAdapter(int variant, FragmentActivity context, TaggedImageLoader formatter, PetController listener, boolean expanded) {
        super(context, 0, new String[0]);
        this.formatter = formatter;
        this.listener = listener;
        this.cardBinder = new PetCardBinder(this, 28, 0);
        this.width = variant;
        this.variant = 1;
        this.expanded = expanded;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        final Pet fromCursor = PetCursorMapper.fromCursor(cursor);
        // The cast holds for views made by newView, which always returns a PetCardFlipper.
        PetCardFlipper flipper = (PetCardFlipper) view;

        PetCardFlipperAdapter adapter = flipper.getAdapter();
        // Compared by reference. The flipper adapter is notified only when something differs, so
        // rebinding an unchanged row does not redraw its pages.
        if (adapter.currentPet != this.selectedPet) {
            adapter.currentPet = this.selectedPet;
            adapter.notifyDataSetChanged();
        }

        adapter = flipper.getAdapter();
        IntervalSettingsItem currentInterval = this.intervalItem;
        IntervalSettingsItem currentSort = this.sortItem;
        // sortItem goes into the flipper adapter's defaultInterval field, and both pairs are
        // compared by reference.
        if (adapter.intervalSettings != currentInterval || adapter.defaultInterval != currentSort) {
            adapter.intervalSettings = currentInterval;
            adapter.defaultInterval = currentSort;
            adapter.notifyDataSetChanged();
        }

        adapter = flipper.getAdapter();
        PetConvertRate rate = this.convertRate;
        // Unlike the two checks above, this one goes through CommonUtils.equalsNullSafe instead of
        // ==.
        if (!CommonUtils.equalsNullSafe(adapter.convertRate, rate)) {
            adapter.convertRate = rate;
            adapter.notifyDataSetChanged();
        }
        // The pet is bound only after the flipper adapter has taken the new selection, interval,
        // sort and rate.
        this.cardBinder.bind(fromCursor, flipper);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        PetCardFlipper view = new PetCardFlipper(context);
        PetListener listener = this.listener;
        int width = this.width;
        int variant = this.variant;
        boolean expanded = this.expanded;
        TaggedImageLoader formatter = this.formatter;
        // Every new row gets a fresh PetCardFlipperAdapter: width fills primaryWidth and
        // this.variant fills secondaryWidth.
        view.setAdapter(new PetCardFlipperAdapter(context, listener, width, variant, expanded, formatter));
        return view;
    }
}
