/*
 * Keeps the typeface family set by XML or a style and only adds bold, because
 * setTypeface(getTypeface(), BOLD) runs after super has applied those attributes.
 */
package com.welmelix.nokat.ui.componants;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that always draws its text bold.
 */
public class JanaTextViewBold extends AppCompatTextView {

    public JanaTextViewBold(Context context) {
        this(context, null);
    }

    public JanaTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
