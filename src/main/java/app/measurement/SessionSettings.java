/*
 * Read-only view of session settings as three boolean queries.
 */
package app.measurement;

public interface SessionSettings
{
    boolean isSessionEnabled();
    boolean isSecondaryFlagEnabled();
    boolean getEnabled();
}
