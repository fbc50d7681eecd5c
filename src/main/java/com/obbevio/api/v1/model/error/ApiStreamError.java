/*
 * Error carrying an HTTP code, a message and the Stream it concerns; the constructor rejects a
 * null stream with NullPointerException.
 */
package com.obbevio.api.v1.model.error;

import com.obbevio.api.v1.model.Stream;

public class ApiStreamError extends TaggedError {
  public final Stream apiStream;
  public ApiStreamError(int httpCode, String errorMessage, Stream apiStream) {
    super(httpCode, errorMessage, null);
    if (apiStream == null) {
      throw new NullPointerException();
    }
    this.apiStream = apiStream;
  }

  public Stream stream() {
    return apiStream;
  }
}
