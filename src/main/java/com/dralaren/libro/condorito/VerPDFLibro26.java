/*
 * Supplies only book 26's address; viewing, ad loading and the default ViewerAdCallback are
 * inherited.
 */
package com.dralaren.libro.condorito;

/** Shows book 26 through the Drive embedded viewer. */
public class VerPDFLibro26 extends DriveViewerScreen {

    public VerPDFLibro26() {
        super("https://docs.example/2021/12/26.-condorito-de-oro-no.691999.pdf");
    }
}
