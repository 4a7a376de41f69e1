/*
 * Resolves the app's launcher activity through the package manager, drives it through
 * Robolectric's full lifecycle, then prints the collapsing toolbar title and one line per list row
 * as index, title and pages.
 */
package com.dralaren.libro.condorito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import listing.BookItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the launcher does, with Robolectric as the host, and prints what its
 * first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared as the launcher, and
        // the next line would then throw a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(((CollapsingToolbarLayout) activity.findViewById(R.id.toolbar_layout)).getTitle());
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every adapter item must be a BookItem, or this cast throws ClassCastException.
            BookItem item = (BookItem) list.getAdapter().getItem(i);
            System.out.println(i + ". " + item.title + " - " + item.pages);
        }
    }
}
