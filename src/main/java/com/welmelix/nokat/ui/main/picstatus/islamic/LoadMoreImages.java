/*
 * Callback the pager adapter calls when its last page is created, asking for more images.
 */
package com.welmelix.nokat.ui.main.picstatus.islamic;

public interface LoadMoreImages {
    void loadMore();
}
