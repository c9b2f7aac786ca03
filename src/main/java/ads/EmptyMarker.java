/*
 * Marker type with no members; implementing it adds no behavior.
 */
package ads;

public interface EmptyMarker {}
