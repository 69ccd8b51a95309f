/*
 * Each constant carries its lowercase string in value with underscores kept, so EDIT_TEXT maps to
 * "edit_text". AccessibilityBinder maps each role to a widget class name.
 */
package unnamed;

/**
 * The role accessibility services announce for a view; AUTO lets the view decide.
 */
public enum AccessibilityType {
    NONE("none"),
    BUTTON("button"),
    IMAGE("image"),
    TEXT("text"),
    EDIT_TEXT("edit_text"),
    HEADER("header"),
    TAB_BAR("tab_bar"),
    LIST("list"),
    SELECT("select"),
    CHECKBOX("checkbox"),
    RADIO("radio"),
    AUTO("auto");

    public final String value;

    AccessibilityType(String value) {
        this.value = value;
    }
}
