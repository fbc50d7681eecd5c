package io.wondrous.sns.data.model.videochat;

/**
 * Defines video chat event kinds as subclasses of one base. End and Leave carry no data, while
 * Gift, Favorited and Filter each hold final values set once in their constructors, so an event is
 * told apart by its class and those fields.
 */
public class VideoChatEvent {

    public static class End extends VideoChatEvent {
    }

    public static class Leave extends VideoChatEvent {
    }

    public static class Gift extends VideoChatEvent {

        public final String giftName;

        public Gift(String giftName) {
            this.giftName = giftName;
        }
    }

    public static class Favorited extends VideoChatEvent {

        public final String userId;

        public Favorited(String userId) {
            this.userId = userId;
        }
    }

    public static class Filter extends VideoChatEvent {
        public final String filterName;
        public final int filterValue;

        public Filter(String filterName, int filterValue) {
            this.filterName = filterName;
            this.filterValue = filterValue;
        }
    }

}
