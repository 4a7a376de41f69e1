// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package ads;

/** The error a failed ad load reports. */
public interface AdLoadFailure {
}
