package com.jalreto.driver.client.view;

public interface BaseDialog {
void onCreateAndShowDialog();
}
