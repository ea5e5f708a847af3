/*
 * Empty abstract base; subclasses inherit just the Classifier interface contract.
 */
package app.base;

public abstract class AbstractBaseC implements app.classifier.Classifier {}
