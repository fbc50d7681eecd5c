package ads;

import com.tapjoy.TJPlacement;

/**
 * Interface to receive video callbacks from TJPlacement
 */
public interface VideoListener 
{
    /**
     * Called when the user has started playing video for the Tapjoy Placement
     *
     * @param placement the Tapjoy Placement for which video has started playing
     */
    public void onVideoStart(TJPlacement placement);

    /**
     * Called when the user has finished viewing video for the Tapjoy Placement
     *
     * @param placement the Tapjoy Placement for which video has completed
     */
    public void onVideoComplete(TJPlacement placement);

    /**
     * Called when an error has occurred for a Tapjoy Placement's video
     *
     * @param placement the Tapjoy Placement for which an error occurred while playing video
     * @param message error details
     */
    public void onVideoError(TJPlacement placement, String message);
}
