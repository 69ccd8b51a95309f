/*
 * Resolves AUTO to a concrete role from the view's widget type. It then installs an accessibility
 * delegate that writes the role's widget class name into the node info each time the info is
 * built, and flags HEADER as a heading.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Gives a div's view the role accessibility services announce: the class name of the widget the
 * role stands for (a header is also marked as a heading). AUTO takes the role from the view's kind.
 */
public final class AccessibilityBinder {

    public void bindType(View view, DivElement div, AccessibilityType type,
            CardExpressionResolver resolver) {
        if (type == AccessibilityType.AUTO) {
            // EditText is tested before TextView because it is a subclass of TextView; in the
            // other order, an edit field would resolve to TEXT.
            type = view instanceof EditText ? AccessibilityType.EDIT_TEXT
                    : view instanceof TextView ? AccessibilityType.TEXT
                    : view instanceof ImageView ? AccessibilityType.IMAGE : AccessibilityType.NONE;
        }
        // A final copy is needed because type is reassigned above, and the anonymous class can
        // only capture effectively final locals.
        final AccessibilityType role = type;
        // Replaces any delegate the view already had.
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(classNameOf(role));
                info.setHeading(role == AccessibilityType.HEADER);
            }
        });
    }

    static String classNameOf(AccessibilityType type) {
        switch (type) {
            case BUTTON: return "android.widget.Button";
            case IMAGE: return "android.widget.ImageView";
            case TEXT:
            case HEADER: return "android.widget.TextView";
            case EDIT_TEXT: return "android.widget.EditText";
            case TAB_BAR: return "android.widget.TabWidget";
            case LIST: return "android.widget.AbsListView";
            case SELECT: return "android.widget.Spinner";
            case CHECKBOX: return "android.widget.CheckBox";
            case RADIO: return "android.widget.RadioButton";
            // NONE, AUTO and any constant added later map to the empty string.
            default: return "";
        }
    }
}
