/*
 * Builder for SessionConfig whose message starts as a new instance made from the default instance.
 */
package app.measurement;

public final class SessionConfigBuilder extends LiteBuilder<SessionConfig, SessionConfigBuilder> {
    /**
     * The argument is ignored.
     */
    public SessionConfigBuilder(int ignored) {
        super(SessionConfig.getDefaultInstance());
    }
}
