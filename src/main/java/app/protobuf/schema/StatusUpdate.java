/*
 * An empty final class that declares no members.
 */
package app.protobuf.schema;

public final class StatusUpdate {
}
