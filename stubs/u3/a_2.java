// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package u3;

/** The state initialisation reports. */
public class a_2 implements adsinit.InitializationState {
}
