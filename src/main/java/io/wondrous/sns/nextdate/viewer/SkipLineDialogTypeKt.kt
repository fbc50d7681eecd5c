/*
 * Holds the tag strings that name the skip-line dialogs, and SKIP_LINE_CANCELED uses one of them.
 */
@file:JvmName("SkipLineDialogTypeKt")

package io.wondrous.sns.nextdate.viewer

internal const val SKIP_LINE_DIALOG_TAG = "skip_line_dialog"

internal const val SKIP_OR_LEAVE_LINE_DIALOG_TAG = "skip_or_leave_line_dialog"

internal const val SKIP_CANCELED_DIALOG_TAG = "skip_canceled_dialog"
