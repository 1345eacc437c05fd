/*
 * Callback with separate hooks for a confirmed choice and a cancelled choice.
 */
package app.main.util;

public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
