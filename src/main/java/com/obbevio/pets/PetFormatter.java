/*
 * Formats pet money amounts as short strings with a dollar sign and a Shorthand unit symbol,
 * optionally styled with the unit's color and a font. The constructor can fix one unit for all
 * later calls. Shorthand.pickUnit chooses it from the largest of the current pet's value, assets
 * and cash, together with the unit for the comparison pet's largest figure. Without a current pet,
 * or with no largest figure, each amount gets its own unit. All format methods share formatValue,
 * which splits off the sign, scales by the unit's precision, truncates the result and builds the
 * text.
 */
package com.obbevio.pets;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.pets.currency.Shorthand;
import com.obbevio.text.TaggedSpanBuilder;
import com.obbevio.util.FontType;
import com.obbevio.util.TaggedUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PetFormatter {

    /**
     * The pattern gives a dollar prefix, thousands grouping and at most two fraction digits, with
     * no fraction shown when it is zero.
     */
    public static final NumberFormat NUMBER_FORMAT = new DecimalFormat("$#,###.##");

    /**
     * While false, an amount that is zero after scaling and truncation in a unit other than NONE
     * is shown as the pets_less_than_min string instead of "$0".
     */
    public boolean allowSmallAmounts = false;
    /**
     * Stays null unless the constructor picked a unit; in that case resolveShorthand chooses a
     * unit for each amount.
     */
    public Shorthand shorthand;
    public Context context;

    public PetFormatter(Context context, Pet currentPet, Pet compareToPet) {
        this.context = context;
        if (currentPet != null) {
            Shorthand compareShorthand = null;
            if (compareToPet != null) {
                BigInteger maxAmt = TaggedUtility.max(compareToPet.value(), compareToPet.assets(), compareToPet.cash());
                if (maxAmt != null) {
                    compareShorthand = Shorthand.forValue(maxAmt);
                }
            }
            BigInteger maxAmt = TaggedUtility.max(currentPet.value(), currentPet.assets(),
                currentPet.cash());
            if (maxAmt != null) {
                shorthand = Shorthand.pickUnit(maxAmt, compareShorthand);
            }
        }
    }

    public static BigInteger scaleBySymbol(BigDecimal amount, String symbol) {
        // Falls back to NONE when no symbol matches
        Shorthand shortHand = Shorthand.NONE;
        for (Shorthand shortHandEnum : Shorthand.values()) {
            if (shortHandEnum.mSymbol.equalsIgnoreCase(symbol)) {
                shortHand = shortHandEnum;
                break;
            }
        }
        // For a unit whose mPrecision is 3, amount 1.5 with that unit's symbol gives 1500; any
        // fraction still left after the shift is dropped by toBigInteger.
        return amount.movePointRight(shortHand.mPrecision).toBigInteger();
    }

    public static BigDecimal toDisplayDecimal(BigInteger amount) {
        Shorthand shorthand = Shorthand.forValue(amount);
        // With precision 3, 1999 becomes 1.999, which is at least one, so it keeps scale 0 and
        // gives 1. 250 becomes 0.25 and keeps two places. Negative results are below one, so they
        // always keep two places.
        BigDecimal decimal = new BigDecimal(amount, 0).movePointLeft(shorthand.mPrecision);

        final int BIG_DEC_SCALE;
        if (decimal.compareTo(BigDecimal.ONE) < 0) {
            BIG_DEC_SCALE = 2;
        } else {
            BIG_DEC_SCALE = 0;
        }
        return decimal.setScale(BIG_DEC_SCALE, BigDecimal.ROUND_DOWN);
    }

    public final CharSequence formatValue(
        BigDecimal decimal,
        Shorthand shorthand,
        boolean showPositiveSign
    ) {
        int signum = decimal.compareTo(BigDecimal.ZERO);
        // The sign comes from the original value, and zero gets none. The magnitude is formatted
        // separately, so the minus sign comes before the dollar sign, as in "-$5".
        String sign = signum < 0 ? "-" : signum > 0 && showPositiveSign ? "+" : "";

        decimal = signum < 0 ? decimal.negate() : decimal;
        decimal = decimal.movePointLeft(shorthand.mPrecision);

        final int scale;
        // With precision 3, 1234567 becomes 1234.567, then 1234 at scale 0, printed as "$1,234"
        // before the symbol. 4 becomes 0.004, then 0.00 at scale 2.
        if (decimal.compareTo(BigDecimal.ONE) < 0) {
            scale = 2;
        } else {
            scale = 0;
        }

        decimal = decimal.setScale(scale, BigDecimal.ROUND_DOWN);

        String formattedAmt = NUMBER_FORMAT.format(decimal);
        if (!allowSmallAmounts && decimal.compareTo(BigDecimal.ZERO) == 0 &&
            shorthand != Shorthand.NONE) {

            // The replacement text also drops the sign, so a tiny negative amount is shown the
            // same way as a tiny positive one.
            formattedAmt = context.getString(R.string.pets_less_than_min);
            sign = "";
        }
        // trim removes the trailing space when the symbol is empty.
        return String.format("%s%s %s", sign, formattedAmt, shorthand.mSymbol).trim();
    }

    @Nullable
    public CharSequence formatAmount(BigInteger amount) {
        if (amount == null) return null;
        // Uses the fixed unit when one exists; otherwise the unit is chosen from this amount.
        Shorthand shorthand = resolveShorthand(amount);
        return formatValue(new BigDecimal(amount), shorthand, false);
    }

    public CharSequence formatSemibold(BigInteger amount) {
        return formatStyled(amount, FontType.SEMIBOLD, false);
    }

    @Nullable
    public CharSequence formatStyled(
        BigInteger amount,
        FontType fontType,
        boolean showPositiveSign
    ) {
        if (amount == null) return null;
        Shorthand shorthand = resolveShorthand(amount);
        TaggedSpanBuilder builder = new TaggedSpanBuilder(context);

        CharSequence formatted = formatValue(new BigDecimal(amount), shorthand, showPositiveSign);
        // The whole formatted text goes into a single span colored by the unit.
        builder.append(formatted, shorthand.mColor, fontType);
        return builder.text;
    }

    @Nullable
    public CharSequence formatDecimalStyled(
        BigDecimal amount,
        FontType fontType
    ) {
        if (amount == null) return null;
        // The unit is chosen from the integer part only, so 0.9 resolves like 0, while formatValue
        // still uses the full decimal.
        Shorthand shorthand = resolveShorthand(amount.toBigInteger());
        TaggedSpanBuilder builder = new TaggedSpanBuilder(context);
        builder.append(formatValue(amount, shorthand, false), shorthand.mColor, fontType);
        return builder.text;
    }

    public final Shorthand resolveShorthand(BigInteger amount) {
        if (shorthand == null) {
            return Shorthand.forValue(amount);
        } else {
            return shorthand;
        }
    }

}
