/*
 * Checks sprite-sheet generation in MainActivity end to end. It covers the layout of frames in the
 * sheet, scaling, the capped preview of a large sheet and failures that stop the spinner. It also
 * covers the texture-size fields updating as they are edited, the guard dialogs, the ru-locale
 * gate and back-button handling. The six-frame test GIF has 20 by 10 frames in solid red, green,
 * blue, yellow, cyan and magenta, as the pixel and size checks show. Most tests start from
 * Screens.sheet or launchWithGif.
 */
package com.valrenia.jalvalix;

import static com.valrenia.jalvalix.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteSheetTest {
    @Rule
    public final Screens.RussianUser russianUser = new Screens.RussianUser();

    /**
     * Bitmap actually shown in the result view. It differs from previewBitmap, the full sheet,
     * when the sheet is too large to show.
     */
    private static Bitmap shownSheet(MainActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_result)).getDrawable()).getBitmap();
    }

    @Test
    public void generateLaysTheFramesOutRowByRow() throws Exception {
        MainActivity activity = sheet("1");

        Bitmap sheet = activity.previewBitmap;
        assertEquals(60, sheet.getWidth());
        assertEquals(20, sheet.getHeight());
        int[] frameColours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        for (int frame = 0; frame < 6; frame++) {
            // Samples each cell's centre: frame f sits at column f%3 and row f/3. For example,
            // frame 4 is read at x = 1*20+10 = 30, y = 1*10+5 = 15 and must be cyan.
            assertEquals("frame " + frame, frameColours[frame], sheet.getPixel(frame % 3 * 20 + 10, frame / 3 * 10 + 5));
        }
        assertTrue(shownSheet(activity).sameAs(sheet));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void scaleShrinksTheCells() throws Exception {
        MainActivity activity = sheet("0.5");

        // Scale 0.5 turns each 20 by 10 cell into 10 by 5, so 3 by 2 cells give 30 by 10.
        assertEquals(30, activity.previewBitmap.getWidth());
        assertEquals(10, activity.previewBitmap.getHeight());
    }

    @Test
    public void largeSheetIsPreviewedSmallWithAWarning() throws Exception {
        MainActivity activity = sheet("40");

        // At scale 40 each cell is 800 by 400 and the full sheet 2400 wide. Only the shown image
        // is capped at 512 by 512, and a size warning dialog appears.
        assertEquals(2400, activity.previewBitmap.getWidth());
        assertEquals(512, shownSheet(activity).getWidth());
        assertEquals(512, shownSheet(activity).getHeight());
        assertTrue(dialogMessage().startsWith("May be too much size of texture."));
    }

    @Test
    public void aSheetThatCannotBeBuiltIsReportedAndTheSpinnerStops() throws Exception {
        MainActivity activity = launchWithGif();
        // At this scale the sheet cannot be built, and the error text reaches the dialog.
        type(activity, R.id.tv_compress, "0.02");
        activity.findViewById(R.id.btn_startConvert).performClick();
        // The sleep lets the background run fail. Because the looper has not been idled, the bar
        // must still be visible, which shows that the failure hides it by posting to the main
        // thread; idle then applies it.
        Thread.sleep(500);
        View progress = activity.findViewById(R.id.progressBar);
        assertEquals("views change on the UI thread alone", View.VISIBLE, progress.getVisibility());

        idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(dialogMessage().contains("must be > 0"));
    }

    @Test
    public void editedFieldsUpdateTheTextureSize() throws Exception {
        MainActivity activity = launchWithGif();
        EditText columns = activity.findViewById(R.id.tv_spriteSizeX);
        // Losing focus commits the field, and 4 columns of 20-pixel frames give a texture width of
        // 80.
        columns.setText("4");
        columns.getOnFocusChangeListener().onFocusChange(columns, false);
        assertEquals("80", text(activity, R.id.tv_textureSizeX));

        EditText rows = activity.findViewById(R.id.tv_spriteSizeY);
        // On Done, 0 rows is raised to 1, giving a height of 10 and 4 x 1 = 4 frames.
        rows.setText("0");
        rows.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("1", rows.getText().toString());
        assertEquals("10", text(activity, R.id.tv_textureSizeY));
        assertEquals("4", text(activity, R.id.tv_spriteFrameCount));

        EditText scale = activity.findViewById(R.id.tv_compress);
        // A non-numeric scale is reset on focus loss. Only the leading "1" is checked, so the
        // exact reset text may vary.
        scale.setText("abc");
        scale.getOnFocusChangeListener().onFocusChange(scale, false);
        assertEquals("1", scale.getText().toString().substring(0, 1));
        // Scale 0.5 with 4 columns and 1 row gives 4*20*0.5 = 40 by 10*0.5 = 5.
        scale.setText("0.5");
        scale.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("40", text(activity, R.id.tv_textureSizeX));
        assertEquals("5", text(activity, R.id.tv_textureSizeY));
    }

    @Test
    public void generateWithoutAGifAsksForOne() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btn_startConvert).performClick();
        idle();
        assertEquals(activity.getString(R.string.pleaseSelectGIFfile), dialogMessage());
    }

    @Test
    public void secondTapWhileARunIsPendingAsksToWait() throws Exception {
        MainActivity activity = launchWithGif();
        // The looper is not idled after the first tap, so that run is still pending when the
        // second tap comes. An unchanged startTime shows the second tap started nothing.
        activity.findViewById(R.id.btn_startConvert).performClick();
        long pending = activity.startTime;
        activity.findViewById(R.id.btn_startConvert).performClick();
        idle();
        assertEquals(activity.getString(R.string.Pleasewait), dialogMessage());
        assertEquals(pending, activity.startTime);
    }

    @Test
    public void outsideTheRuLocaleNothingRuns() throws Exception {
        // Overrides the rule's ru locale; the rule restores the saved locale afterwards. Outside
        // ru the tap only shows an error: the bar stays gone and no sheet is made.
        Locale.setDefault(Locale.US);
        MainActivity activity = launchWithGif();
        activity.findViewById(R.id.btn_startConvert).performClick();
        idle();
        assertTrue(dialogMessage().startsWith("Error online algoritm connected."));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(activity.previewBitmap);
    }

    @Test
    public void backHidesTheResultThenAsksBeforeExiting() throws Exception {
        MainActivity activity = launchWithGif();
        View result = activity.findViewById(R.id.layout_result);
        // First back press with the result visible hides it as INVISIBLE, not GONE, and does not
        // offer to exit.
        result.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, result.getVisibility());

        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the exit dialog leaves the activity running, and the next back press asks
        // again.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
