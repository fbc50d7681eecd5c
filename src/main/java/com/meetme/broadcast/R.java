package com.meetme.broadcast;

public final class R {
    private R() {}

    public static final class attr {
        public static int hv_farColor = 2130969359;
        public static int hv_maxHearts = 2130969361;
        public static int hv_nearColor = 2130969362;

        private attr() {}
    }

    public static final class drawable {
        public static int ic_broadcast_heart = 2131231687;

        private drawable() {}
    }

    public static final class id {
        public static int broadcast_internal_agora_fps_view = 2131362215;
        public static int broadcast_renderview_disposable = 2131362216;
        public static int broadcast_renderview_key = 2131362217;
        public static int broadcast_renderview_releaser = 2131362218;
        public static int broadcast_service_foreground_notification_id = 2131362219;
        public static int broadcast_view_postremove = 2131362220;

        private id() {}
    }

    public static final class styleable {
        public static int[] HeartView = {
            2130969359, 2130969360,
            2130969361, 2130969362
        };

        public static int HeartView_hv_farColor = 0;
        public static int HeartView_hv_icon = 1;
        public static int HeartView_hv_maxHearts = 2;
        public static int HeartView_hv_nearColor = 3;

        private styleable() {}
    }
}
