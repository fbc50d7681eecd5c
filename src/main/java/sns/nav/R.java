package sns.nav;

public final class R {

    private R() {
    }

    public static final class id {

        public static int empty_nav = 2131362608;
        public static int noop = 2131363506;

        private id() {
        }
    }

    public static final class navigation {

        public static int empty = 2131820544;

        private navigation() {
        }
    }
}
