package prompt

/** Shows the app's own prompt before the system asks for a permission. */
interface PermissionPrompt
