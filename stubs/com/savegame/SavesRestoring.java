// Stand-in for the save restorer, which no registry serves: a small working replacement.
package com.savegame;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SavesRestoring {
    public static void DoSmth(Activity activity) {
        File[] saves = activity.getExternalFilesDir("saves").listFiles();
        if (saves == null) {
            return;
        }
        for (File save : saves) {
            try {
                Files.copy(save.toPath(), new File(activity.getFilesDir(), save.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                Log.d("SavesRestoring", "restored " + save.getName());
            } catch (IOException e) {
                Log.w("SavesRestoring", "cannot restore " + save.getName(), e);
            }
        }
    }
}
