package sns.openid;

public final class R {

    private R() {
    }

    public static final class id {

        public static int indeterminateBar = 2131363011;
        public static int webView = 2131366338;

        private id() {
        }
    }

    public static final class layout {

        public static int dialog_layout = 2131558552;

        private layout() {
        }
    }
}
