/*
 * Stand-in for the support library's android.support.v4.widget.DrawerLayout (not served on Maven
 * Central): the child laid out with layout_gravity="start" is the drawer, shown over the content
 * while open and hidden while closed.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /**
     * The support library's DrawerListener also has onDrawerSlide and onDrawerStateChanged, which
     * this stub leaves out.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        // Without a drawer of that gravity this does nothing, while the support library's
        // openDrawer throws IllegalArgumentException.
        show(findDrawer(gravity), true);
    }

    public void closeDrawer(int gravity) {
        show(findDrawer(gravity), false);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (gravityOf(getChildAt(i)) != Gravity.NO_GRAVITY) {
                show(getChildAt(i), false);
            }
        }
    }

    private void show(View drawer, boolean open) {
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (gravityOf(getChildAt(i)) == (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static int gravityOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY
                ? Gravity.NO_GRAVITY : gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }
}
