/*
 * Lets a subclass configure a MaterialAlertDialogBuilder through a lambda, then creates the dialog
 * and passes it to showInternal from DialogLifecycleObserver.
 */
package io.wondrous.sns.theme.material

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import sns.androidx.appcompat.app.DialogLifecycleObserver

/**
 * Shows Material dialogs bound to the given lifecycle.
 */
abstract class SnsMaterialDialogObserver(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : DialogLifecycleObserver(context, lifecycleOwner) {

    fun showDialog(block: MaterialAlertDialogBuilder.() -> Unit) {
        // Zero means no theme override is given here.
        val builder = MaterialAlertDialogBuilder(context, 0)
        block.invoke(builder)
        builder.create().showInternal()
    }
}
