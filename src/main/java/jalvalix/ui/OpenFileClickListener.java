package jalvalix.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.valrenia.jalvalix.MainActivity;

import file.FileUtils;
import file.GifSettings;
import file.GifUtils;

public final class OpenFileClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        GifSettings sharedGifInfo = MainActivity.sharedGifInfo;
        // Each check has its own error tag. An exception shows that tag and aborts the click.
        String ownErrorTag = "Error testActivityPermissionWrite";
        boolean test = false;
        boolean test1;
        try {
            test1 = FileUtils.checkWritePermission(activity);
            test = test1;
        } catch (Exception ownException) {
            GifUtils.showMessage(activity, ownErrorTag);
            return;
        }
        // A false result returns without any message. The write check must pass before the read
        // check runs.
        if (!test) {
            return;
        }
        ownErrorTag = "Error testActivityPermissionRead";
        try {
            test1 = FileUtils.checkMediaPermission(activity);
            test = test1;
        } catch (Exception ownException) {
            GifUtils.showMessage(activity, ownErrorTag);
            return;
        }
        if (!test) {
            return;
        }
        try {
            Intent intent;
            int sdk = Build.VERSION.SDK_INT;
            int api_kitkat = 19;
            // OPEN_DOCUMENT exists from API 19 (KitKat). Older versions use PICK.
            if (sdk >= api_kitkat) {
                intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            } else {
                intent = new Intent("android.intent.action.PICK");
            }
            String cat = "android.intent.category.OPENABLE";
            intent.addCategory(cat);
            intent.setType("*/*");
            // 777 is the request code that the activity's result handling must match.
            activity.startActivityForResult(intent, 777);
        } catch (Exception exception) {
            ownErrorTag = exception.getMessage();
            GifUtils.showMessage(activity, ownErrorTag);
        }
    }

    public OpenFileClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
