/*
 * Overrides onNext, onError and onComplete of StubSubscriber, each of them first passing the event
 * to the superclass.
 */
package com.selvetor.rx;

public class PaginationSubscriber<T> extends StubSubscriber<T> {

	@Override
	public void onNext(T t) {
		super.onNext(t);
		throw null;
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		throw null;
	}

	@Override
	public void onComplete() {
		super.onComplete();
		throw null;
	}
}
