/*
 * Empty abstract base whose only role is to implement the Classifier interface.
 */
package app.base;

public abstract class AbstractBaseA implements app.classifier.Classifier {}
