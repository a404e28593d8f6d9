/*
 * Shows locally stored dealer video and fetches its asset pack. downloadAsset picks a zip URL and
 * target folder per game, deletes the old folder, and starts DownloadZipTask, which streams the
 * zip to disk while reporting percent and kilobytes. On success, UnZipTask extracts the entries
 * beside the zip, deletes the zip, hides the download screen and posts EventAssetDownload(1) on
 * the stored bus. isDownloadingAsset stays true from the start of the download until extraction
 * ends, and isUnzipAsset marks the extraction phase. exit uses both flags to cancel the tasks and
 * remove partial files.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.events.EventAssetDownload;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.GameModeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoPlayerLocal extends VideoPlayer implements MediaPlayer.OnPreparedListener {

    @BindView(R.id.video_view)
    public VideoViewLocal videoView;
    @BindView(R.id.download_screen)
    RelativeLayout downloadScreen;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.downloading_percent)
    TextView downloadingPercent;
    @BindView(R.id.img_virtual_dealer)
    ImageView imgVirtualDealer;
    @BindView(R.id.downloading_text)
    TextView downloadingText;

    public VideoPlayerLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private String downloadPath;
    private String filename;
    private DownloadZipTask downloadZipTask;
    private Bus mBus;
    private boolean isDownloadingAsset = false;
    private boolean isUnzipAsset = false;
    private String unzipPath;
    private UnZipTask unZipTask;

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory; any exception, such as listFiles returning null, is swallowed.
     */
    private void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);
            }
            fileOrDirectory.delete();
        } catch (Exception ex) {

        }
    }

    /**
     * Sets filename, downloadPath, unzipPath and the dealer background. The named games are
     * checked first, then long-UI baccarat tables (using the dealer-name list in Configuration to
     * choose between two packs), and every other game falls to the default pack.
     */
    private void initAssetInfo(int gameId, String dealerName) {
        if (Configuration.gameName(gameId).equals("lucky_baccarat")) {
            filename = Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP;
            downloadPath = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            unzipPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER;
            imgVirtualDealer.setImageResource(R.drawable.virtual_lucky_baccarat_dealer_bg);
        } else if (Configuration.gameName(gameId).equals("dragontiger")) {
            filename = Configuration.VIRTUAL_DRAGON_TIGER_ZIP;
            downloadPath = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.VIRTUAL_DRAGON_TIGER_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            unzipPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_DRAGON_TIGER_FOLDER;
            imgVirtualDealer.setImageResource(R.drawable.virtual_dragon_tiger_dealer_bg);
        } else if (Configuration.gameName(gameId).equals("sicbo") || Configuration.gameName(gameId).equals("super_sicbo") || Configuration.gameName(gameId).equals("thai_hilo")) {
            filename = Configuration.VIRTUAL_SICBO_ZIP;
            downloadPath = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.VIRTUAL_SICBO_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            unzipPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_SICBO_FOLDER;
            imgVirtualDealer.setImageResource(R.drawable.virtual_sicbo_dealer_bg);
        } else if (Configuration.gameName(gameId).equals("roulette") || Configuration.gameName(gameId).equals("super_roulette")) {
            filename = Configuration.VIRTUAL_ROULETTE_ZIP;
            downloadPath = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.VIRTUAL_ROULETTE_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            unzipPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_ROULETTE_FOLDER;
            imgVirtualDealer.setImageResource(R.drawable.virtual_roulette_dealer_bg);
        } else if (GameModeUtils.longUIBaccaratTable(gameId)) {
            if (dealerName != null && Configuration.VIRTUAL_DEALER_NAMES_KIARA.contains(dealerName)) {
                filename = Configuration.VIRTUAL_LONG_UI_KIARA_ZIP;
                downloadPath = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.VIRTUAL_LONG_UI_KIARA_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
                unzipPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LONG_UI_KIARA_FOLDER;
                imgVirtualDealer.setImageResource(R.drawable.virtual_long_ui_baccarat_dealer_kiara_bg);
            } else {
                filename = Configuration.VIRTUAL_LONG_UI_ZIP;
                downloadPath = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.VIRTUAL_LONG_UI_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
                unzipPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LONG_UI_FOLDER;
                imgVirtualDealer.setImageResource(R.drawable.virtual_long_ui_baccarat_dealer_bg);
            }
        } else {
            filename = Configuration.VIRTUAL_ZIP;
            downloadPath = Configuration.STATIC_DOWNLOAD_ROOT + Configuration.VIRTUAL_ZIP + Configuration.VIRTUAL_ZIP_EXTENSION;
            unzipPath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_FOLDER;
            imgVirtualDealer.setImageResource(R.drawable.virtual_baccarat_dealer_bg);
        }
    }

    @Override
    public void downloadAsset(int gameId, Bus mBus, String dealerName, boolean isShowInformation) {
        // A download or extraction is already running, so no second task starts; the call only
        // shows or hides the progress screen.
        if (isDownloadingAsset) {
            if (!isShowInformation) {
                downloadScreen.setVisibility(VISIBLE);
                downloadingText.setText(getContext().getString(R.string.downloading));
            } else {
                downloadScreen.setVisibility(GONE);
            }
            return;
        }

        // Kept for UnZipTask, which posts the completion event on this bus.
        this.mBus = mBus;
        initAssetInfo(gameId, dealerName);

        // When isShowInformation is true, the screen's current visibility is left unchanged here.
        if (!isShowInformation) {
            downloadScreen.setVisibility(VISIBLE);
            downloadingText.setText(getContext().getString(R.string.downloading));
        }

        isDownloadingAsset = true;

        // The previous extraction folder is wiped so that files from an older pack are not mixed
        // with the new one.
        deleteRecursive(new File(unzipPath));
        downloadZipTask = new DownloadZipTask();
        downloadZipTask.execute(downloadPath);
    }

    /**
     * cancel(true) interrupts running work. During extraction, only the working folder unzipPath +
     * filename (zip plus extracted files) is removed; during a download, the whole unzipPath goes.
     * Both flags are then cleared so that a later downloadAsset can start again.
     */
    @Override
    public void exit() {
        if (downloadZipTask != null) {
            downloadZipTask.cancel(true);
        }
        if (unZipTask != null) {
            unZipTask.cancel(true);
        }
        if (isUnzipAsset) {
            deleteRecursive(new File(unzipPath + filename));
        }
        if (isDownloadingAsset) {
            deleteRecursive(new File(unzipPath));
        }
        isDownloadingAsset = false;
        isUnzipAsset = false;
    }

    @Override
    public View getVideoView() {
        return videoView;
    }

    /**
     * The splash shown by play stays up until the video reports it is prepared.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        splashScreen.setVisibility(View.GONE);
    }

    /**
     * Passes 2000 to seekWhenStartPlaying before starting, and keeps the splash visible until
     * onPrepared hides it.
     */
    @Override
    public void play(String path) {
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.seekWhenStartPlaying(2000);
            videoView.start();
            videoView.setKeepScreenOn(true);
            videoView.setOnPreparedListener(this);
            videoView.setVisibility(VISIBLE);
            splashScreen.setVisibility(VISIBLE);
        }
    }

    /**
     * Same as play, but with no seek, and the splash and loading text are hidden immediately.
     */
    @Override
    public void playWithoutLoader(String path) {
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.start();
            videoView.setKeepScreenOn(true);
            videoView.setOnPreparedListener(this);
            videoView.setVisibility(VISIBLE);
            splashScreen.setVisibility(INVISIBLE);
            loadingText.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void replay() {
        this.videoView.start();
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.videoView.setOnCompletionListener(listener);
    }

    @Override
    public void setViewport(int viewHeight, int viewWidth, int windowsWith, int windowsHeight) {
        this.videoView.setViewport(viewHeight, viewWidth, windowsWith, windowsHeight);
    }

    @Override
    public void stop() {
        this.videoView.stopPlayback();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_videoplayer_local;
    }


    /**
     * Runs the HTTP download on a background thread and returns the saved zip's absolute path, or
     * null for a non-successful response or any exception.
     */
    class DownloadZipTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(strings[0])
                        .header("User-Agent", "Mozilla/5.0 (Android)")
                        .build();

                Response response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    // The body is closed so the connection is released before giving up.
                    response.body().close();
                    return null;
                }

                InputStream is = response.body().byteStream();

                // Fall back to a nominal size when the server does not report one
                long fileLength = response.body().contentLength();
                if (fileLength <= 0) fileLength = 10000000;

                // The working folder unzipPath + filename is created with its parents, and the zip
                // is stored inside it as filename + ".zip".
                File f = new File(unzipPath + filename);
                if (!f.exists()) {
                    f.mkdirs();
                }
                File destinationFile = new File(f, filename + ".zip");
                FileOutputStream outStream = new FileOutputStream(destinationFile);
                byte[] data = new byte[1024];
                long totalBytesCopied = 0;

                try {
                    for (int count = 0; (count = is.read(data)) != -1; ) {
                        totalBytesCopied += count;
                        outStream.write(data, 0, count);
                        // Sends percent and kilobytes; for example, 2,500,000 of 10,000,000 bytes
                        // gives 25 and 2500.
                        publishProgress((int) ((totalBytesCopied / (double) fileLength) * 100), (int) (totalBytesCopied / 1000.0));
                    }
                } finally {
                    // The nested finally closes the network stream even if closing the file
                    // throws.
                    try {
                        outStream.close();
                    } finally {
                        is.close();
                    }
                }
                return destinationFile.getAbsolutePath();
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(final String assetPath) {
            final File unzipFile = new File(unzipPath + filename);
            if (!unzipFile.exists() || assetPath == null) {
                downloadingText.setText(getContext().getString(R.string.download_failed));
                isDownloadingAsset = false;
            } else {
                isUnzipAsset = true;
                // A trailing slash is needed because entry names are appended directly to this
                // location.
                String location = unzipFile.getPath() + "/";
                unZipTask = new UnZipTask(assetPath, location);
                unZipTask.execute();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressBar.setProgress(progress[0]);
            downloadingPercent.setText(progress[0] + "%");
            downloadingText.setText(getContext().getString(R.string.downloading) + " " + progress[1] + "kb");
        }
    }


    class UnZipTask extends AsyncTask<String, Integer, String> {
        private String _zipFile;
        private String _location;


        /**
         * Built in onPostExecute on the UI thread, so it may reset the progress views; it also
         * makes sure the target folder exists.
         */
        public UnZipTask(String zipFile, String location) {
            _zipFile = zipFile;
            _location = location;

            downloadingText.setText(getContext().getString(R.string.please_wait));
            progressBar.setProgress(0);
            downloadingPercent.setText("0%");

            _dirChecker("");
        }

        private void _dirChecker(String dir) {
            File f = new File(_location + dir);

            if (!f.isDirectory()) {
                f.mkdirs();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                // The ZipFile is opened only to count entries for progress; the extraction itself
                // reads the file as a stream.
                ZipFile zipFile = new ZipFile(_zipFile);
                float totalSize = zipFile.size(), currentSize = 0;
                zipFile.close();

                FileInputStream fis = new FileInputStream(_zipFile);
                ZipInputStream zis = new ZipInputStream(fis);
                try {
                    ZipEntry ze = null;
                    // The trailing separator keeps a sibling such as /a/bc from matching a root of
                    // /a/b.
                    String rootPath = new File(_location).getCanonicalPath() + File.separator;

                    while ((ze = zis.getNextEntry()) != null) {
                        // Counted before the skip check so that skipped entries still advance the
                        // progress.
                        currentSize++;
                        // Skip entries that would be written outside the target folder
                        if (!new File(_location + ze.getName()).getCanonicalPath().startsWith(rootPath)) {
                            zis.closeEntry();
                            continue;
                        }
                        if (ze.isDirectory()) {
                            _dirChecker(ze.getName());
                        } else {
                            // The entry's parent folder has to exist already, created from an
                            // earlier directory entry; otherwise the open throws and the whole
                            // task returns null.
                            FileOutputStream fout = new FileOutputStream(_location + ze.getName());
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();

                            try {
                                byte data[] = new byte[1024];
                                for (int count = 0; (count = zis.read(data)) != -1; ) {
                                    bao.write(data, 0, count);
                                    // Each chunk read is written once and the buffer is reset, so
                                    // the file receives the bytes in the order they were read.
                                    fout.write(bao.toByteArray());
                                    bao.reset();
                                }
                            } finally {
                                fout.close();
                            }
                            zis.closeEntry();
                        }

                        // For example, the 3rd of 12 entries gives round(25.0) = 25.
                        publishProgress(Math.round(currentSize / totalSize * 100));
                    }
                } finally {
                    zis.close();
                }
                // The zip path signals success; onPostExecute deletes that file.
                return _zipFile;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String zipFile) {
            isDownloadingAsset = false;
            isUnzipAsset = false;
            if (zipFile != null) {
                if (new File(zipFile).exists()) {
                    deleteRecursive(new File(zipFile));
                }
                downloadScreen.setVisibility(GONE);
                mBus.post(new EventAssetDownload(1));
                return;
            }
            downloadingText.setText(getContext().getString(R.string.download_failed));
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressBar.setProgress(progress[0]);
            downloadingPercent.setText(progress[0] + "%");
        }
    }
}
