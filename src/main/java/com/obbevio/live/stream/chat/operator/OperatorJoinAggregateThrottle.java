/*
 * Passes upstream items on as lists: each item first goes out alone while a running chunk count
 * stays under count, and once the count is reached within the timespan window, items are held and
 * flushed together every timeshift. ExactSubscriber keeps the window start time, chunk count,
 * buffer and the done and scheduled flags under its own monitor; onNext and the scheduled flush
 * action both swap the buffer there and call the child outside the lock. onError and onCompleted
 * set done, which stops the flush action from rescheduling itself.
 */
package com.obbevio.live.stream.chat.operator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action0;

public final class OperatorJoinAggregateThrottle<T> implements Observable.Operator<List<T>, T> {
  public long timespan;
  public long count;
  public long timeshift;
  public TimeUnit unit;
  public Scheduler scheduler;

  @Override
  public Subscriber<? super T> call(final Subscriber<? super List<T>> child) {
    throw null;
  }

  public final class ExactSubscriber extends Subscriber<T> {
    public Subscriber<? super List<T>> child;
    public Scheduler.Worker worker;
    public List<T> buffer;

    public boolean done;

    /**
     * Scheduler time at which the current window began, taken from the first item when the chunk
     * count is zero.
     */
    public long startTime;
    /**
     * Items sent out alone in the current window.
     */
    public int chunkCount;

    /**
     * True while a delayed flush is pending; items then only accumulate.
     */
    public boolean scheduled;

    @Override
    public void onNext(T t) {
      List<T> toEmit = null;
      synchronized (this) {
        if (done) {
          return;
        }

        if (scheduled) {
          buffer.add(t);
        }
        else {

          if (chunkCount == 0) {
            if (buffer.isEmpty()) {
              startTime = scheduler.now();
              chunkCount = 0;
            }
          }

          buffer.add(t);

          // Example with count 3 and timespan 1000 ms: items at 0, 100 and 200 ms go out alone as
          // chunkCount rises to 3; an item at 300 ms starts a delayed flush, while an item after
          // 1000 ms resets the count and goes out alone.
          if (scheduler.now() - startTime > timespan) {
            chunkCount = 0;
            toEmit = buffer;
            buffer = new ArrayList<T>();
          } else if (chunkCount < count) {
            chunkCount += buffer.size();
            toEmit = buffer;
            buffer = new ArrayList<T>();
          }
          else {
            // count reached: hold items back and emit them after timeshift
            scheduled = true;
            worker.schedule(new Action0() {
              @Override
              public void call()
              {
                List<T> toEmit = null;
                synchronized (ExactSubscriber.this) {
                  if (done) {
                    // Clearing the flag on exit leaves no pending state behind after termination.
                    scheduled = false;
                    return;
                  }
                  toEmit = buffer;
                  buffer = new ArrayList<T>();
                }
                try {
                  child.onNext(toEmit);
                }
                catch (Throwable t) {
                  Exceptions.throwIfFatal(t);
                  onError(t);
                }
                // Items that came in during the emit go out after another timeshift.
                synchronized (ExactSubscriber.this) {
                  // done is checked first because the buffer is null after termination.
                  if (!done && !buffer.isEmpty()) {
                    // Reusing this action flushes again after another timeshift for items that
                    // arrived during the emit.
                    worker.schedule(this, timeshift, unit);
                  } else {
                    scheduled = false;
                  }
                }
              } },
              timeshift, unit);
          }
        }
      }
      if (toEmit != null) {
        child.onNext(toEmit);
      }
    }

    @Override
    public void onError(Throwable e) {
      synchronized (this) {
        if (done) {
          return;
        }
        done = true;
        buffer = null;
      }
      child.onError(e);
      unsubscribe();
    }

    @Override
    public void onCompleted() {
      try {
        // Stopping the worker first cancels any pending flush before the final list goes out.
        worker.unsubscribe();
        List<T> toEmit;
        synchronized (this) {
          if (done) {
            return;
          }
          done = true;
          toEmit = buffer;
          buffer = null;
        }
        // Whatever is held, even an empty buffer, goes out as the last list.
        child.onNext(toEmit);
      }
      catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        child.onError(e);
        return;
      }
      child.onCompleted();
      unsubscribe();
    }
  }
}
