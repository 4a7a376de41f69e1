/*
 * Groups the main screen's views so code can reach the coordinator root, the floating action
 * button, the list and the collapsing toolbar through one object. Every field is final, so a
 * binding reflects the views it was built with for its whole lifetime.
 */
package views;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of the main screen's layout, as MainActivity binds them.
 */
public class ScrollingBinding {
    public final CoordinatorLayout root;
    public final FloatingActionButton fab;
    public final ListView listview;
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Only four of the seven views given here are stored as fields.
     */
    public ScrollingBinding(CoordinatorLayout root, AdView adView, AppBarLayout appBar, FloatingActionButton fab,
            ListView listview, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
        this.root = root;
        this.fab = fab;
        this.listview = listview;
        this.toolbarLayout = toolbarLayout;
    }
}
