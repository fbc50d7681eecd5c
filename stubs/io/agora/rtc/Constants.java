// Stand-in for the Agora RTC video engine's constants (io.agora.rtc:full-sdk 3.x, not served on
// Maven Central): the values the app passes to the engine stand-in.
package io.agora.rtc;

public class Constants {
    public static final int ERR_OK = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public enum AudioProfile {
        DEFAULT(0), SPEECH_STANDARD(1), MUSIC_STANDARD(2), MUSIC_STANDARD_STEREO(3),
        MUSIC_HIGH_QUALITY(4), MUSIC_HIGH_QUALITY_STEREO(5);

        private final int value;

        AudioProfile(int value) {
            this.value = value;
        }

        public static int getValue(AudioProfile profile) {
            return profile.value;
        }
    }

    public enum AudioScenario {
        DEFAULT(0), CHATROOM_ENTERTAINMENT(1), EDUCATION(2), GAME_STREAMING(3), SHOWROOM(4),
        CHATROOM_GAMING(5);

        private final int value;

        AudioScenario(int value) {
            this.value = value;
        }

        public static int getValue(AudioScenario scenario) {
            return scenario.value;
        }
    }
}
