// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package adsinit;

/** The state initialisation reports. */
public interface InitializationState {
}
