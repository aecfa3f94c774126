// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the close button of the express ad's
// fallback view in its wide video layout, which shows the dislike dialog.
package ad.express;

import android.view.View;

public class WideVideoCloseListener implements View.OnClickListener {
    private final BackupExpressView backupView;

    public WideVideoCloseListener(BackupExpressView backupView) {
        this.backupView = backupView;
    }

    @Override
    public void onClick(View v) {
        backupView.showDislike();
    }
}
