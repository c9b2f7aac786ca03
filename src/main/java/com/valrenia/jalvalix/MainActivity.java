/*
 * Lets the user pick a GIF, decodes its frame count and frame size, and chooses a columns-by-rows
 * grid for a sprite sheet. onActivityResult resolves the picked file into a FileInfo and opens it
 * through GifLoader. It writes the decoded and derived values into the static sharedGifInfo, which
 * showGifInfo then renders. setupListeners attaches the edit, open, convert, save and share
 * handlers, giving them this activity and the edit fields; it runs in onCreate and again after
 * each load. onCreate also starts the mobile ads SDK under the settings manager's lock, unless a
 * start is already done or in progress.
 */
package com.valrenia.jalvalix;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdFlags;
import ads.AdHandlers;
import ads.AdRuntime;
import ads.AdapterCreator;
import ads.AdapterInitializer;
import ads.AdsSettingManager;
import ads.InitStatusListener;
import ads.SettingManagerTask;
import ads.UnavailableInitStatus;

import base.BaseActivity;

import file.FileInfo;
import file.FileUtils;
import file.GifDecoder;
import file.GifLoader;
import file.GifSettings;
import file.GridCandidate;
import file.MessageTask;
import file.Messages;
import file.SpriteSheetInfo;

import jalvalix.ui.CompressEditorActionListener;
import jalvalix.ui.CompressFocusListener;
import jalvalix.ui.DefaultCallback;
import jalvalix.ui.DismissListener;
import jalvalix.ui.ExitOnClickListener;
import jalvalix.ui.GenerateClickListener;
import jalvalix.ui.HeightEditorActionListener;
import jalvalix.ui.HeightFocusListener;
import jalvalix.ui.ItemComparator;
import jalvalix.ui.OpenFileClickListener;
import jalvalix.ui.SaveImageListener;
import jalvalix.ui.SaveReportListener;
import jalvalix.ui.WidthEditorActionListener;
import jalvalix.ui.WidthFocusListener;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import logging.AdLogger;

import wrapper.ValueWrapper;

public class MainActivity extends BaseActivity {

    /**
     * Static, so the grid and sizes of the last loaded GIF are shared by every instance and
     * outlive activity recreation within the process; each GIF load overwrites its fields before
     * showGifInfo reads them.
     */
    public static SpriteSheetInfo sharedGifInfo = new SpriteSheetInfo();

