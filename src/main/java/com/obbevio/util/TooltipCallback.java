package com.obbevio.util;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * Told about a tooltip.
 */
public interface TooltipCallback {
    void onTooltip(SimpleTooltip tooltip);
}
