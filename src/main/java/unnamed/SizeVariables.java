/*
 * Holds two variable names, fixed at construction. The constructor does no checks, so either name
 * may be null.
 */
package unnamed;

/** The variables a div writes its measured height and width to (their names). */
public final class SizeVariables {
    public final String heightVariableName;
    public final String widthVariableName;

    public SizeVariables(String heightVariableName, String widthVariableName) {
        this.heightVariableName = heightVariableName;
        this.widthVariableName = widthVariableName;
    }
}
