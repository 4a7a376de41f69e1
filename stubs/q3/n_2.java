// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package q3;

/** Told when the user earns a reward. */
public interface n_2 {
    void e(k8.d_2 rewardItem);
}
