/*
 * Supplies the string values used as stream search query parameters: country, user scope, status
 * filter and sort order. Each type's toString returns the wire value, so an instance can be passed
 * directly wherever the query string is built.
 */
package com.obbevio.api.v1.query;

public class StreamSearch {

    /**
     * An open set of countries: USER and ALL are predefined, and the public constructor wraps any
     * other value.
     */
    public static class Country {
        public static final Country USER = new Country("user");
        public static final Country ALL = new Country("all");
        public final String value;
        public Country(String value) {
            this.value = value;
        }
        @Override
        public String toString() {
            return value;
        }
    }

    public enum Users {
        ALL("all"),
        FOLLOWING("following"),
        FRIENDS("friends"),
        ;
        public final String mValue;
        Users(String value) {
            mValue = value;
        }

        @Override
        public String toString() {
            return mValue;
        }
    }

    public static class Status {
        /**
         * Chains three filters, so ALL renders as "live,replay,processing".
         */
        public static final Status ALL = new Status().live().replay().processing();
        public static final Status LIVE = new Status().live();
        public static final Status REPLAY = new Status().replay();

        public StringBuilder filters = new StringBuilder();

        /**
         * A comma is added only once the builder is non-empty, so separators fall between entries
         * only. Duplicates are kept, so live().live() gives "live,live".
         */
        public final Status addFilter(String filter) {
            if (filters.length() > 0) {
                filters.append(",");
            }
            filters.append(filter);
            return this;
        }

        public Status live() {
            return addFilter("live");
        }

        public Status processing() {
            return addFilter("processing");
        }

        public Status replay() {
            return addFilter("replay");
        }

        @Override
        public String toString() {
            return filters.toString();
        }
    }

    public enum Sort {
        NEW("new"),
        TRENDING("trending"),
        NEARBY("nearby"),
        ;
        public final String mValue;
        Sort(String value) {
            mValue = value;
        }

        @Override
        public String toString() {
            return mValue;
        }
    }
}
