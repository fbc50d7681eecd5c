/*
 * Callback with one method that receives a count of winners.
 */
package io.wondrous.sns.treasuredrop;

public interface TreasureDropWinnersListener {

    void onWinnersCount(int count);
}
