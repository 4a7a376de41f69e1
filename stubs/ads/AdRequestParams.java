// Stand-in for the mobile ad SDK (an outside ad service, not rebuilt here): see README.
package ads;

/** The ad request under its readable name. */
public class AdRequestParams extends q3.f_2 {

    public AdRequestParams(Builder builder) {
        super(builder);
    }

    public static class Builder extends q3.f_2.a_2 {
    }
}
