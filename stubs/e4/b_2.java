// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package e4;

/** Rewarded-ad load callback: d() gets the loaded ad, b() the load error. */
public abstract class b_2 {

    public void d(Object ad) {
    }

    public void b(q3.j_2 loadAdError) {
    }
}
