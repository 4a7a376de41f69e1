/*
 * On/off switch exposing both its current state and its default state.
 */
package app.measurement;

public interface Toggle
{
    boolean isEnabled();

    boolean isEnabledByDefault();
}
