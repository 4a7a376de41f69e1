/*
 * Supplies only book 25's address; viewing, ad loading and the default ViewerAdCallback come from
 * DriveViewerScreen.
 */
package com.dralaren.libro.condorito;

/** Shows book 25 through the Drive embedded viewer. */
public class VerPDFLibro25 extends DriveViewerScreen {

    public VerPDFLibro25() {
        super("https://docs.example/2021/12/25.-condorito-extra-coleccion-no.81996.pdf");
    }
}
