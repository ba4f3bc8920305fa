/*
 * Declares one operation that builds a dialog and shows it in the same call.
 */
package com.jalreto.driver.client.dialog;

public interface BaseDialog {
void onCreateAndShowDialog();
}
