/*
 * Watches for the completion broadcast of one DownloadManager download and, when it succeeded,
 * opens the downloaded file with an APK install intent. onReceive compares the broadcast's id with
 * the id given at construction and queries DownloadManager for that id. It then reads the status
 * of the first row and either starts the installer or shows a toast. The cursor is closed in a
 * finally block on every path.
 */
package app.home.callbacks;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.ui.ToastHelper;
import zone.xinzhi.app.HomeActivity;

public final class DownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * Broadcasts carrying any other id are ignored.
     */
    public final long downloadId;
    public final DownloadManager downloadManager;
    public final HomeActivity activity;

    public DownloadCompleteReceiver(final long downloadId, final DownloadManager downloadManager,
                             final HomeActivity activity) {
        super();
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A missing extra reads as -1, which matches only if the watched id is itself -1; a null
        // intent gives null and ends the call.
        final Long downloadId = intent != null ? intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1L
        ) : null;
        if (downloadId != null && downloadId == this.downloadId) {
            final DownloadManager.Query query
                    = new DownloadManager.Query().setFilterById(
                            downloadId.longValue()
                    );
            final Cursor cursor = downloadManager.query(query);
            try {
                // Move to the first row and check its status
                if (cursor != null && cursor.moveToFirst()) {
                    final int columnIndex = cursor.getColumnIndex(
                            DownloadManager.COLUMN_STATUS
                    );
                    // Every status other than STATUS_SUCCESSFUL goes to the toast branch; an empty
                    // cursor shows nothing.
                    if (cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                        // Get the file's URI from the cursor
                        final String uriString = cursor.getString(
                                cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        );

                        // Check if the URI is not null
                        if (uriString != null) {
                            // Parse the URI to get the file
                            final Uri fileUri = Uri.parse(uriString);

                            // Create an intent to install the APK
                            final Intent installIntent = new Intent(
                                    Intent.ACTION_VIEW
                            );
                            installIntent.setDataAndType(
                                    fileUri, "application/vnd.android.package-archive"
                            );
                            // NEW_TASK lets the activity start from a receiver Context, and the
                            // read grant lets the installer open the file URI.
                            installIntent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            );
                            // Without a context the install step is skipped silently.
                            if (context != null) {
                                context.startActivity(installIntent);
                            }
                        }
                    } else {
                        final ToastHelper instance = ToastHelper.INSTANCE;
                        ToastHelper.showToastDefaults(2131820643);
                    }
                }
            } finally {
                // Close the cursor
                if (cursor != null) {
                    // Runs after either branch, and also if reading a column throws.
                    cursor.close();
                }
            }
        }
    }
}
