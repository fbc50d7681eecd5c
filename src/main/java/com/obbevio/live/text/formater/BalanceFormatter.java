package com.obbevio.live.text.formater;

/**
 * Shows a balance with grouped digits, like {@link DecimalFormatter}.
 */
public class BalanceFormatter extends DecimalFormatter {
}
