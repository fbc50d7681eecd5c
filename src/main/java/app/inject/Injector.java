package app.inject;

import com.bumptech.glide.RequestBuilder;

/**
 * Adds the options shared by every request of a lifecycle-bound Glide request manager.
 */
public interface Injector {

    <T> RequestBuilder<T> inject(RequestBuilder<T> request);
}
