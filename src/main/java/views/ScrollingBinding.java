package views;

import android.view.View;

/**
 * The views of the main screen's layout, as MainActivity binds them.
 */
public class ScrollingBinding {
    public final View root;
    public final View fab;
    public final View listview;
    public final View toolbarLayout;

    public ScrollingBinding(View root, View adView, View appBar, View fab, View listview, View toolbar,
            View toolbarLayout) {
        this.root = root;
        this.fab = fab;
        this.listview = listview;
        this.toolbarLayout = toolbarLayout;
    }
}
