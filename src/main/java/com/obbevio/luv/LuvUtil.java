/*
 * Holds the luv package table plus helpers for gold progress and error messages. packagesByAmount
 * maps each luv quantity to a LuvPackage in ascending insertion order and gives each package an
 * index equal to its position; the feed adapter looks icons up by amount. getProgressPercent picks
 * a tier by gold and scales it with percentOf, and getErrorMessageRes turns service error codes
 * into string resources.
 */
package com.obbevio.luv;

import androidx.annotation.DrawableRes;

import com.obbevio.R;

import java.util.LinkedHashMap;

public final class LuvUtil {
    /**
     * An anonymous LinkedHashMap subclass filled in its instance initializer; iteration follows
     * insertion order, here from 1 up to 25000.
     */
    public static final LinkedHashMap<Integer, LuvPackage> packagesByAmount = new LinkedHashMap<Integer, LuvPackage>() {
        {
            addPackage(Quantity.ONE, "1", R.drawable.ic_luv_1, R.drawable.ic_luv_1_event);
            addPackage(Quantity.TWO, "2", R.drawable.ic_luv_2, R.drawable.ic_luv_2_event);
            addPackage(Quantity.HUNDRED, "100", R.drawable.ic_luv_100, R.drawable.ic_luv_100_event);
            addPackage(Quantity.THOUSAND, "1K", R.drawable.ic_luv_1k, R.drawable.ic_luv_1k_event);
            addPackage(Quantity.FIVE_THOUSAND, "5K", R.drawable.ic_luv_5k, R.drawable.ic_luv_5k_event);
            addPackage(Quantity.TWENTY_FIVE_THOUSAND, "25K", R.drawable.ic_luv_25k, R.drawable.ic_luv_25k_event);
        }

        public void addPackage(int quantity, String quantityText, @DrawableRes int imageResId, @DrawableRes int eventImageResId) {
            // size() is read before put, so the first package gets index 0 and the sixth gets
            // index 5.
            put(quantity, new LuvPackage(size(), quantity, quantityText, imageResId, eventImageResId));
        }
    };

    /**
     * Each band's percent is gold over that band's upper bound: 1000 gold falls in 600..1499 and
     * gives percentOf(1000, 1500) = 66, while exactly 50000 still takes the 3000 band and gives
     * 100.
     */
    public static int getProgressPercent(long gold) {
        if (gold > 50000) {
            return 100; //achieved highest level and did some extra, so 100%
        } else if (gold >= 3000) {
            return percentOf(gold, 50000);
        } else if (gold >= 1500) {
            return percentOf(gold, 3000);
        } else if (gold >= 600) {
            return percentOf(gold, 1500);
        } else if (gold >= 300) {
            return percentOf(gold, 600);
        } else if (gold >= 150) {
            return percentOf(gold, 300);
        } else if (gold >= 75) {
            return percentOf(gold, 150);
        } else if (gold >= 30) {
            return percentOf(gold, 75);
        } else {
            return percentOf(gold, 30);
        }
    }

    public static int percentOf(long sum, int whole) {
        // A zero sum returns 0 directly, even when whole is 0.
        if (sum == 0) {
            return 0;
        } else {
            // Float division then truncation toward zero, so percentOf(2999, 3000) is 99, not 100.
            return (int) (sum * 100F / whole);
        }
    }

    /**
     * Return string resource for error code
     *
     * @param errorCode error code
     */
    public static int getErrorMessageRes(int errorCode) {
        switch (errorCode) {
            case 101:
                return R.string.luv_service_down;
            case 118:
                return R.string.luv_not_enough_luv;
            case 117:
                return R.string.luv_not_enough_gold;
            case 113:
                return R.string.luv_invalid_gold_amt;
            case 121:
                return R.string.luv_blocked;
            // 0 means no message; callers must test for it, since 0 is not a valid resource id.
            default:
                return 0;
        }
    }

    /**
     * Luv amounts used as keys of packagesByAmount; they are package-private, so only this package
     * reads them.
     */
    public static class Quantity {
        static final int ONE = 1;
        static final int TWO = 2;
        static final int HUNDRED = 100;
        static final int THOUSAND = 1000;
        static final int FIVE_THOUSAND = 5000;
        static final int TWENTY_FIVE_THOUSAND = 25000;
    }
}
