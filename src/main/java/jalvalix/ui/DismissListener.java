/*
 * Dialog button listener that does nothing, shared through INSTANCE.
 */
package jalvalix.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    /**
     * An AlertDialog button still closes the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
