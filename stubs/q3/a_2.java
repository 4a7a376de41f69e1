// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package q3;

/** An ad error. */
public class a_2 {
}
