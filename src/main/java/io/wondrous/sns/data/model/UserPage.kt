package io.wondrous.sns.data.model

/**
 * A page of users: the paged lists of users take it where they take an [ObjectCollection].
 */
typealias UserPage<T> = ObjectCollection<T>
