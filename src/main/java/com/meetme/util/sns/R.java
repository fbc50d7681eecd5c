package com.meetme.util.sns;

public final class R {

    public static final class string {
        public static int sns_time_per_day = 2132020844;

        public static int sns_time_per_month = 2132020845;

        public static int sns_time_per_year = 2132020846;

        private string() {
        }
    }

    private R() {
    }
}
