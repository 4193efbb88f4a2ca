/*
 * Forwards haptic requests to a HostView for types 0 and 9 only; any other type is ignored and
 * nothing is performed.
 */
package app.haptic;

import app.ui.outline.HostView;

public final class HapticHandler implements HapticFeedbackPerformer {
    public final HostView view;

    public HapticHandler(HostView view) {
        this.view = view;
    }

    @Override
    public final void performHaptic(int type) {
        switch (type) {
            case 0:
                this.view.performHapticFeedback(0);
                break;
            case 9:
                this.view.performHapticFeedback(9);
                break;
        }
    }
}
