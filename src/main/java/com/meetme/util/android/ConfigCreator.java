package com.meetme.util.android;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator rebuilding SimpleDialogFragment.Builder.Config from a Parcel, and typed
 * arrays of it.
 */
public final class ConfigCreator implements Parcelable.Creator {
	@Override 
	public final Object createFromParcel(Parcel p) {
		return new SimpleDialogFragment.Builder.Config(p);
	}
	
	@Override 
	public final Object[] newArray(int sz) {
		return new SimpleDialogFragment.Builder.Config[sz];
	}
}
