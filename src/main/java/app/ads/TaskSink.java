/*
 * Declares one operation: offer a Runnable and get a boolean back.
 */
package app.ads;

public interface TaskSink {
   boolean offer(Runnable task);
}
