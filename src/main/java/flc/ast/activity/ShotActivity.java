package flc.ast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Takes a photo with the system camera app, then edits it in PicEditActivity; a cancelled
 * capture just closes.
 */
public class ShotActivity extends AppCompatActivity {

    private static final int REQ_CAPTURE = 1;
    private File mPhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache file name is always the same, so each new shot overwrites the last one.
        mPhoto = new File(getCacheDir(), "shot.jpg");
        // This runs only on first creation; after recreation the result still arrives for the
        // launch already made.
        if (savedInstanceState == null) {
            // file2Uri gives a uri only for a file that exists: the camera writes into this empty one
            FileUtils.createFileByDeleteOldFile(mPhoto);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(mPhoto));
            // Gives the camera app write access to the file's uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The length check skips a capture that left the file empty, even when the result code is
        // OK.
        if (requestCode == REQ_CAPTURE && resultCode == RESULT_OK && mPhoto.length() > 0) {
            // The photo is decoded down to fit about 1080x1920 before editing.
            PicEditActivity.sBitmap = ImageUtils.getBitmap(mPhoto, 1080, 1920);
            startActivity(new Intent(this, PicEditActivity.class));
        }
        // The screen finishes in every case, so a cancelled capture simply closes it.
        finish();
    }
}
