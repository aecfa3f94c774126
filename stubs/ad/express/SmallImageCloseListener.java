// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the close button of the express ad's
// fallback view in its small image layout, which shows the dislike dialog.
package ad.express;

import android.view.View;

public class SmallImageCloseListener implements View.OnClickListener {
    private final BackupExpressView backupView;

    public SmallImageCloseListener(BackupExpressView backupView) {
        this.backupView = backupView;
    }

    @Override
    public void onClick(View v) {
        backupView.showDislike();
    }
}
