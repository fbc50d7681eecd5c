package io.wondrous.sns.api.parse.util

import q3.Task2

val noWaitTask: Task2<Void> = Task2.forResult<Void>(null)

/**
 * A null task falls back to the shared noWaitTask instead of null.
 */
fun Task2<Void?>?.toVoid() = this?.makeVoid() ?: noWaitTask
