/*
 * Converts a nullable Bolts task to a void task; null yields the completed noWaitTask.
 */
package io.wondrous.sns.api.parse.util

import bolts.Task

val noWaitTask: Task<Void> = Task.forResult<Void>(null)

fun Task<Void?>?.toVoid() = this?.makeVoid() ?: noWaitTask
