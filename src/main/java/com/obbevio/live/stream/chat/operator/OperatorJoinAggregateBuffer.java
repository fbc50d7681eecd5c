/*
 * Groups upstream items into lists for a downstream subscriber, sending a list as soon as it holds
 * count items or when a timer, started by the first item of that list, fires. call wraps the child
 * in a SerializedSubscriber, builds an ExactSubscriber around it with one scheduler worker, and
 * links their unsubscription. Inside ExactSubscriber, onNext, the timer actions, emit, onError and
 * onCompleted all read and replace the shared buffer and done flag under the subscriber's own
 * monitor, then call the child outside that lock. If the timer finds more than one item waiting,
 * it pushes the flush back by one more timeshift.
 */
package com.obbevio.live.stream.chat.operator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.observers.SerializedSubscriber;

/**
 * Buffers items into lists, emitted once {@code count} items have arrived or after the timespan has elapsed.
 */
public final class OperatorJoinAggregateBuffer<T> implements Observable.Operator<List<T>, T> {
  public final long count;

  public OperatorJoinAggregateBuffer(long timespan, long count, long timeshift, TimeUnit unit, Scheduler scheduler) {
    this.timespan = timespan;
    this.count = count;
    this.timeshift = timeshift;
    this.unit = unit;
    this.scheduler = scheduler;
  }

  public final long timespan;
  public final long timeshift;
  public final TimeUnit unit;
  public final Scheduler scheduler;

  @Override
  public Subscriber<? super T> call(final Subscriber<? super List<T>> child) {
    final Scheduler.Worker worker = scheduler.createWorker();
    // Serializing matters because lists reach the child both from the upstream thread and from the
    // worker's timer thread.
    final Subscriber<List<T>> parent = new SerializedSubscriber<List<T>>(child);
    final Subscriber<T> cs = new ExactSubscriber(parent, worker);
    // Adding the worker to the subscriber cancels any pending timer once the subscriber is
    // unsubscribed.
    cs.add(worker);
    // Unsubscribing downstream therefore also unsubscribes this subscriber from upstream.
    child.add(cs);
    return cs;
  }

  public final class ExactSubscriber extends Subscriber<T> {

    public final Subscriber<? super List<T>> child;

    public final Scheduler.Worker worker;

    public List<T> buffer;

    public boolean done;

    /**
     * Handle of the currently pending timer; the delayed second schedule replaces it, so
     * cancelling it in onNext cancels whichever step is pending.
     */
    private Subscription timer;

    public ExactSubscriber(final Subscriber<? super List<T>> child, final Scheduler.Worker worker) {
      this.child = child;
      this.worker = worker;
      this.buffer = new ArrayList<T>();
    }

    @Override
    public void onNext(final T t) {
      List<T> list = null;

     synchronized (this){
        if (done) {
          return;
        }
        // Only the first item of a new list starts the timer; for example, with timespan 2s and
        // timeshift 1s, items at 0s and 0.5s make the timer fire at 2s, find two items and emit at
        // 3s.
        if (buffer.isEmpty()) {
          timer = worker.schedule(new Action0() {
            @Override
            public void call(){
              boolean wait;
              synchronized (ExactSubscriber.this) {
                if (done) {
                  return;
                }
                // more than one item buffered: wait another timeshift before emitting
                wait = buffer.size() > 1;
                if (wait) {
                  timer = worker.schedule(new Action0() {
                    @Override
                    public void call(){
                       emit();
                    }
                  }, timeshift, unit);
                }
              }
              if (!wait) {
                emit();
              }
            }
          }, timespan, unit);
        }

        buffer.add(t);
        // Reaching count exactly hands the full list off at once and cancels the timer, so the
        // next item starts a fresh list and a fresh timer.
        if(buffer.size() == count){
          list = buffer;
          buffer = new ArrayList<T>();
          timer.unsubscribe();
        }
      }

      // Delivery happens outside the lock so a slow child never blocks other threads adding items.
      if(list != null){
        child.onNext(list);
      }
    }

    /**
     * Swaps out whatever is buffered at that moment, which may be empty if a count flush already
     * took the items.
     */
    public void emit(){
      List<T> toSend;
      synchronized(this){
        if(done) {
          return;
        }
        toSend = buffer;
        buffer = new ArrayList<T>();
      }
      try {
        child.onNext(toSend);
      } catch(Throwable t) {
        Exceptions.throwIfFatal(t);
        // A non-fatal failure in the child ends the subscriber through onError, which sets done
        // and stops later emits.
        onError(t);
      }
    }

    @Override
    public void onError(Throwable e) {
      synchronized (this) {
        if (done) {
          return;
        }
        done = true;
        // The buffer is nulled once done; every other path checks done before touching it.
        buffer = null;
      }
      child.onError(e);
      unsubscribe();
    }

    @Override
    public void onCompleted() {
      try {
        // Stopping the worker first keeps any timer from emitting after the final list.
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
        // The remaining buffer goes out as a last list even when it is empty.
        child.onNext(toEmit);
      } catch(Throwable e) {
        Exceptions.throwIfFatal(e);
        // On failure the child gets onError instead of onCompleted.
        child.onError(e);
        return;
      }
      child.onCompleted();
      unsubscribe();
    }
  }
}
