/*
 * Marker type bound by the app.base abstract bases.
 */
package app.classifier;

public interface Classifier {
}
