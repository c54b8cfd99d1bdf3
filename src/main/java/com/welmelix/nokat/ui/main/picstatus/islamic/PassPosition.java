/*
 * Callback that receives the list position of a tapped image row.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

public interface PassPosition {
    void getPosition(int position);
}
