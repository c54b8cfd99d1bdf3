package com.welmelix.nokat.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.welmelix.nokat.R;

/**
 * Sends text to WhatsApp.
 */
public class ShareUtil {

    /**
     * Opens WhatsApp's share screen with text; shows a short message where WhatsApp is not
     * installed.
     */
    public static void shareTextOnWhatsapp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.whatsapp_missing, Toast.LENGTH_SHORT).show();
        }
    }
}
