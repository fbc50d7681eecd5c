package com.obbevio.api.v1;

/**
 * The API's live calls (served through the RestAdapter).
 */
public interface TaggedLiveApi {
}
