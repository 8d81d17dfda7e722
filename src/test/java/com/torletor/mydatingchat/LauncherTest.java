/*
 * Finds the launcher activity the way the system does, by resolving a MAIN/LAUNCHER intent for the
 * app's package, and builds it with Robolectric. One test dumps the visible view tree as text and
 * checks that the Yes and No views are shown. The other clicks each view: Yes must start
 * ActivityMain with ProgressFragment in the content view, and No must finish the activity.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torletor.mydatingchat.activity.ActivityMain;
import com.torletor.mydatingchat.stub.ProgressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its manifest's launcher activity, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends TestSupport {

    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used; with several launchers, the choice follows the order the
        // package manager returns.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // Loads the class named in the manifest, so the test follows the manifest rather than a
        // fixed class.
        Class<? extends Activity> cls =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The intent gets an explicit component, so the built activity receives a launcher intent
        // aimed at itself.
        return Robolectric.buildActivity(cls, main.setClassName(launcher.activityInfo.packageName,
                launcher.activityInfo.name)).setup().get();
    }

    /** Prints each shown view of the tree with its id and its text or description. */
    private static void print(View view, String indent, StringBuilder out) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own resource package (top byte 0x7f) are named. Framework ids,
        // with top byte 0x01, and generated ids print as empty.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        CharSequence words = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        // A view with neither an app id nor text is not printed, but its children still are,
        // indented one level deeper.
        if (!id.isEmpty() || (words != null && words.length() > 0)) {
            out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id)
                    .append(words != null && words.length() > 0 ? " \"" + words + "\"" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    @Test
    public void launcherShowsTheIntroQuestion() throws Exception {
        Activity intro = launch();
        StringBuilder screen = new StringBuilder();
        print(intro.findViewById(android.R.id.content), "", screen);
        System.out.println(intro.getClass().getSimpleName() + " shows:\n" + screen);
        // Lines have the form <Class> <id> "<text>", so each substring pins both the id and the
        // label. The dump is the failure message.
        assertTrue(screen.toString(), screen.toString().contains("positive_iv \"Yes\""));
        assertTrue(screen.toString(), screen.toString().contains("nagative_iv \"No\""));
    }

    @Test
    public void yesGoesOnToTheMainScreenAndNoClosesTheApp() throws Exception {
        Activity intro = launch();
        intro.findViewById(R.id.positive_iv).performClick();
        idle();
        // Clicking Yes both starts the main screen and swaps the progress fragment into the
        // content view.
        assertEquals(ActivityMain.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((FragmentActivity) intro).getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof ProgressFragment);

        // A fresh launch is needed for No, since the first one has already moved on.
        intro = launch();
        intro.findViewById(R.id.nagative_iv).performClick();
        assertTrue(intro.isFinishing());
    }
}
