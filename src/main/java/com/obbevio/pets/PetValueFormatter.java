/*
 * Formats BigInteger amounts as short money text, such as "$1,234" followed by a unit symbol,
 * colored by unit. The constructor can fix one unit for all amounts, chosen from the largest of a
 * pet's value, assets and cash. A second pet's largest figure is passed as a second input to
 * Shorthand.pickUnit. Without a first pet, each amount picks its own unit in formatWithStyle.
 */
package com.obbevio.pets;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.util.CommonUtils;
import com.obbevio.util.FontType;

import com.obbevio.pets.currency.Shorthand;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

import app.sticker.ServiceDispatcher;

public final class PetValueFormatter {
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("$#,###.##");
    public boolean showZero = false;
    public final Context context;
    public Shorthand unit;

    public PetValueFormatter(Context context, Pet pet, Pet pet2) {
        this.context = context;
        Shorthand largest = null;
        if (pet != null) {
            Shorthand minimum = null;
            if (pet2 != null) {
                BigInteger max = (BigInteger) CommonUtils.maxOf(new BigInteger[]{pet2.value(), pet2.assets(), pet2.cash()});
                minimum = (max == null) ? null : Shorthand.forValue(max);
            }
            BigInteger max = (BigInteger) CommonUtils.maxOf(new BigInteger[]{pet.value(), pet.assets(), pet.cash()});
            largest = (max == null) ? null : Shorthand.pickUnit(max, minimum);
        }
        this.unit = largest;
    }

    public static BigDecimal toDecimal(BigInteger amount) {
        Shorthand u = Shorthand.forValue(amount);
        BigDecimal n = new BigDecimal(amount, 0).movePointLeft(u.getPrecision());
        // Rounding mode 1 is ROUND_DOWN. Values under 1 keep two decimals and others keep none, so
        // at precision 3, 1,234,567 gives 1234 and 567 gives 0.56.
        return n.setScale(n.compareTo(BigDecimal.ONE) < 0 ? 2 : 0, 1);
    }

    public final String formatAmount(BigDecimal amount, Shorthand unit, boolean showPlusSign) {
        int signum = amount.compareTo(BigDecimal.ZERO);
        // Formatting works on the magnitude, and the sign is added back as text so it lands before
        // the dollar sign.
        BigDecimal magnitude = signum < 0 ? amount.negate() : amount;
        BigDecimal shifted = magnitude.movePointLeft(unit.getPrecision());
        BigDecimal rounded = shifted.setScale((shifted.compareTo(BigDecimal.ONE) < 0) ? 2 : 0, 1);
        String value = DECIMAL_FORMAT.format(rounded);
        // An amount that truncates to zero in a unit other than NONE shows the string resource
        // instead and loses its sign. For example, 4 at precision 3 becomes 0.004, then 0.00.
        if (!this.showZero && rounded.compareTo(BigDecimal.ZERO) == 0 && unit != Shorthand.NONE) {
            value = this.context.getString(R.string.pets_less_than_min);
            signum = 0;
        }
        String sign = "";
        if (signum < 0) {
            sign = "-";
        } else if (signum > 0 && showPlusSign) {
            sign = "+";
        }
        // trim drops the trailing space when the unit symbol is empty.
        return String.format("%s%s %s", sign, value, unit.getSymbol()).trim();
    }

    public final CharSequence format(BigInteger amount) {
        return formatWithStyle(amount, FontType.SEMIBOLD, false);
    }

    public final CharSequence formatWithStyle(BigInteger amount, FontType descriptor, boolean showPlusSign) {
        if (amount == null) {
            return null;
        }
        Shorthand u = this.unit;
        if (u == null) {
            u = Shorthand.forValue(amount);
        }
        ServiceDispatcher builder = new ServiceDispatcher(this.context, 1, 0);
        builder.appendStyled(formatAmount(new BigDecimal(amount), u, showPlusSign), u.getColor(), descriptor);
        return (CharSequence) builder.primary;
    }
}
