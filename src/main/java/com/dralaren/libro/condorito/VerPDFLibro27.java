/*
 * Supplies only book 27's address; viewing, ad loading and the default ViewerAdCallback are
 * inherited.
 */
package com.dralaren.libro.condorito;

/** Shows book 27 through the Drive embedded viewer. */
public class VerPDFLibro27 extends DriveViewerScreen {

    public VerPDFLibro27() {
        super("https://docs.example/2021/12/27.-condorito-especial-50-anos1999.pdf");
    }
}
