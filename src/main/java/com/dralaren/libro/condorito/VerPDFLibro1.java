/*
 * Passes book 1's address to DriveViewerScreen and swaps the default ad callback for a
 * Libro1AdCallback built from the same load handler.
 */
package com.dralaren.libro.condorito;

/** Shows book 1 through the Drive embedded viewer. */
public class VerPDFLibro1 extends DriveViewerScreen {

    public VerPDFLibro1() {
        super("https://docs.example/2021/12/1.-condorito-libro-no.011955-1.pdf");
    }

    @Override
    protected q3.d_2 contentCallback(AdLoadHandler handler) {
        return new Libro1AdCallback(handler);
    }
}
