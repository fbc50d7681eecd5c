/*
 * Parses a JSON dialog description and, if the context is not finishing, shows a non-cancelable
 * alert with up to three buttons. Title, message and a "buttons" array of name/script pairs are
 * read first, and malformed JSON is logged and ends the call. Each named button's script goes into
 * the components manager's shared buttons map. The dialog is stored in the shared alert holder,
 * shown, and then each button handler is attached to it.
 */
package app.draratix.tasks

import alert.AlertButtonHandler
import android.app.AlertDialog
import com.android.billingclient.api.a_2
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.utility.DraraTixLog
import dialog.DialogButtonListener
import dialog.DialogDismissListener2
import org.json.JSONException
import org.json.JSONObject
import ui.DialogButton
import utils.WebUtils

class ShowDialogLambda(
    private val controller: DraraTixBaseViewController,
    private val dataJSON: String,
) {

    suspend fun run() {
        DraraTixLog.d("showDialog")
        // Declared outside the try so the parsed values stay usable after it, while any JSON error
        // aborts before anything is shown.
        val title: String?
        val message: String?
        val buttonList: List<DialogButton>?
        val dialogContent: a_2

        try {
            val jsonObject = JSONObject(dataJSON)
            title = WebUtils.getStringOrNull("title", jsonObject)
            message = WebUtils.getStringOrNull("message", jsonObject)

            // optJSONArray returns null when "buttons" is missing or not an array, which leaves
            // buttonList null and ends the call below.
            val buttonsList = jsonObject.optJSONArray("buttons")
            buttonList = if (buttonsList == null) {
                null
            } else {
                val result = mutableListOf<DialogButton>()
                // getJSONObject throws JSONException for a non-object entry, so one bad button
                // cancels the whole dialog.
                for (currentIndex in 0 until buttonsList.length()) {
                    val buttonObject = buttonsList.getJSONObject(currentIndex)
                    val name = WebUtils.getStringOrNull("name", buttonObject)
                    val script = WebUtils.getStringOrNull("script", buttonObject)

                    result.add(
                        DialogButton(
                            name = name,
                            script = script,
                        ),
                    )
                }
                result
            }
            dialogContent = a_2(title, message, 0)
        } catch (jsonException: JSONException) {
            DraraTixLog.e(jsonException.message)
            return
        }

        // Returns before touching the shared holders, so nothing is stored when the context is
        // finishing.
        if (controller.a.isFinishing) {
            return
        }

        val componentsManager = controller.s

        // A message and at least one button are required, while a title may be null; for example,
        // "buttons": [] returns here.
        if (message == null || buttonList.isNullOrEmpty()) {
            return
        }

        val dialogScript = componentsManager.buttons

        // Buttons without a name are skipped; a repeated name keeps the script of its last entry,
        // because each later put overwrites.
        buttonList.forEach { dialogButton ->
            dialogButton.name?.let { buttonName ->
                dialogScript[buttonName] = dialogButton.script
            }
        }

        // Names come from the whole shared map, so entries kept from earlier calls can be shown
        // alongside this call's buttons.
        val buttonNames = dialogScript.keys.toList()

        // create the dialog
        val activityContext = controller.a

        val dialogHolder = componentsManager.alertDialogHolder

        dialogHolder.alertDialog = AlertDialog.Builder(activityContext).apply {
            setTitle(dialogContent.c)
            setMessage(dialogContent.d)
            setCancelable(false)
        }.create()

        // Handlers are collected so they can be attached after show().
        val buttons = arrayListOf<AlertButtonHandler>()

        // Add at most 3 buttons.
        buttonNames.take(3).forEachIndexed { index, buttonName ->
            val dialogButtonListener = DialogButtonListener(
                flags = 0,
                dialogHolder = dialogHolder,
                text = buttonName,
            )

            val dialogButtonHandler = AlertButtonHandler(dialogButtonListener)
            buttons.add(dialogButtonHandler)
            // Index 0, 1, 2 becomes -1, -2, -3, which AlertDialog defines as BUTTON_POSITIVE,
            // BUTTON_NEGATIVE and BUTTON_NEUTRAL; take(3) drops any fourth name.
            dialogHolder.alertDialog!!.setButton(-index - 1, buttonName, dialogButtonHandler)
        }

        // Set dismiss listener before show is called
        dialogHolder.alertDialog!!.setOnDismissListener(DialogDismissListener2(dialogHolder, 0))

        // Show the dialog
        dialogHolder.alertDialog!!.show()

        // Attach each button handler to the shown dialog
        buttons.forEach { dh ->
            dh.attach(dialogHolder.alertDialog)
        }

        dialogHolder.presenter.dialogPresenter.e()
    }
}
