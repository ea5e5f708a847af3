/*
 * Abstract point type that adds nothing beyond implementing Element.
 */
package geo.model;

import model.Element;

public abstract class GeoPoint implements Element {
}
