// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package q3;

/** The error a failed ad load reports. */
public class j_2 extends a_2 implements ads.AdLoadFailure {
}
