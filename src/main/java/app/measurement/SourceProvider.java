/*
 * Supplies a ConfigSource to callers through a single getter.
 */
package app.measurement;

public interface SourceProvider
{
    ConfigSource getSource();
}
