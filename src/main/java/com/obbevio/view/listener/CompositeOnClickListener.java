/*
 * Fans one click out to several listeners. Each is called with the same view, in constructor
 * order, and an exception thrown by one skips the rest.
 */
package com.obbevio.view.listener;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositeOnClickListener implements View.OnClickListener {

    public List<View.OnClickListener> listeners;

    public CompositeOnClickListener(View.OnClickListener... onClickListeners) {
        listeners = new ArrayList<>();
        listeners.addAll(Arrays.asList(onClickListeners));
    }

    @Override
    public void onClick(View v) {

        for (View.OnClickListener listener : listeners) {
            listener.onClick(v);
        }
    }
}
