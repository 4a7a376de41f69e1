/*
 * Passes book 10's address to DriveViewerScreen and swaps the default ad callback for a
 * Libro10AdCallback built from the same load handler.
 */
package com.dralaren.libro.condorito;

/** Shows book 10 through the Drive embedded viewer. */
public class VerPDFLibro10 extends DriveViewerScreen {

    public VerPDFLibro10() {
        super("https://comics-archive.example/2021/12/10.-condorito-baul-de-pepo.pdf");
    }

    @Override
    protected q3.d_2 contentCallback(AdLoadHandler handler) {
        return new Libro10AdCallback(handler);
    }
}
