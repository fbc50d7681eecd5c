package app.meetme;

/**
 * The fragment that hosts the Meet Me action buttons and takes their swipes.
 */
public interface MeetmeHost {
}
