package io.wondrous.sns.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Told of a click on a row of a list.
 */
public interface IAdapterCallback {

    void onItemClicked(@NonNull View view);
}
