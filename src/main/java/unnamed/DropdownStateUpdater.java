package unnamed;

/**
 * Keeps a dropdown field's end icon in step with its popup.
 */
public class DropdownStateUpdater {
    public Object endIcon;

    public DropdownStateUpdater(DropdownEndIcon endIcon) {
        this.endIcon = endIcon;
    }
}
