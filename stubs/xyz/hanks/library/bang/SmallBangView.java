package xyz.hanks.library.bang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for SmallBang's animated button frame (the library is not served): a plain frame that
 * holds the button's icon and word, without the burst animation.
 */
public class SmallBangView extends FrameLayout {

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
