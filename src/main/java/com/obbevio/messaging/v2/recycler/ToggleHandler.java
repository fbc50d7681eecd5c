package com.obbevio.messaging.v2.recycler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The one toggled message of a list, shared by its view holders, and the list whose visible rows
 * they untoggle.
 */
public class ToggleHandler {

    public final RecyclerView recyclerView;

    @Nullable public String toggledMessageId;

    public ToggleHandler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
