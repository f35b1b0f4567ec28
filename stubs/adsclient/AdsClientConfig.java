// Stand-in for Google Mobile Ads' client configuration singleton (play-services-ads is not served): holds the
// SDK flags.
package adsclient;

public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final AdsFlags flags = new AdsFlags();

    private AdsClientConfig() {
    }
}
