/*
 * One requirement row of a RequirementTable.
 */
package tables;

public final class Requirement {
}
