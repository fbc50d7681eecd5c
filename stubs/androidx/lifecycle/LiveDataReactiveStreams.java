// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not served by Maven Central):
// converts between a LiveData and a Reactive Streams Publisher.
package androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    /** A Publisher that observes the LiveData on the main thread for each subscriber, as long as the owner is active. */
    @NonNull
    public static <T> Publisher<T> toPublisher(@NonNull LifecycleOwner lifecycle, @NonNull LiveData<T> liveData) {
        return subscriber -> subscriber.onSubscribe(new LiveDataSubscription<>(subscriber, lifecycle, liveData));
    }

    /** A LiveData that subscribes to the publisher while it is active and cancels when it becomes inactive. */
    @NonNull
    public static <T> LiveData<T> fromPublisher(@NonNull Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        final Subscriber<? super T> subscriber;
        final LifecycleOwner lifecycle;
        final LiveData<T> liveData;
        volatile boolean canceled;
        // touched only on the main thread
        boolean observing;
        long requested;
        T latest;

        LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner lifecycle, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.lifecycle = lifecycle;
            this.liveData = liveData;
        }

        @Override
        public void onChanged(T t) {
            if (canceled) {
                return;
            }
            if (requested > 0) {
                latest = null;
                subscriber.onNext(t);
                if (requested != Long.MAX_VALUE) {
                    requested--;
                }
            } else {
                latest = t;
            }
        }

        @Override
        public void request(final long n) {
            if (canceled) {
                return;
            }
            ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                if (canceled) {
                    return;
                }
                if (n <= 0L) {
                    canceled = true;
                    if (observing) {
                        liveData.removeObserver(this);
                        observing = false;
                    }
                    latest = null;
                    subscriber.onError(new IllegalArgumentException("Non-positive request"));
                    return;
                }
                requested = requested + n >= requested ? requested + n : Long.MAX_VALUE;
                if (!observing) {
                    observing = true;
                    liveData.observe(lifecycle, this);
                } else if (latest != null) {
                    onChanged(latest);
                    latest = null;
                }
            });
        }

        @Override
        public void cancel() {
            if (canceled) {
                return;
            }
            canceled = true;
            ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                if (observing) {
                    liveData.removeObserver(this);
                    observing = false;
                }
                latest = null;
            });
        }
    }

    /** Subscribes to the publisher while active; errors are rethrown on the main thread. */
    public static class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

        public PublisherLiveData(@NonNull Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            super.onActive();
            LiveDataSubscriber s = new LiveDataSubscriber();
            subscriber.set(s);
            publisher.subscribe(s);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            LiveDataSubscriber s = subscriber.getAndSet(null);
            if (s != null) {
                s.cancelSubscription();
            }
        }

        final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {

            @Override
            public void onSubscribe(Subscription s) {
                if (compareAndSet(null, s)) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(final Throwable ex) {
                subscriber.compareAndSet(this, null);
                ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                    throw new RuntimeException("LiveData does not handle errors. Errors from "
                            + "publishers should be handled upstream and propagated as state", ex);
                });
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            void cancelSubscription() {
                Subscription s = get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}
