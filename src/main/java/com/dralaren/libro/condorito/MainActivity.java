/*
 * Shows a scrolling list of Condorito titles, each with a cover image and a length, and opens a
 * separate screen for the row that is tapped. onCreate inflates the layout, checks that each
 * required view exists, and wraps the views in a ScrollingBinding. It then starts the ads SDK and
 * a banner, builds BookItem rows from parallel arrays, and wires up the list and the floating
 * button. Once the SDK reports it is initialized, a rewarded ad is loaded into the shared
 * rewardedAd field. The floating button and the back key either show that ad and clear the field,
 * or start a new load. When the reward listener passed to show is called, onRewardEarned queues up
 * the next ad.
 */
package com.dralaren.libro.condorito;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import ads.AdLoadFailure;
import ads.AdRequestParams;
import ads.AdsInitializer;
import ads.RewardEarnedListener;
import adsinit.InitializationListener;
import adsinit.InitializationState;
import base.BaseActivity;
import listing.BookAdapter;
import listing.BookItem;
import reward.EarnedReward;
import rewarded.RewardedAdHandle;
import rewarded.RewardedLoadCallback;
import views.ScrollingBinding;

/**
 * Implements RewardEarnedListener so the activity can pass itself as the listener when it shows a
 * rewarded ad, and onRewardEarned then receives the reward.
 */
public class MainActivity extends BaseActivity implements RewardEarnedListener {
    /**
     * Set once in onCreate after every required view has been found, so the list, button and
     * toolbar code below can read it without null checks.
     */
    public ScrollingBinding binding;
    /**
     * Looked up again through the activity after setContentView; it refers to the same view that
     * was checked as bannerView.
     */
    public AdView adView;
    /**
     * Shared tag for every log call in the class, including those made from the ad callbacks.
     */
    public String logTag = "MainActivity";

    public static final int DEFAULT_POSITION = 0;
    /**
     * Stays null until the first successful load, and is set back to null once the ad is shown.
     * While it is null, the button and back key start a load instead of showing an ad.
     */
    public RewardedAdHandle rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is already in place when the inflated
        // views read their styles.
        setTheme(R.style.Theme_LibroCondorito_NoActionBar);
        super.onCreate(savedInstanceState);

