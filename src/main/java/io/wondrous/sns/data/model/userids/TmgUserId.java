package io.wondrous.sns.data.model.userids;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a String that holds a user id in its standard form "network:user:id".
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface TmgUserId {
}
