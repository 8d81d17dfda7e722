/*
 * Exercises the settings screen against the in-memory services: saving name and status, keeping an
 * already stored picture when saving, and the full picture flow from the system picker through the
 * cropper to the stored URL. The tests reach into the activity's userName, userStatus,
 * updateSettingsAccount and userImageProfile fields directly. They read outcomes from the
 * database, the latest toast and the next started activity. Robolectric starts no picker, so
 * activity results are handed back by hand through ShadowActivity.receiveResult; the cropper is
 * built and run as its own activity.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.torletor.mydatingchat.activity.ActivityMain;
import com.torletor.mydatingchat.activity.ActivitySettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The settings screen: name, status and profile picture. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestSupport {

    @Test
    public void savesNameAndStatusAndOpensTheMainScreen() {
        String me = signUp("ann@example.org");
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        idle();
        // With no profile saved yet, opening settings must show this prompt.
        assertEquals("Please set & update your profile", toast());

        // A status without a name is refused: the save shows a toast and writes nothing under
        // Users for this uid.
        settings.userStatus.setText("Hello");
        settings.updateSettingsAccount.performClick();
        idle();
        assertEquals("Please write your user name first...", toast());
        assertNull(value("Users/" + me));

        settings.userName.setText("Ann");
        // Once a name is set, the save writes both fields, starts the main screen and finishes
        // settings.
        settings.updateSettingsAccount.performClick();
        idle();
        assertEquals("Ann", value("Users/" + me + "/name"));
        assertEquals("Hello", value("Users/" + me + "/status"));
        assertEquals(ActivityMain.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void savingKeepsTheStoredPicture() {
        String me = signUp("ann@example.org");
        // Seeds a whole profile in one write; the nested map becomes child nodes like any other
        // write.
        put("Users/" + me, Map.of("name", "Ann", "status", "Hello", "image", "file:///ann.png"));
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        idle();
        // Only the status is edited, yet the image stored before the save must still be there
        // afterwards.
        settings.userStatus.setText("Away");
        settings.updateSettingsAccount.performClick();
        idle();
        assertEquals("Away", value("Users/" + me + "/status"));
        assertEquals("file:///ann.png", value("Users/" + me + "/image"));
    }

    @Test
    public void aPickedPictureIsCroppedSquareUploadedAndItsUrlStored() throws Exception {
        String me = signUp("ann@example.org");
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // Tapping the picture must ask for any image type through ACTION_GET_CONTENT.
        settings.userImageProfile.performClick();
        idle();
        ShadowActivity shadow = shadowOf(settings);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Writes a 40 by 20 PNG into the cache and returns its file URI as the picker result.
        // Because the sides are unequal, the square check at the end shows the crop changed the
        // shape.
        File picture = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked image must be passed on to CropImageActivity next.
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        // Running the cropper from the intent settings built must end with RESULT_OK after setup
        // alone. Its result intent is then given back to settings as the cropper's answer.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        idle();

        assertEquals("Profile image stored successfully", toast());
        // The stored URL must be a file URI whose path ends in Profile Images/<uid>.jpg, and the
        // file it names must decode as a square bitmap.
        Uri stored = Uri.parse((String) value("Users/" + me + "/image"));
        assertEquals("file", stored.getScheme());
        assertTrue(stored.getPath().endsWith("Profile Images/" + me + ".jpg"));
        Bitmap uploaded = BitmapFactory.decodeFile(stored.getPath());
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
    }
}
