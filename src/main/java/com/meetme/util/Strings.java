package com.meetme.util;

import java.nio.charset.Charset;

public class Strings {
    static {
        // The result is discarded; the lookup runs once, when the class is initialised.
        Charset.forName("UTF-8");
    }

    /**
     * Convert an unsigned int to a string presentation which can overflow the range of a signed integer.
     *
     * @param unsignedInt
     * @return unsignedInt as a {@link String} in a value range greater than signed integers.
     */
    public static String unsignedToString(int unsignedInt) {
        // Masking keeps only the low 32 bits as a positive long, so -1 gives "4294967295".
        return Long.toString((long) unsignedInt & 0xFFFFFFFFL);
    }

    public static boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static String join(String separator, Object... obj) {

        if (obj.length <= 0) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object o : obj) {
            // Null and empty elements are skipped with no separator added, so join(",", "a", "",
            // "b") gives "a,b". If every element is skipped, the result is "".
            if (o == null || isEmpty(o.toString())) {
                continue;
            }

            if (first) {
                first = false;
            } else {
                builder.append(separator);
            }

            builder.append(o);
        }

        return builder.toString();
    }

    /**
     * Format a count. If the count is below 1 then <code>null</code> is returned. Otherwise if the count is above
     * <code>capAt</code> and <code>capAt>0</code> then the output will be <code>capAt + "+"</code>. Otherwise the
     * count is simply formatted as a {@link String}.
     *
     * @param count
     * @param capAt
     * @return {@link String} representing the capped count.
     */
    public static String formatCapped(int count, int capAt) {
        // Returns null for counts of 0 or below. A capAt of 0 or less disables the cap. For
        // example, count 150 with capAt 99 gives "99+".
        String text = null;
        if (count > 0) {
            if (count > capAt && capAt > 0) {
                text = capAt + "+";
            } else if (count > 0) {
                text = String.valueOf(count);
            }
        }

        return text;
    }
}
