package drawui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorvoro.telugu101.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import base.HostActivity;

/**
 * Shares the drawing. On the UI thread it shows the share link text, hides the nav bar and the
 * share button, draws the share area into a bitmap and restores them; in the background it writes
 * the bitmap as a PNG into the cache folder; then it offers the PNG to a share chooser through the
 * app's FileProvider and restores the share button.
 */
public final class ShareTask extends AsyncTask<Void, Void, Uri> {
    private final ShareHelper helper;
    private final HostActivity host;
    private final View rootView;
    private final View shareArea;
    private final View navBar;
    private final View shareButton;
    private Bitmap bitmap;

    public ShareTask(ShareHelper helper, HostActivity host, View rootView, View shareArea, View navBar, View shareButton) {
        this.helper = helper;
        this.host = host;
        this.rootView = rootView;
        this.shareArea = shareArea;
        this.navBar = navBar;
        this.shareButton = shareButton;
    }

    @Override
    protected final void onPreExecute() {
        View linkText = rootView.findViewById(R.id.share_link_text_view);
        int buttonVisibility = shareButton.getVisibility();
        linkText.setVisibility(View.VISIBLE);
        navBar.setVisibility(View.GONE);
        shareButton.setVisibility(View.INVISIBLE);
        // Lays the area out again at its size so the drawing holds the changes made above.
        int width = shareArea.getWidth();
        int height = shareArea.getHeight();
        shareArea.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        shareArea.layout(shareArea.getLeft(), shareArea.getTop(), shareArea.getLeft() + width, shareArea.getTop() + height);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        shareArea.draw(new Canvas(bitmap));
        linkText.setVisibility(View.GONE);
        navBar.setVisibility(View.VISIBLE);
        shareButton.setVisibility(buttonVisibility);
    }

    @Override
    protected final Uri doInBackground(Void... params) {
        File file = new File(host.getCacheDir(), "share_" + helper.category + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ShareTask", "The drawing could not be written", e);
            return null;
        }
        return FileProvider.getUriForFile(host, "com.lorvoro.telugu101.fileprovider", file);
    }

    @Override
    protected final void onPostExecute(Uri uri) {
        if (uri != null) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            host.startActivity(Intent.createChooser(send, host.getString(R.string.share_title)));
        }
        shareButton.setAlpha(1f);
        ShareHelper.inProgress = false;
    }
}
