/*
 * Shows activity_main and makes btn_pictures start IslamicListActivity. The layout must contain
 * that id, because findViewById's result is used without a null check.
 */
package com.welmelix.nokat.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.welmelix.nokat.R;
import com.welmelix.nokat.ui.base.BaseActivity;
import com.welmelix.nokat.ui.main.picstatus.islamic.IslamicListActivity;

/**
 * The launcher screen: hosts StatusFragament's category grid and opens the pictures screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pictures).setOnClickListener(v ->
                startActivity(new Intent(this, IslamicListActivity.class)));
    }
}
