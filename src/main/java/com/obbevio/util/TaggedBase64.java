/*
 * Decodes a string of base-64 digits into a long, most significant digit first. A table maps 0-9,
 * a-z, A-Z, '-' and '_' to 0 through 63. A null or empty input, or any character outside the
 * table, gives -1.
 */
package com.obbevio.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TaggedBase64 {

    /**
     * The digit order is 0-9, then lower-case letters, then upper-case letters, then '-' and '_'.
     * This differs from the standard Base64 alphabet order, so standard Base64 text decodes to
     * different numbers.
     */
    public static final Map<Character, Integer> BASE64_VALUES = new HashMap<Character, Integer>() {{
        put('0', 0);
        put('1', 1);
        put('2', 2);
        put('3', 3);
        put('4', 4);
        put('5', 5);
        put('6', 6);
        put('7', 7);
        put('8', 8);
        put('9', 9);

        put('a', 10);
        put('b', 11);
        put('c', 12);
        put('d', 13);
        put('e', 14);
        put('f', 15);
        put('g', 16);
        put('h', 17);
        put('i', 18);
        put('j', 19);
        put('k', 20);
        put('l', 21);
        put('m', 22);
        put('n', 23);
        put('o', 24);
        put('p', 25);
        put('q', 26);
        put('r', 27);
        put('s', 28);
        put('t', 29);
        put('u', 30);
        put('v', 31);
        put('w', 32);
        put('x', 33);
        put('y', 34);
        put('z', 35);

        put('A', 36);
        put('B', 37);
        put('C', 38);
        put('D', 39);
        put('E', 40);
        put('F', 41);
        put('G', 42);
        put('H', 43);
        put('I', 44);
        put('J', 45);
        put('K', 46);
        put('L', 47);
        put('M', 48);
        put('N', 49);
        put('O', 50);
        put('P', 51);
        put('Q', 52);
        put('R', 53);
        put('S', 54);
        put('T', 55);
        put('U', 56);
        put('V', 57);
        put('W', 58);
        put('X', 59);
        put('Y', 60);
        put('Z', 61);
        put('-', 62);
        put('_', 63);
    }};

    public static long decodeToLong(String in) {
        if (TextUtils.isEmpty(in)) {
            // Short valid input decodes to a non-negative value, so -1 serves as the failure
            // marker for empty input and for unknown characters.
            return -1;
        }

        long out = 0;
        for (int i = 0, len = in.length(); i < len; i++) {
            Integer val = BASE64_VALUES.get(in.charAt(i));
            if (val == null) {
                return -1;
            }
            // Each char shifts the value left by six bits: "10" gives 1*64+0 = 64, and "_" gives
            // 63. Ten digits fill 60 bits, and longer input can exceed the long range and wrap
            // without any error.
            out = out * 64 + val;
        }
        return out;
    }
}
