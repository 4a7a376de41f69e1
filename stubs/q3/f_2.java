// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package q3;

/** An ad request; built from its builder. */
public class f_2 {

    public f_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
