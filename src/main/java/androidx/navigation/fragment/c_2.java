package androidx.navigation.fragment;

import android.view.View;

/**
 * Small helpers that the app's code reaches under this minified name.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The descendant of root (root included) with the given id, or null when there is none.
     */
    public static View k(View root, int id) {
        return root.findViewById(id);
    }
}