        // Inflar el layout y enlazar las vistas requeridas
        View root = getLayoutInflater().inflate(R.layout.activity_scrolling, null, false);
        // Each findViewById below is followed by a check that throws with the missing view's
        // resource name. A layout without one of these IDs therefore stops at once with a readable
        // message, rather than failing later on a null field.
        AdView bannerView = root.findViewById(R.id.adView);
        if (bannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.adView)));
        }
        AppBarLayout appBar = root.findViewById(R.id.app_bar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.app_bar)));
        }
        FloatingActionButton fabButton = root.findViewById(R.id.fab);
        if (fabButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.fab)));
        }
        ListView listView = root.findViewById(R.id.listview);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.listview)));
        }
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        CollapsingToolbarLayout collapsingLayout = root.findViewById(R.id.toolbar_layout);
        if (collapsingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar_layout)));
        }
        // The root is cast without a check, so a layout whose top element is not a
        // CoordinatorLayout fails here with a ClassCastException.
        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
        // The argument order must match the ScrollingBinding constructor: root, banner, app bar,
        // button, list, toolbar, collapsing layout.
        binding = new ScrollingBinding(rootLayout, bannerView, appBar, fabButton, listView, toolbar, collapsingLayout);

        // Must come before the findViewById at the banner step. The activity-level lookup searches
        // only the content view that is set here.
        setContentView(rootLayout);

        // Inicializar anuncios
        AdsInitializer.initialize(this, new InitializationListener() {
            @Override
            public void onInitialized(InitializationState initializationStatus) {
                // The initialization status is not inspected, so the first rewarded load is
                // attempted whatever state is reported.
                loadRewardedAd();
            }
        });

        // Banner Ad
        adView = findViewById(R.id.adView);

        // Create ad request.
        AdRequestParams.Builder bannerBuilder = new AdRequestParams.Builder();
        // The builder is handed to the AdRequestParams constructor without further settings, so
        // the banner request carries only the builder's defaults.
        AdRequestParams bannerRequest = new AdRequestParams(bannerBuilder);

        // Start loading the ad in the background.
        adView.a(bannerRequest);


        // The collapsing toolbar takes the activity title as its text, so the title shown comes
        // from the activity's label.
        CollapsingToolbarLayout toolBarLayout = binding.toolbarLayout;
        toolBarLayout.setTitle(getTitle());
        toolBarLayout.setExpandedTitleGravity(4);
        toolBarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
        // This later call sets the expanded title gravity that is in effect once onCreate returns.
        toolBarLayout.setExpandedTitleGravity(Gravity.CENTER_HORIZONTAL);

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same show-or-load rule as the back key. A loaded ad is shown with the activity
                // as its reward listener, and the field is cleared so the same handle is not shown
                // twice. With no ad, a load is started instead.
                if (rewardedAd != null) {
                    rewardedAd.show(MainActivity.this, MainActivity.this);
                    rewardedAd = null;
                } else {
                    loadRewardedAd();
                }
                // Menu is not imported, so this is the app's own Menu class in this package, not
                // android.view.Menu. It is started on every press, whether an ad was shown or a
                // load was started.
                Intent i = new Intent(MainActivity.this, Menu.class);
                startActivity(i);
            }
        });

        // ListView
        int img[] = {R.drawable.pelicula, R.drawable.libro1,
                R.drawable.libro23, R.drawable.libro39, R.drawable.libro49, R.drawable.libro53,
                R.drawable.libro63, R.drawable.libro73, R.drawable.libroantepasados, R.drawable.librotio,
                R.drawable.librobaul, R.drawable.libro40anos, R.drawable.libro100, R.drawable.librodeluxe9,
                R.drawable.libro94, R.drawable.libro147, R.drawable.libro154, R.drawable.libro40anos,
                R.drawable.libro171, R.drawable.libro172, R.drawable.libro179, R.drawable.libro197,
                R.drawable.libroei3, R.drawable.libroec5, R.drawable.libroec7, R.drawable.libroec8,
                R.drawable.librooro69, R.drawable.libroe50anos, R.drawable.libroec62001,
                R.drawable.libroec620012, R.drawable.librooro93, R.drawable.libroec1, R.drawable.librooro105,
                R.drawable.libroec62002, R.drawable.libroec22003, R.drawable.libroec32003, R.drawable.libroec62003,
                R.drawable.libroec12004, R.drawable.libro491, R.drawable.libro496, R.drawable.libro509,
                R.drawable.libro522, R.drawable.libro527, R.drawable.libro597, R.drawable.libro608, R.drawable.libro60anos };

        // ti drives the row count: the loop below runs ti.length times, 46 entries. Index i in
        // every array describes the same row, so an entry added, removed or moved here must be
        // changed at the same index in img, har, id, autor and link.
        String ti[] = {"Condorito la Película", "Condorito N° 01 (1955)", "Condorito N° 23 (1968)", "Condorito N° 39 (1971)", "Condorito N° 49 (1974)", "Condorito N° 53 (1975)",
                "Condorito N° 63 (1977)", "Condorito N° 73 (1979)", "Condorito y Antepasados", "Condorito - Tío es por el otro lado", "Condorito Baul de Pepo", "Condorito 40 años", "Condorito Aniversario 100",
                "Condorito Deluxe N° 09 (1981)", "Condorito N° 94 (1982)", "Condorito N° 147 (1987)", "Condorito N° 154 (1987)", "Condorito Especial 40 años (1989)", "Condorito N° 171 (1989)",
                "Condorito N° 172 (1989)", "Condorito N° 179 (1989)", "Condorito N° 197 (1991)", "Condorito Especial Invierno N° 3 (1993)", "Condorito Extra Coleccion N° 5 (1995)", "Condorito Extra Coleccion N° 7 (1996)",
                "Condorito Extra Coleccion N° 8 (1996)", "Condorito de Oro N° 69 (1999)", "Condorito Especial 50 años (1999)", "Condorito Extra Coleccion N° 6 (2000)", "Condorito Extra Coleccion N° 6.2 (2001)",
                "Condorito de Oro N° 93 (2001)", "Condorito Extra Coleccion N° 1 (2001)", "Condorito de Oro N° 105 (2001)", "Condorito Extra Coleccion N° 6 (2002)", "Condorito Extra Coleccion N° 2 (2003)",
                "Condorito Extra Coleccion N° 3 (2003)", "Condorito Extra Coleccion N° 6 (2003)", "Condorito Extra Coleccion N° 1 (2004)", "Condorito N° 491 (2005)", "Condorito N° 496 (2005)",
                "Condorito N° 509 (2005)", "Condorito N° 522 (2006)", "Condorito N° 527 (2006)", "Condorito N° 597 (2009)", "Condorito N° 608(2009)", "Condorito Especial 60 años (2009)"};
        // Second line of each row. Entry 0 is the film's running time, and the rest are page
        // counts; the text is shown as written.
        String har[] = {"1h. 28 min", "101 Páginas", "82 Páginas", "84 Páginas", "65 Páginas", "65 Páginas",
                "68 Páginas", "66 Páginas", "16 Páginas", "44 Páginas", "67 Páginas", "98 Páginas",
                "68 Páginas", "65 Páginas", "51 Páginas", "68 Páginas", "60 Páginas", "98 Páginas",
                "50 Páginas", "51 Páginas", "50 Páginas", "52 Páginas", "67 Páginas", "65 Páginas",
                "66 Páginas", "68 Páginas", "42 Páginas", "116 Páginas", "65 Páginas", "68 Páginas",
                "81 Páginas", "66 Páginas", "16 Páginas", "67 Páginas", "67 Páginas",
                "65 Páginas", "66 Páginas", "84 Páginas", "68 Páginas", "69 Páginas", "68 Páginas",
                "68 Páginas", "73 Páginas", "64 Páginas", "68 Páginas", "68 Páginas"};

        // id, autor and link each hold their own index as text, "0" to "45". Row 7, for example,
        // gets "7" in all three fields.
        String id[] = {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22"
                ,"23","24","25","26","27","28","29","30","31","32","33","34","35","36","37","38","39","40","41","42","43","44","45"};

        String autor[] = {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22"
                ,"23","24","25","26","27","28","29","30","31","32","33","34","35","36","37","38","39","40","41","42","43","44","45"};

        String link[] = {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22"
                ,"23","24","25","26","27","28","29","30","31","32","33","34","35","36","37","38","39","40","41","42","43","44","45"};
        // Filled in array order, so the adapter position of a row equals its array index. The
        // click handler relies on that.
        ArrayList<BookItem> list = new ArrayList<BookItem>();

        // Every other array is read with the same index, so each must have at least ti.length
        // entries or this throws ArrayIndexOutOfBoundsException. All six currently hold 46.
        for (int i = 0; i < ti.length; i++) {
            // The argument order follows the BookItem constructor: title, length text, id, author,
            // link, then the drawable resource.
            BookItem fitem = new BookItem(ti[i], har[i], id[i], autor[i], link[i], img[i]);
            list.add(fitem);
        }

        // The adapter gets the activity as its context and the finished list. Rows added to the
        // list afterwards would not appear unless the adapter were told of the change.
        BookAdapter adapter = new BookAdapter(this, list);
        binding.listview.setAdapter(adapter);

        binding.listview.setClickable(true);
        binding.listview.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                // Assigned in exactly one branch and used only there; no shared code runs after
                // the chain.
                Intent intent;
                // The row position alone picks the screen: 0 opens Pelicula and n opens VerPDFLibroN for
                // 1 to 45. Reordering the arrays changes which screen a title opens. For example,
                // "Condorito N° 23 (1968)" sits at position 2 and opens VerPDFLibro2, so the class
                // number follows the position, not the issue number. Positions above 45 start
                // nothing.
                if(position== 0){

                    intent = new Intent(MainActivity.this, Pelicula.class);
                    startActivity(intent);

                }else if(position == 1){
                    intent = new Intent(MainActivity.this, VerPDFLibro1.class);
                    startActivity(intent);

                }else if (position == 2) {

                    intent = new Intent(MainActivity.this, VerPDFLibro2.class);
                    startActivity(intent);

                }else if (position == 3) {

                    intent = new Intent(MainActivity.this, VerPDFLibro3.class);
                    startActivity(intent);

                }else if (position == 4) {

                    intent = new Intent(MainActivity.this, VerPDFLibro4.class);
                    startActivity(intent);

                }else if (position == 5) {

                    intent = new Intent(MainActivity.this, VerPDFLibro5.class);
                    startActivity(intent);

                }else if (position == 6) {

                    intent = new Intent(MainActivity.this, VerPDFLibro6.class);
                    startActivity(intent);

                }else if (position == 7) {

                    intent = new Intent(MainActivity.this, VerPDFLibro7.class);
                    startActivity(intent);

                }else if (position == 8) {

                    intent = new Intent(MainActivity.this, VerPDFLibro8.class);
                    startActivity(intent);

                }else if (position == 9) {

                    intent = new Intent(MainActivity.this, VerPDFLibro9.class);
                    startActivity(intent);

                }else if (position == 10) {

                    intent = new Intent(MainActivity.this, VerPDFLibro10.class);
                    startActivity(intent);

                }else if (position == 11) {

                    intent = new Intent(MainActivity.this, VerPDFLibro11.class);
                    startActivity(intent);

                }else if (position == 12) {

                    intent = new Intent(MainActivity.this, VerPDFLibro12.class);
                    startActivity(intent);

                }else if (position == 13) {

                    intent = new Intent(MainActivity.this, VerPDFLibro13.class);
                    startActivity(intent);

                }else if (position == 14) {

                    intent = new Intent(MainActivity.this, VerPDFLibro14.class);
                    startActivity(intent);

                }else if (position == 15) {

                    intent = new Intent(MainActivity.this, VerPDFLibro15.class);
                    startActivity(intent);

                }else if (position == 16) {

                    intent = new Intent(MainActivity.this, VerPDFLibro16.class);
                    startActivity(intent);

                }else if (position == 17) {

                    intent = new Intent(MainActivity.this, VerPDFLibro17.class);
                    startActivity(intent);

                }else if (position == 18) {

                    intent = new Intent(MainActivity.this, VerPDFLibro18.class);
                    startActivity(intent);

                }else if (position == 19) {

                    intent = new Intent(MainActivity.this, VerPDFLibro19.class);
                    startActivity(intent);

                }else if (position == 20) {

                    intent = new Intent(MainActivity.this, VerPDFLibro20.class);
                    startActivity(intent);

                }else if (position == 21) {

                    intent = new Intent(MainActivity.this, VerPDFLibro21.class);
                    startActivity(intent);

                }else if (position == 22) {

                    intent = new Intent(MainActivity.this, VerPDFLibro22.class);
                    startActivity(intent);

                }else if(position== 23){
                    intent = new Intent(MainActivity.this, VerPDFLibro23.class);
                    startActivity(intent);

                }else if (position == 24) {

                    intent = new Intent(MainActivity.this, VerPDFLibro24.class);
                    startActivity(intent);

                }else if (position == 25) {

                    intent = new Intent(MainActivity.this, VerPDFLibro25.class);
                    startActivity(intent);

                }else if (position == 26) {

                    intent = new Intent(MainActivity.this, VerPDFLibro26.class);
                    startActivity(intent);

                }else if (position == 27) {

                    intent = new Intent(MainActivity.this, VerPDFLibro27.class);
                    startActivity(intent);

                }else if (position == 28) {

                    intent = new Intent(MainActivity.this, VerPDFLibro28.class);
                    startActivity(intent);

                }else if (position == 29) {

                    intent = new Intent(MainActivity.this, VerPDFLibro29.class);
                    startActivity(intent);

                }else if (position == 30) {

                    intent = new Intent(MainActivity.this, VerPDFLibro30.class);
                    startActivity(intent);

                }else if (position == 31) {

                    intent = new Intent(MainActivity.this, VerPDFLibro31.class);
                    startActivity(intent);

                }else if (position == 32) {

                    intent = new Intent(MainActivity.this, VerPDFLibro32.class);
                    startActivity(intent);

                }else if (position == 33) {

                    intent = new Intent(MainActivity.this, VerPDFLibro33.class);
                    startActivity(intent);

                }else if (position == 34) {

                    intent = new Intent(MainActivity.this, VerPDFLibro34.class);
                    startActivity(intent);

                }else if (position == 35) {

                    intent = new Intent(MainActivity.this, VerPDFLibro35.class);
                    startActivity(intent);

                }else if (position == 36) {

                    intent = new Intent(MainActivity.this, VerPDFLibro36.class);
                    startActivity(intent);

                }else if (position == 37) {

                    intent = new Intent(MainActivity.this, VerPDFLibro37.class);
                    startActivity(intent);

                }else if (position == 38) {

                    intent = new Intent(MainActivity.this, VerPDFLibro38.class);
                    startActivity(intent);

                }else if(position== 39){
                    intent = new Intent(MainActivity.this, VerPDFLibro39.class);
                    startActivity(intent);

                }else if (position == 40) {

                    intent = new Intent(MainActivity.this, VerPDFLibro40.class);
                    startActivity(intent);

                }else if (position == 41) {

                    intent = new Intent(MainActivity.this, VerPDFLibro41.class);
                    startActivity(intent);

                }else if (position == 42) {

                    intent = new Intent(MainActivity.this, VerPDFLibro42.class);
                    startActivity(intent);

                }else if (position == 43) {

                    intent = new Intent(MainActivity.this, VerPDFLibro43.class);
                    startActivity(intent);

                }else if (position == 44) {

                    intent = new Intent(MainActivity.this, VerPDFLibro44.class);
                    startActivity(intent);

                }else if (position == 45) {

                    intent = new Intent(MainActivity.this, VerPDFLibro45.class);
                    startActivity(intent);

                }

            }
        });

    }






    // funciones para salir de la aplicación

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // A new dialog is built on each back press. "Si" finishes the activity. "No" has no
            // listener, so it only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("¿Estás seguro que desea salir?");
            builder.setIcon(R.mipmap.ic_launcher_foreground);
            builder.setTitle("Saliendo de la Aplicación");
            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("No", null);
            AlertDialog dialog = builder.create();
            // show does not block, so the ad code below runs straight away while the dialog is
            // still on screen. A loaded ad may therefore open on top of the exit prompt.
            dialog.show();

            // Only the back key shows the loaded ad, or starts a load when none is loaded. A shown
            // ad is used up, so the field is cleared.
            if (rewardedAd != null) {
                rewardedAd.show(MainActivity.this, MainActivity.this);
                rewardedAd = null;
            } else {
                loadRewardedAd();
            }

            // The dialog decides whether to exit, so the back key goes no further.
            return true;
        }

        // Other keys keep their usual handling.
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Adds the menu_scrolling items to the options menu each time the activity builds it.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        // Returning true makes the inflated menu visible; false would hide it.
        return true;
    }

    /**
     * Starts an asynchronous load; rewardedAd is set only when onLoaded runs. Several loads can
     * be in flight at once, and whichever succeeds last is the one kept. A failed load only logs
     * and leaves any earlier ad in place.
     */
    public final void loadRewardedAd() {

        // Rewarded loads use an unconfigured request from a fresh builder, the same as the banner.
        AdRequestParams.Builder builder = new AdRequestParams.Builder();
        // The activity is the context and the string is the ad unit passed to the SDK. The result
        // arrives only through one of the two callback methods below.
        RewardedAdHandle.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequestParams(builder), new RewardedLoadCallback() {

                    @Override
                    public void onLoadFailed(AdLoadFailure loadAdError) {
                        // No retry is made here. The next load happens only when the button, the
                        // back key or a reward calls loadRewardedAd again.
                        Log.e(logTag, "onAdFailedToLoad");

                    }

                    @Override
                    public void onLoaded(Object loaded) {
                        // The loaded object is cast to RewardedAdHandle without a check, so any
                        // other type would throw ClassCastException inside the callback.
                        rewardedAd = (RewardedAdHandle) loaded;
                        Log.e(logTag, "onAdLoaded");

						// Inside this anonymous class, this is the RewardedLoadCallback instance,
						// not the activity; the content callback receives the load callback.
						rewardedAd.setContentCallback(new AdContentCallback(this));
                    }
                });
    }




    /**
     * Runs when the shown ad grants its reward. The reward item is only logged, and a new load
     * starts at once so that an ad is ready for the next button or back press.
     */
    @Override
    public void onRewardEarned(EarnedReward rewardItem) {
        Log.i(logTag, "onUserEarnedReward");

        // rewardedAd was already cleared when the ad was shown, so this load is what refills it.
        loadRewardedAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is marked handled here and nothing else happens.
            return true;
        }

        // Every other item, including the home or up button, is handed to the base activity's
        // handling.
        return super.onOptionsItemSelected(item);
    }

}
