/*
 * Error message with no literal text and resource id zero, created only through subclasses.
 */
package com.obbevio.live.stream.common;

public class StreamErrorMessage extends ErrorMessage {

  protected StreamErrorMessage() {
    super(null, 0);
  }
}
