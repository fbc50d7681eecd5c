package com.obbevio.api.v1.retrofit1;

import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * A request body that can be both read and written, so the same value can be sent as a part and
 * read back.
 */
public interface TypedInputOutput extends TypedInput, TypedOutput {
}
