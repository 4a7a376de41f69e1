/*
 * Two buttons: the first starts Pelicula on top of this screen, and the second finishes this
 * screen so the activity below comes back. Nothing is kept between clicks, so each press of the
 * first button opens a new Pelicula.
 */
package com.dralaren.libro.condorito;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The FAB's screen: one button opens the film, the other closes this screen, back to the books.
 */
public class Menu extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.btnPelicula).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Menu.this, Pelicula.class));
            }
        });
        findViewById(R.id.btnVolver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to whichever activity launched this one; no result is set.
                finish();
            }
        });
    }
}
