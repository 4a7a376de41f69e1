/*
 * Supplies only the film's address; viewing, loading and back-key behavior all come from
 * DriveViewerScreen.
 */
package com.dralaren.libro.condorito;

/** Shows the film (row 0) through the Drive embedded viewer. */
public class Pelicula extends DriveViewerScreen {

    public Pelicula() {
        super("https://docs.example/2021/12/0.-condorito-la-pelicula.mp4");
    }
}
