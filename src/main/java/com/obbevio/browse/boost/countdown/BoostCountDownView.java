/*
 * Countdown target that accepts both text and visibility changes.
 */
package com.obbevio.browse.boost.countdown;

import com.obbevio.interfaces.ViewText;
import com.obbevio.interfaces.ViewVisibility;

public interface BoostCountDownView extends ViewText, ViewVisibility {

}
