/*
 * Stand-in for the support library's android.support.v7.widget.CardView (not served on Maven
 * Central): a FrameLayout with the card's raised look.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 4dp here, unlike CardView, which reads cardElevation.
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
