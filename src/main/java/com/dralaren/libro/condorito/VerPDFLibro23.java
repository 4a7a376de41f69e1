/*
 * Supplies only book 23's address; viewing, ad loading and the default ViewerAdCallback come from
 * DriveViewerScreen.
 */
package com.dralaren.libro.condorito;

/** Shows book 23 through the Drive embedded viewer. */
public class VerPDFLibro23 extends DriveViewerScreen {

    public VerPDFLibro23() {
        super("https://docs.example/2021/12/23.-condorito-extra-coleccion-no.51995.pdf");
    }
}
