/*
 * Fills in accessibility node information for a text input layout. After the default setup, it
 * sets the node's text from the field's text, hint or placeholder, and adds the hint and whether
 * the hint is showing. It also sets traversal after the prefix or start icon, the maximum length,
 * the error and the helper label. Finally it lets the icon delegate add its own information. Event
 * population likewise runs the default first and then defers to the icon delegate.
 */
package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final TextInputLayout layout;

    @Override
    public final void onInitializeNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        View.AccessibilityDelegate delegate = this.originalDelegate;
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The platform delegate runs first, so the values set below replace its defaults.
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        TextInputLayout inputLayout = this.layout;
        EditText editText = inputLayout.getEditText();
        CharSequence text;
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }

        CharSequence hint = inputLayout.getHint();
        CharSequence error = inputLayout.getError();
        CharSequence placeholderText = inputLayout.getPlaceholderText();
        int counterMaxLength = inputLayout.getCounterMaxLength();
        CharSequence overflowDescription = inputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hasText = !textEmpty;
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean showPlaceholder = !inputLayout.i1;
        boolean showError = true;
        boolean hasError = !TextUtils.isEmpty(error);
        String hintText;
        // The error is shown when either an error text or a counter-overflow description exists;
        // below, the error text is used when both exist.
        if (!hasError && TextUtils.isEmpty(overflowDescription)) {
            showError = false;
        }

        if (hasHint) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }

        StartLayout startLayout = inputLayout.s;
        View prefixView = startLayout.prefixView;
        // Visibility 0 is View.VISIBLE. A visible prefix gets this node as its label and is
        // traversed just before it; otherwise traversal follows the start icon.
        if (prefixView.getVisibility() == 0) {
            nodeInfo.setLabelFor(prefixView);
            nodeInfo.setTraversalAfter(prefixView);
        } else {
            nodeInfo.setTraversalAfter(startLayout.startIconView);
        }

        String combined;
        // Text comes from the field's text, else the hint, else the placeholder. When the
        // placeholder shows it is appended to the hint; e.g. empty text, hint "Name" and
        // placeholder "Required" give "Name, Required".
        if (hasText) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (showPlaceholder && placeholderText != null) {
                combined = hintText + ", " + placeholderText;
                info.setText(combined);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(hintText)) {
            // From API 26 the hint has its own field. Earlier versions fold it into the text, so
            // text "abc" and hint "Name" become "abc, Name", replacing the text set above.
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintText);
            } else {
                if (hasText) {
                    combined = text + ", " + hintText;
                } else {
                    combined = hintText;
                }

                info.setText(combined);
            }

            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setShowingHintText(textEmpty);
            } else {
                // The boolean property carries the showing-hint state on versions below API 26.
                info.setBooleanProperty(4, textEmpty);
            }
        }

        int maxLength;
        // A maximum is reported only when the length equals the counter maximum exactly; e.g. a
        // maximum of 10 with 10 characters reports 10, while 9 characters report -1.
        if (text != null && text.length() == counterMaxLength) {
            maxLength = counterMaxLength;
        } else {
            maxLength = -1;
        }

        nodeInfo.setMaxTextLength(maxLength);
        if (showError) {
            if (!hasError) {
                error = overflowDescription;
            }

            nodeInfo.setError(error);
        }

        AppCompatTextView helperTextView = inputLayout.a0.helperTextView;
        // The helper text view, when present, gets this node as its label.
        if (helperTextView != null) {
            nodeInfo.setLabelFor(helperTextView);
        }

        // The icon delegate adds its node information last, after everything above is set.
        inputLayout.D.getIconDelegate().initializeNodeInfo(info);
    }

    @Override
    public final void onPopulateEvent(View host, AccessibilityEvent event) {
        super.onPopulateEvent(host, event);
        this.layout.D.getIconDelegate().populateEvent(event);
    }

    public TextInputAccessibilityDelegate(TextInputLayout layout) {
        super();
        this.layout = layout;
    }
}
