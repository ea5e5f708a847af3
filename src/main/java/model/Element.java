/*
 * Marker type of the geo model's elements (GeoPoint, Coordinate).
 */
package model;

public interface Element {
}
