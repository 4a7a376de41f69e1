/*
 * Source of configuration bytes, a status code and two message builders.
 */
package app.measurement;

public interface ConfigSource extends SourceProvider {
    ByteSequence getBytes();
    int getStatus();
    LiteBuilder getPrimary();
    LiteBuilder getSecondary();
}
