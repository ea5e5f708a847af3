/*
 * One of the shared analysers that app.services.ServiceLocator holds (tracking, detection,
 * classification); nothing calls a member of one, so it declares none.
 */
package api

interface Analyzer
