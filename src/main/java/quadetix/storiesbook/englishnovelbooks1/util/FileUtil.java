package quadetix.storiesbook.englishnovelbooks1.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Single instance that draws views into bitmaps and keeps the saved cards and shares as JPEG files
 * in the app's folder under the shared Pictures directory, which the FileProvider serves.
 */
public class FileUtil {
    private static final String FOLDER_NAME = "EnglishNovelBooks";
    private static FileUtil inst;

    public static FileUtil getInst() {
        if (inst == null) {
            inst = new FileUtil();
        }
        return inst;
    }

    /**
     * Returns null for a view that has not been laid out yet, since it has nothing to draw.
     */
    public Bitmap screenShot(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A name already used is overwritten. The file is returned even when writing fails, so callers
     * check exists().
     */
    public File saveBitmap(Bitmap bitmap, String name) {
        File file = getFileByName(name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public File getFileByName(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + FOLDER_NAME);
        return new File(folder, name);
    }
}
