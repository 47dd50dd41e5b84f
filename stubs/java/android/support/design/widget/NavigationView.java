/*
 * Stand-in for the design library's android.support.design.widget.NavigationView (not served on
 * Maven Central): inflates its app:menu into a column of rows; a tap on a row hands that menu
 * item to the listener.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.calnomex.Chailac_Rehberi.R;

/**
 * Only each item's title is shown, one row per item; the design library's NavigationView also
 * shows item icons, a header and the checked item.
 */
public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(@NonNull MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(a.getResourceId(R.styleable.NavigationView_menu, 0), menu);
        a.recycle();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The return value is ignored; in the design library, true marks the
                        // tapped item as selected.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
