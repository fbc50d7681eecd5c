package com.obbevio.adapter;

/**
 * An adapter whose views can be told that its data changed.
 */
public interface Adapter {
    void notifyDataSetChanged();
}
