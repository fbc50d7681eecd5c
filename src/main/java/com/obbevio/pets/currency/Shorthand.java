/*
 * Suffixes for very large numbers, from M up to Nv, plus NONE for an unscaled value. Each constant
 * carries a symbol, a precision (the power of ten one unit is worth), a digit-count threshold and
 * a color resource; for every unit but NONE, the threshold is six above the precision. Every
 * conversion passes through base units: a unit's toX method multiplies by its own 10^precision,
 * and NONE then divides by the target's. convertTo dispatches the other way, so its receiver is
 * the target and its argument is the value's current unit. forValue and pickUnit walk the units
 * from the largest threshold down to choose one for display.
 */
package com.obbevio.pets.currency;

import androidx.annotation.ColorRes;

import com.obbevio.R;
import com.obbevio.util.Integers;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Shorthand {
    /**
     * Arguments are symbol, precision, threshold and color: MILLION is worth 10^6 and is chosen by
     * forValue once a value has more than 12 digits.
     */
    MILLION("M", 6, 12, R.color.shorthand_m) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toMillion(value);
        }
    },
    TRILLION("T", 12, 18, R.color.shorthand_t) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toTrillion(value);
        }
    },
    QUINTILLION("Q", 18, 24, R.color.shorthand_q) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toQuintillion(value);
        }
    },
    SEPTILLION("S", 24, 30, R.color.shorthand_s) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toSeptillion(value);
        }
    },
    NONILLION("N", 30, 36, R.color.shorthand_n) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toNonillion(value);
        }
    },
    UNDECILLION("U", 36, 42, R.color.shorthand_u) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toUndecillion(value);
        }
    },
    TREDECILLION("Td", 42, 48, R.color.shorthand_td) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toTredecillion(value);
        }
    },
    QUINDECILLION("Qd", 48, 54, R.color.shorthand_qd) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toQuindecillion(value);
        }
    },
    SEPTDECILLION("Sd", 54, 60, R.color.shorthand_sd) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toSeptdecillion(value);
        }
    },
    NOVEMDECILLION("Nd", 60, 66, R.color.shorthand_nd) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toNovemdecillion(value);
        }
    },
    UNVIGINTILLION("Uv", 66, 72, R.color.shorthand_uv) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toUnvigintillion(value);
        }
    },
    TREVIGINTILLION("Tv", 72, 78, R.color.shorthand_tv) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toTrevigintillion(value);
        }
    },
    QUINVIGINTILLION("Qv", 78, 84, R.color.shorthand_qv) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toQuinvigintillion(value);
        }
    },
    SEPTENVIGINTILLION("Sv", 84, 90, R.color.shorthand_sv) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toSeptenvigintillion(value);
        }
    },
    NOVEMVIGINTILLION("Nv", 90, 96, R.color.shorthand_nv) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            return unit.toNovemvigintillion(value);
        }
    },
    /**
     * NONE has an empty symbol and zero precision and threshold. It overrides every toX method
     * because the inherited ones call NONE.toX again and would recurse without end.
     */
    NONE("", 0, 0, R.color.shorthand_none) {
        @Override
        public BigInteger convertTo(BigInteger value, Shorthand unit) {
            // With NONE as the target, the value is scaled up from its unit: NONE.convertTo(3,
            // TRILLION) gives 3 × 10^12.
            return unit.toBaseUnits(value);
        }

        @Override
        public BigInteger toMillion(BigInteger value) {
            // BigInteger division truncates, so 2,500,000 base units give 2 million and the
            // remaining 500,000 are dropped.
            return value.divide(getMultiplier(MILLION));
        }

        @Override
        public BigInteger toBaseUnits(BigInteger value) {
            return value;
        }

        @Override
        public BigInteger toNonillion(BigInteger value) {
            return value.divide(getMultiplier(NONILLION));
        }

        @Override
        public BigInteger toNovemdecillion(BigInteger value) {
            return value.divide(getMultiplier(NOVEMDECILLION));
        }

        @Override
        public BigInteger toNovemvigintillion(BigInteger value) {
            return value.divide(getMultiplier(NOVEMVIGINTILLION));
        }

        @Override
        public BigInteger toQuindecillion(BigInteger value) {
            return value.divide(getMultiplier(QUINDECILLION));
        }

        @Override
        public BigInteger toQuintillion(BigInteger value) {
            return value.divide(getMultiplier(QUINTILLION));
        }

        @Override
        public BigInteger toQuinvigintillion(BigInteger value) {
            return value.divide(getMultiplier(QUINVIGINTILLION));
        }

        @Override
        public BigInteger toSeptdecillion(BigInteger value) {
            return value.divide(getMultiplier(SEPTDECILLION));
        }

        @Override
        public BigInteger toSeptenvigintillion(BigInteger value) {
            return value.divide(getMultiplier(SEPTENVIGINTILLION));
        }

        @Override
        public BigInteger toSeptillion(BigInteger value) {
            return value.divide(getMultiplier(SEPTILLION));
        }

        @Override
        public BigInteger toTredecillion(BigInteger value) {
            return value.divide(getMultiplier(TREDECILLION));
        }

        @Override
        public BigInteger toTrevigintillion(BigInteger value) {
            return value.divide(getMultiplier(TREVIGINTILLION));
        }

        @Override
        public BigInteger toTrillion(BigInteger value) {
            return value.divide(getMultiplier(TRILLION));
        }

        @Override
        public BigInteger toUndecillion(BigInteger value) {
            return value.divide(getMultiplier(UNDECILLION));
        }

        @Override
        public BigInteger toUnvigintillion(BigInteger value) {
            return value.divide(getMultiplier(UNVIGINTILLION));
        }
    };

    public final String mSymbol;
    public final int mThreshold;
    public final int mPrecision;
    @ColorRes public final int mColor;

    /**
     * Arrays.asList wraps the array from values() as a fixed-size list, which Collections.sort can
     * reorder in place. The static block below runs only after the enum constants and this field
     * exist.
     */
    public static final List<Shorthand> valuesSortedByThresholdDesc = Arrays.asList(values());

    static {
        // Comparing rhs before lhs sorts by descending threshold, leaving NOVEMVIGINTILLION (96)
        // first and NONE (0) last. forValue and pickUnit rely on this order to return the largest
        // fitting unit.
        Collections.sort(valuesSortedByThresholdDesc, (lhs, rhs) -> Integers.compare(rhs.getThreshold(), lhs.getThreshold()));
    }

    Shorthand(String symbol, int precision, int threshold, @ColorRes int color) {
        mSymbol = symbol;
        mThreshold = threshold;
        mPrecision = precision;
        mColor = color;
    }

    /**
     * 10^precision, for example 10^6 for MILLION and 1 for NONE.
     */
    public static BigInteger getPowerOfTen(Shorthand unit) {
        return BigInteger.TEN.pow(unit.getPrecision());
    }

    /**
     * Same value as getPowerOfTen; NONE divides by it when converting base units into toUnit.
     */
    public static BigInteger getMultiplier(Shorthand toUnit) {
        return getPowerOfTen(toUnit);
    }

    /**
     * The whole symbol must match, ignoring case, so "m" gives MILLION and "td" gives
     * TREDECILLION, not TRILLION. A null or unknown symbol falls through to NONE.
     */
    public static Shorthand fromSymbol(String symbol) {
        for (Shorthand shorthand : Shorthand.values()) {
            if (shorthand.getSymbol().equalsIgnoreCase(symbol)) {
                return shorthand;
            }
        }
        return NONE;
    }

    /**
     * Every constant overrides this, so this body runs for none of them.
     */
    public BigInteger convertTo(BigInteger value, Shorthand unit) {
        throw new AbstractMethodError();
    }

    @ColorRes
    public int getColor() {
        return mColor;
    }

    public int getPrecision() {
        return mPrecision;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public int getThreshold() {
        return mThreshold;
    }

    public BigInteger toBaseUnits(BigInteger value) {
        // For example, TRILLION.toBaseUnits(3) is 3 × 10^12.
        return value.multiply(getPowerOfTen(this));
    }

    /**
     * Scales up to base units, then lets NONE divide. TRILLION.toMillion(3) is 3 × 10^12 / 10^6 =
     * 3,000,000, and MILLION.toTrillion(2,500,000) truncates to 2.
     */
    public BigInteger toMillion(BigInteger value) {
        return NONE.toMillion(toBaseUnits(value));
    }

    public BigInteger toNonillion(BigInteger value) {
        return NONE.toNonillion(toBaseUnits(value));
    }

    public BigInteger toNovemdecillion(BigInteger value) {
        return NONE.toNovemdecillion(toBaseUnits(value));
    }

    public BigInteger toNovemvigintillion(BigInteger value) {
        return NONE.toNovemvigintillion(toBaseUnits(value));
    }

    public BigInteger toQuindecillion(BigInteger value) {
        return NONE.toQuindecillion(toBaseUnits(value));
    }

    public BigInteger toQuintillion(BigInteger value) {
        return NONE.toQuintillion(toBaseUnits(value));
    }

    public BigInteger toQuinvigintillion(BigInteger value) {
        return NONE.toQuinvigintillion(toBaseUnits(value));
    }

    public BigInteger toSeptdecillion(BigInteger value) {
        return NONE.toSeptdecillion(toBaseUnits(value));
    }

    public BigInteger toSeptenvigintillion(BigInteger value) {
        return NONE.toSeptenvigintillion(toBaseUnits(value));
    }

    public BigInteger toSeptillion(BigInteger value) {
        return NONE.toSeptillion(toBaseUnits(value));
    }

    public BigInteger toTredecillion(BigInteger value) {
        return NONE.toTredecillion(toBaseUnits(value));
    }

    public BigInteger toTrevigintillion(BigInteger value) {
        return NONE.toTrevigintillion(toBaseUnits(value));
    }

    public BigInteger toTrillion(BigInteger value) {
        return NONE.toTrillion(toBaseUnits(value));
    }

    public BigInteger toUndecillion(BigInteger value) {
        return NONE.toUndecillion(toBaseUnits(value));
    }

    public BigInteger toUnvigintillion(BigInteger value) {
        return NONE.toUnvigintillion(toBaseUnits(value));
    }

    // Once the prior unit has been reached, a unit may be picked with up to 8 fewer digits than its threshold.
    public static Shorthand pickUnit(BigInteger value, Shorthand priorUnit) {
        // Digits are counted on the decimal string, so a minus sign counts as one.
        int digitsLength = value.toString().length();
        boolean priorUnitFound = false;
        for (Shorthand unit : valuesSortedByThresholdDesc) {
            // Once priorUnit is met in the descending walk, the flag stays set, so that unit and
            // every smaller one get the looser test.
            priorUnitFound = priorUnitFound || (priorUnit != null && priorUnit.equals(unit));
            boolean meetsMinThreshold = digitsLength > unit.getThreshold();
            // With priorUnit TRILLION, an 11-digit value fails every larger unit, then meets
            // TRILLION since 11 > 18 - 8, whereas forValue would give NONE. A 10-digit value
            // misses TRILLION but takes MILLION since 10 > 12 - 8.
            boolean meetsMinTrailingDigits = priorUnitFound && digitsLength > unit.getThreshold() - 8;
            if (meetsMinThreshold || meetsMinTrailingDigits) {
                return unit;
            }
        }
        // The loop already returns NONE at its last step, since every value has at least one digit
        // and NONE's threshold is 0.
        return NONE;
    }

    public static Shorthand forValue(BigInteger value) {
        int digitsLength = value.toString().length();
        for (Shorthand unit : valuesSortedByThresholdDesc) {
            // Picks the largest unit whose threshold is below the digit count. 10^12 has 13 digits
            // and gives MILLION, shown as 1,000,000, while 10^18 has 19 digits and gives TRILLION.
            // A scaled value thus keeps at least 7 digits.
            if (digitsLength > unit.getThreshold()) {
                return unit;
            }
        }
        return NONE;
    }
}
