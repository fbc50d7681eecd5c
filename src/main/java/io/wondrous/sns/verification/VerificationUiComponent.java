package io.wondrous.sns.verification;

/**
 * The host app's verification screens, handed to the library's component builder and kept there
 * for the screens that open them.
 */
public interface VerificationUiComponent {
}
