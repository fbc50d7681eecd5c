package ads;

/**
 * Interface to listen to completion of tasks
 */
public interface CompletionListener
{
    /**
     * Interface method to notify listeners on completion of the related task
     *
     * @param o the object related to this event (callback) - this argument is optional
     */
    public void onComplete(Object o);
}
