// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package adsinit;

/** Called when initialisation completes. */
public interface InitializationListener {
    void onInitialized(InitializationState state);
}