    /**
     * Looked up again in onResume; the GifLoader built on each load draws into this view.
     */
    public ImageView gifImageView;
    /**
     * Replaced on each single-GIF load; its decoder supplies the frame count and frame size used
     * for the grid.
     */
    public GifLoader gifHandler;
    public Bitmap previewBitmap;
    public long startTime;
    public boolean isConverting = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick, or one with no result Intent, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        // Only request code 777 is handled; results for other codes are dropped.
        if (requestCode == 777) {
            FileInfo fi = new FileInfo();
            // Breaking out of this block skips the URI lookup below; that happens when the picker
            // returned explicit path, filename and ext extras.
            resolve:
            {
                try {
                    String path = data.getStringExtra("path");
                    String filename = data.getStringExtra("filename");
                    String ext = data.getStringExtra("ext");

                    if (path != null && filename != null && ext != null) {
                        fi.path = path;
                        fi.name = filename;
                        fi.extension = ext;
                        // For path "/storage/x" and filename "a.gif" this gives the file URI of
                        // "/storage/x/a.gif".
                        fi.uri = Uri.fromFile(
                                new File(path + "/" + filename)
                        );
                        fi.extension = fi.extension.toUpperCase();
                        break resolve;
                    }
                } catch (RuntimeException e) {
                    // A malformed extra falls through to the URI lookup instead of failing the
                    // result.
                    e.printStackTrace();
                }
                //	check for files included via intent
                Uri fiFileUri = data.getData();
                Bundle xtra = data.getExtras();
                // Extras are searched only when the Intent carries no data URI; EXTRA_STREAM may
                // hold either a list or a single Uri.
                if (fiFileUri == null && xtra != null && xtra.size() > 0) {
                    try {
                        // see if included with intent
                        ArrayList<Uri> fiFilesUris = xtra.getParcelableArrayList(Intent.EXTRA_STREAM);
                        // Not a list, so the single Uri is wrapped; if that is absent too, the
                        // list holds one null and fiFileUri stays null.
                        if (fiFilesUris == null) {
                            Uri streamUri = xtra.getParcelable(Intent.EXTRA_STREAM);
                            fiFilesUris = new ArrayList<>();
                            fiFilesUris.add(streamUri);
                        }
                        if (fiFilesUris.size() > 0) {
                            fiFileUri = fiFilesUris.get(0);
                            // All shared URIs are kept so the GIF branch can refuse a multi-file
                            // selection.
                            fi.uris = fiFilesUris;
                        }
                    } catch (Exception e) {
                        Log.i("ContentValues", "FindIntentUri: ");
                    }
                }
                fi.uri = fiFileUri;
                if (fiFileUri != null) {
                    // fiz collects name, path, extension and size for the URI; fi is replaced by
                    // it only if name, extension and URI all end up non-null.
                    FileInfo fiz = new FileInfo();
                    fiz.uri = fiFileUri;
                    // Breaking out of this block skips the content-resolver query when
                    // fillFileInfo produced a path and name longer than one character and a
                    // non-empty extension.
                    lookup:
                    {
                        try {
                            FileUtils.fillFileInfo(MainActivity.this, fiFileUri, fiz);
                            // The extension comes from the name first, then from the path if the
                            // name gave none.
                            if (fiz.extension == null || fiz.extension.length() == 0) {
                                fiz.extension = FileUtils.getExtension(fiz.name);
                            }
                            if (fiz.path != null && fiz.path.length() > 1 && fiz.name != null && fiz.name.length() > 1) {
                                if (fiz.extension.length() == 0) {
                                    fiz.extension = FileUtils.getExtension(fiz.path);
                                }
                                fiz.extension = fiz.extension.toUpperCase();
                                if (fiz.extension.length() > 0) {
                                    break lookup;
                                }
                            }
                        } catch (Exception e) {
                            // A failure here is only logged; the resolver query below is tried
                            // next.
                            String message = getResources().getString(R.string.filenotaccess) + "  \n\n" + getResources().getString(R.string.Check_all_you_Texture_exists) + "  \n\n" + e.toString();
                            Messages.log(message);
                        }
                        // fall back to the content resolver for the name and size
                        Cursor returnCursor = null;
                        try {
                            // All columns are requested, and moveToFirst must succeed before any
                            // value is read.
                            returnCursor = getContentResolver().query(fiFileUri, null, null, null, null, null);
                            if (returnCursor != null && returnCursor.moveToFirst()) {
                                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                String name = returnCursor.getString(nameIndex);
                                Log.i("ContentValues", "Display Name: " + name);
                                fiz.name = name;
                                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                                // The SIZE column can be null, so the size is then computed from
                                // the URI instead.
                                if (!returnCursor.isNull(sizeIndex)) {
                                    fiz.size = returnCursor.getLong(sizeIndex);
                                } else {
                                    fiz.size = FileUtils.getFileSize(this, fiFileUri);
                                }
                            }
                        } catch (Exception ez) {
                            // A query failure is logged and, unless the activity is finishing,
                            // shown through a MessageTask on the UI thread; fiz keeps the fields
                            // already set.
                            final String message = getResources().getString(R.string.filenotaccess) + "  \n\n" + getResources().getString(R.string.Check_all_you_Texture_exists) + "  \n\n" + ez.toString();
                            Messages.log(message);
                            if (!this.isFinishing()) {
                                this.runOnUiThread(new MessageTask(this, message, 1));
                            }
                        }

                        // Closed after the try so the cursor is released on both the success and
                        // the failure path.
                        if (returnCursor != null) {
                            returnCursor.close();
                        }
                        if (fiz.extension != null) {
                            fiz.extension = fiz.extension.toUpperCase();
                        }
                    }
                    // Carries the EXTRA_STREAM list over so the multi-file check below sees it.
                    fiz.uris = fi.uris;
                    if (fiz.name != null && fiz.extension != null && fiz.uri != null) {
                        if (fiz.extension != null) {
                            fiz.extension = fiz.extension.toUpperCase();
                        }
                        fi = fiz;
                    } else {
                        // With name, extension or URI missing, this toast is followed by the
                        // permission toast below, since fi becomes null.
                        Messages.showToast(MainActivity.this, R.string.filenotfound);
                        fi = null;
                    }

                }
            }

            if (fi == null) {
                Messages.showToast(MainActivity.this, R.string.errorfilePermission);
                return;
            }

            // Only GIF files go on; the comparison ignores case.
            if (fi.extension.equalsIgnoreCase("GIF")) {

                // Counted for each GIF pick before the stream is opened, so failed opens are
                // counted too.
                GifLoader.loadCount += 1;
                if (fi.uri != null) {
                    String uriText = fi.uri.toString();
                    String uriStart = uriText.substring(0, 7);
                    uriStart = uriStart.toUpperCase();
                    // takePersistableUriPermission exists only from KITKAT on.
                    if ((uriStart.equals("CONTENT") || uriStart.substring(0, 4).equals("FILE")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            // Only the read and write grant bits the picker set are persisted; any
                            // failure is ignored and loading continues.
                            int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                            getContentResolver().takePersistableUriPermission(fi.uri, takeFlags);
                            Messages.log("Set Permission OK");
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }

                }

                InputStream gifStream = null;
                try {
                    // A URI that cannot be opened ends the load with a permission toast.
                    gifStream = getContentResolver().openInputStream(fi.uri);
                } catch (Exception e2) {
                    Messages.showToast(this, R.string.errorfilePermission);
                    return;
                }
                // A selection of more than one file is closed and dropped without a message.
                if (fi.uris.size() > 1) {
                    try {
                        gifStream.close();
                    } catch (Exception e) {
                    }
                    return;
                }

                // GifLoader decodes the stream; its decoder gives the frame count and the
                // per-frame width and height copied below.
                gifHandler = new GifLoader(this, gifStream, gifImageView);
                GifDecoder info = gifHandler.decoder;

                sharedGifInfo.frameCount = info.frameCount;
                sharedGifInfo.frameWidth = info.width;
                sharedGifInfo.frameHeight = info.height;

                ArrayList<GridCandidate> points = new ArrayList<>();
                int frameCount = sharedGifInfo.frameCount;

                // Generate possible (x, y) pairs
                for (int x = 1; x < frameCount; x++) {
                    // Each divisor x below frameCount gives an exact grid of x by frameCount/x.
                    // For 12 frames the grids are 1×12, 2×6, 3×4, 4×3 and 6×2, with differences
                    // 11, 4, 1, 1 and 4. x never reaches frameCount, so frameCount×1 is never a
                    // candidate.
                    if (frameCount % x == 0) {
                        int y = frameCount / x;
                        points.add(new GridCandidate(x, y, Math.abs(x - y)));
                    }
                }

                // Sort based on the difference between x and y (smallest difference first)
                Collections.sort(points, ItemComparator.INSTANCE);

                // Get the best match
                int[] bestGrid = points.size() > 0 ? new int[]{points.get(0).columns, points.get(0).rows} : new int[2];

                // Fallback to square root method
                if (bestGrid[0] == 0 || bestGrid[0] == 1) {
                    // Reached when no divisor exists (0 or 1 frames) or the best grid has one
                    // column, as for a prime count. For 7 frames the only candidate is 1×7, so
                    // side = (int) sqrt(7) = 2 and the grid is 2×2, four cells for seven frames.
                    // For 0 frames side is 0 and is raised to 1.
                    double temp = sharedGifInfo.frameCount;
                    int side = 1;
                    try {
                        temp = Math.sqrt(temp);
                        side = (int) temp;
                    } catch (Exception e) {
                    }
                    if (side < 1) side = 1;
                    bestGrid = new int[]{side, side};
                }

                sharedGifInfo.columns = bestGrid[0];
                sharedGifInfo.rows = bestGrid[1];
                // The sheet size is the grid times the frame size: 3 columns of 100 px frames give
                // 300 px. The scale is reset to 1 for each new GIF.
                sharedGifInfo.targetWidth = sharedGifInfo.columns * sharedGifInfo.frameWidth;
                sharedGifInfo.targetHeight = sharedGifInfo.rows * sharedGifInfo.frameHeight;
                sharedGifInfo.scale = 1.0f;

                showGifInfo(sharedGifInfo);
                // Listeners are attached again after each load, replacing the previous ones on the
                // same views.
                setupListeners();

            } else {
                Messages.showToast(this, R.string.pleaseSelectGIFfile);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gifImageView = findViewById(R.id.img_gif);
        // Listeners are wired before the ads setup, so the early returns below still leave the UI
        // fully set up.
        setupListeners();
        // Initialize the Mobile Ads SDK.
        final DefaultCallback initializationCompleteCallback = DefaultCallback.INSTANCE;
        final AdsSettingManager msm = AdsSettingManager.getInstance();
        // The lock serializes start-up: a start already in progress just queues the callback, and
        // a finished one calls it at once with the current status.
        synchronized (msm.lock) {
            if (msm.isInitializing) {
                AdsSettingManager.getInstance().listeners.add(initializationCompleteCallback);
                return;
            }
            if (msm.isInitialized) {
                initializationCompleteCallback.onInitializationComplete(msm.getStatus());
                return;
            }
            // Set before any work, so another caller arriving meanwhile only queues its callback.
            msm.isInitializing = true;
            AdsSettingManager.getInstance().listeners.add(initializationCompleteCallback);
            try {
                // The adapter initializer is created lazily and shared through its static field.
                if (AdapterInitializer.instance == null) {
                    AdapterInitializer.instance = new AdapterInitializer();
                }
                AdapterInitializer.instance.initialize(this, null);
                msm.ensureService(this);
                msm.service.setInitListener(new InitStatusListener(msm));
                msm.service.setAdapterCreator(new AdapterCreator());
                msm.service.initialize();
                msm.service.applySettings(null, new ValueWrapper<>(null));
                AdFlags.register(this);
                // When the initFunctionality flag reads false and the version string does not end
                // in "0", an unavailable status is stored. The callback is then delivered through
                // a task posted to the main handler.
                if (!AdRuntime.instance.flags.read(AdFlags.initFunctionality) && !msm.getVersion().endsWith("0")) {
                    AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                    msm.status = new UnavailableInitStatus(msm);
                    AdHandlers.mainHandler.post(new SettingManagerTask(msm, initializationCompleteCallback, 1));
                }
            } catch (RemoteException e) {
                // A RemoteException from the service calls is only logged.
                AdLogger.error("MobileAdsSettingManager initialization failed", e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible result layout; INVISIBLE keeps the layout's space. Only when
        // the result layout is already hidden does back ask before exiting.
        View v = findViewById(R.id.layout_result);
        if (v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.INVISIBLE);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Exit?");
            alertDialog.setPositiveButton("Yes", new ExitOnClickListener(this));
            alertDialog.setNegativeButton("No", DismissListener.INSTANCE);
            alertDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permissions are re-checked after every answer, whether granted or not.
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a permission change made outside the app is seen on return.
        checkPermissions();
        // The image view reference is refreshed from the current layout.
        gifImageView = findViewById(R.id.img_gif);
    }

    /**
     * Writes the GIF size, frame count, grid and derived texture size into the text fields,
     * reading info without changing it.
     */
    public final void showGifInfo(GifSettings info) {
        ((TextView) findViewById(R.id.tv_gifSizeX)).setText(String.valueOf(info.frameWidth));
        ((TextView) findViewById(R.id.tv_gifSizeY)).setText(String.valueOf(info.frameHeight));
        ((TextView) findViewById(R.id.tv_FrameCount)).setText(String.valueOf(info.frameCount));
        ((TextView) findViewById(R.id.tv_spriteSizeX)).setText(String.valueOf(info.columns));
        ((TextView) findViewById(R.id.tv_spriteSizeY)).setText(String.valueOf(info.rows));
        TextView tv_spriteFrameCount = findViewById(R.id.tv_spriteFrameCount);
        tv_spriteFrameCount.setText(String.valueOf(info.columns * info.rows));
        // Yellow marks a grid whose cell count differs from the frame count, such as 2×2 for 7
        // frames.
        tv_spriteFrameCount.setTextColor(info.columns * info.rows != info.frameCount ? Color.YELLOW : Color.WHITE);
        ((TextView) findViewById(R.id.tv_textureSizeX)).setText(String.valueOf((int) (info.getCompression() * info.targetWidth)));
        ((TextView) findViewById(R.id.tv_textureSizeY)).setText(String.valueOf((int) (info.getCompression() * info.targetHeight)));
        ((TextView) findViewById(R.id.tv_compress)).setText(String.valueOf(info.getCompression()));
    }

    /**
     * Each of the three edit fields gets a focus listener and an editor-action listener built with
     * this activity and that field, and the convert button gets all three fields. A view holds one
     * listener of each kind, so calling this again replaces them.
     */
    public final void setupListeners() {
        EditText spriteSizeX = findViewById(R.id.tv_spriteSizeX);
        spriteSizeX.setOnFocusChangeListener(new WidthFocusListener(this, spriteSizeX));
        spriteSizeX.setOnEditorActionListener(new WidthEditorActionListener(this, spriteSizeX));

        EditText spriteSizeY = findViewById(R.id.tv_spriteSizeY);
        spriteSizeY.setOnFocusChangeListener(new HeightFocusListener(this, spriteSizeY));
        spriteSizeY.setOnEditorActionListener(new HeightEditorActionListener(this, spriteSizeY));

        EditText tvCompress = findViewById(R.id.tv_compress);
        tvCompress.setOnFocusChangeListener(new CompressFocusListener(this, tvCompress));
        tvCompress.setOnEditorActionListener(new CompressEditorActionListener(this, tvCompress));

        findViewById(R.id.img_gif).setOnClickListener(new OpenFileClickListener(this));
        findViewById(R.id.btn_startConvert).setOnClickListener(new GenerateClickListener(this, spriteSizeX, spriteSizeY, tvCompress));
        findViewById(R.id.btn_save).setOnClickListener(new SaveReportListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new SaveImageListener(this));

    }

    public final void checkPermissions() {
        // errorMsg names the step that is running when an exception is thrown, so the error dialog
        // shows which check failed. A false write check stops before the media check.
        String errorMsg = "";
        try {
            errorMsg = "Error testActivityPermissionWrite";
            if (!FileUtils.checkWritePermission(this)) return;
            errorMsg = "Error testActivityPermissionRead";
            FileUtils.checkMediaPermission(this);
        } catch (Exception e) {
            Messages.showError(this, errorMsg);
        }
    }

    /**
     * Returns the field's value when it parses to at least 1; otherwise it writes "1" back and
     * returns 1. So "5" gives 5, while "0", "-3", "abc" or a number beyond int range give 1.
     */
    public final int parsePositiveInt(TextView target) {
        String temp = target.getText().toString();
        try {
            int value = Integer.parseInt(temp);
            if (value >= 1) return value;
            target.setText("1");
            return 1;
        } catch (Exception e) {
            target.setText("1");
            return 1;
        }
    }

    /**
     * Values below 0.01, including zero and negatives, and unparseable text become 1, and the
     * field is reset to "1". So "0.5" stays 0.5 while "0.005" becomes 1.
     */
    public final float parseScaleFactor(TextView tv_compress) {
        String temp = tv_compress.getText().toString();
        try {
            float value = Float.parseFloat(temp);
            if (value < 0.01f) {
                value = 1f;
                tv_compress.setText("1");
            }
            return value;
        } catch (Exception e) {
            tv_compress.setText("1");
            return 1f;
        }
    }
}
