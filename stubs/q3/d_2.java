// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package q3;

/** Full-screen content callback: a() dismissed, c() failed to show, e() shown. */
public abstract class d_2 {

    public void a() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}
