/*
 * Callback through which TreasureDropFragment learns the tapped product position.
 */
package io.wondrous.sns.treasuredrop;

public interface TreasureDropProductListener {

    void onProductClicked(int position);
}
