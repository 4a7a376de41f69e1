/*
 * Settings that start from the default CoreSettingsMessage and read its size and label from the
 * message that ConfigBase holds.
 */
package app.measurement;

import marker.Marker;

public final class CoreSettings extends ConfigBase<CoreSettingsMessage, CoreSettings>
{
    public CoreSettings() {
        super(CoreSettingsMessage.getDefaultInstance());
    }
    
    /**
     * The marker is ignored, so this builds the same default-backed settings as the no-argument
     * constructor.
     */
    public CoreSettings(final Marker marker) {
        super(CoreSettingsMessage.getDefaultInstance());
    }
    
    public final int getSize() {
        return this.message.getSize();
    }
    
    public final String getLabel() {
        return this.message.getLabel();
    }
}
