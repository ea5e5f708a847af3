/*
 * Empty abstract base that only binds subclasses to the Classifier interface.
 */
package app.base;

public abstract class AbstractBaseB implements app.classifier.Classifier {}
