/*
 * Supplies only book 24's address; viewing, ad loading and the default ViewerAdCallback come from
 * DriveViewerScreen.
 */
package com.dralaren.libro.condorito;

/** Shows book 24 through the Drive embedded viewer. */
public class VerPDFLibro24 extends DriveViewerScreen {

    public VerPDFLibro24() {
        super("https://docs.example/2021/12/24.-condorito-extra-coleccion-no.71996.pdf");
    }
}
