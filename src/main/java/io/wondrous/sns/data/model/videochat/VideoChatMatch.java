/*
 * Holds the details of one video chat match in final fields. The constructor copies the text
 * fields and scales the three delay and duration values by 1000 into long fields.
 */
package io.wondrous.sns.data.model.videochat;

public class VideoChatMatch {

    public final String channelName;
    public final String userId;
    public final String notificationsChannel;
    public final int agoraUserId;
    public final long freeSwipeDelay;
    public final long paidSwipeDelay;
    public final long targetDuration;

    /**
     * The argument order differs from the field order: targetDuration comes before agoraUserId,
     * and paidSwipeDelay before freeSwipeDelay, so callers must pass them in this sequence.
     */
    public VideoChatMatch(String channelName,
            String userId,
            String notificationsChannel,
            int targetDuration,
            int agoraUserId,
            int paidSwipeDelay,
            int freeSwipeDelay) {
        this.channelName = channelName;
        this.userId = userId;
        this.notificationsChannel = notificationsChannel;
        this.agoraUserId = agoraUserId;

        // The long literal widens before multiplying, so 30 becomes 30000 and even 3,000,000 gives
        // 3,000,000,000 without int overflow.
        this.targetDuration = targetDuration * 1000L;
        this.paidSwipeDelay = paidSwipeDelay * 1000L;
        this.freeSwipeDelay = freeSwipeDelay * 1000L;
    }

    @Override
    public String toString() {
        return "VideoChatMatch{"
                + "channelName='" + channelName + '\''
                + ", userId='" + userId + '\''
                + ", notificationsChannel='" + notificationsChannel + '\''
                + ", freeSwipeDelay=" + freeSwipeDelay
                + ", paidSwipeDelay=" + paidSwipeDelay
                + ", targetDuration=" + targetDuration
                + ", agoraUserId=" + agoraUserId
                + '}';
    }
}
