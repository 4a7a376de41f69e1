// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package u3;

/** Called when initialisation completes. */
public interface b_2 {
    void a(a_2 status);
}
