/*
 * Lite protocol-buffer message holding a session id, a repeated string list, an enum mode and an
 * enabled flag. Presence of mode, session id and enabled is tracked in bitField bits 1, 2 and 4.
 * The message runtime reaches construction and metadata through dynamicMethod.
 */
package app.measurement;

import java.util.List;

import enums.EnumNumbers;

public final class SessionConfig extends LiteMessage<SessionConfig, SessionConfigBuilder> implements SourceProvider
{
    /**
     * Shared default instance. The static block registers it with LiteMessage, and static
     * initializers run in textual order, so this field is already set by then.
     */
    private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
    private int bitField;
    private String sessionId = "";
    /**
     * Starts as the shared empty list, so getItemsList on a fresh message returns that shared
     * list.
     */
    private ProtoList<String> items = (ProtoList<String>) (ProtoList) ObjectList.EMPTY;
    private int mode;
    private boolean enabled;

    // Answers the message runtime: initialization check, message info, new instance, new builder, default instance.
    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // Method codes are shifted to zero-based indexes. Example: method 4 becomes index 3 and
        // yields a new SessionConfig, and method 6 yields the default instance. Codes not listed
        // return null.
        int index = method - 1;
        if (index == 0) {
            // Reports the message as initialized.
            return Byte.valueOf((byte) 1);
        }
        if (index != 2) {
            if (index == 3) {
                return new SessionConfig();
            }
            if (index == 4) {
                return new SessionConfigBuilder(0);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objectArray = new Object[]{"", "", ModeFilter.INSTANCE, "", "", ""};
        SessionConfig sessionConfig = DEFAULT_INSTANCE;
        return new MessageInfo(sessionConfig, "", objectArray);
    }

    public static SessionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final List<String> getItemsList() {
        return this.items;
    }

    public final boolean isEnabledFlag() {
        return this.enabled;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasSessionId() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasMode() {
        return (this.bitField & 1) != 0;
    }

    // Unknown mode numbers fall back to 1.
    public final int getModeValue() {
        // A resolved 0 becomes 1, so this method never returns 0.
        int n = EnumNumbers.resolve(this.mode);
        if (n == 0) {
            n = 1;
        }
        return n;
    }

    static {
        LiteMessage.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
    }
}
