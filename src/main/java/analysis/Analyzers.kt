/*
 * The three analysers that app.services.ServiceLocator builds lazily, one per kind of analysis.
 */
package analysis

import api.Analyzer

class Tracker : Analyzer

class Detector : Analyzer

class Classifier : Analyzer
