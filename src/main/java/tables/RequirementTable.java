/*
 * A table of requirements, read by requirements.Requirements.fromTable through its list and count.
 */
package tables;

import java.util.Collections;
import java.util.List;

public final class RequirementTable {
    private final List<Requirement> requirement;

    public RequirementTable(List<Requirement> requirement) {
        this.requirement = Collections.unmodifiableList(requirement);
    }

    public List<Requirement> getRequirementList() {
        return requirement;
    }

    public int getRequirementCount() {
        return requirement.size();
    }
}
