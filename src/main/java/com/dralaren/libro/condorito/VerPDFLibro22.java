/*
 * Supplies only book 22's address; viewing, ad loading and the default ViewerAdCallback come from
 * DriveViewerScreen.
 */
package com.dralaren.libro.condorito;

/** Shows book 22 through the Drive embedded viewer. */
public class VerPDFLibro22 extends DriveViewerScreen {

    public VerPDFLibro22() {
        super("https://docs.example/2021/12/22.-condorito-especial-invierno-no.31993.pdf");
    }
}
