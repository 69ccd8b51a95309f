/*
 * Runs one activity under Robolectric with native graphics and dumps what it shows, driven by
 * system properties. start resolves the activity and builds its intent, sets it up, drains the
 * main looper and can advance the clock. It then walks the decor view to collect visible text and
 * an indented tree, prints both with the latest toast, and renders the window to a PNG. The
 * recursive walk is shared with a showing dialog's window, which gets its own text, tree and
 * screenshot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start command (README): launches the activity named by -Dactivity (default: the
 * launcher) with -Dinput (an asset name, or a card JSON file), idles the main looper, prints the
 * visible text and the view tree (and a showing dialog's) and writes target/appstart.png. Not part
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty activity property means no class was named, so the package manager resolves the
        // main launcher activity of the app's own package instead.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        }
        Intent intent = new Intent().setClassName(app, name);
        String input = System.getProperty("input", "");
        // An input that names an existing file is sent inline as the json extra. Any other
        // non-empty input, such as an asset path, is sent as the path extra. An empty input sends
        // neither.
        File file = new File(input);
        if (file.isFile()) {
            intent.putExtra("json", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } else if (!input.isEmpty()) {
            intent.putExtra("path", input);
        }
        // asSubclass throws ClassCastException for a class that is not an Activity. setup takes
        // the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        // Idling runs everything posted to the main looper so far, so the dump shows the screen
        // after its startup messages.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // -Drun=ms lets a screen's timed work run: the clock advances a frame at a time.
        for (long t = Long.getLong("run", 0); t > 0; t -= 16) {
            Thread.sleep(1);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }

        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        StringBuilder tree = new StringBuilder();
        walk(root, 0, text, tree);
        System.out.println("== " + name + (input.isEmpty() ? "" : " < " + input));
        System.out.println("-- visible text:\n" + text);
        // Only the latest toast is printed; earlier toasts in the run are not shown.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("-- view tree:\n" + tree);

        // A view that has not been laid out reports size 0, and Bitmap.createBitmap rejects zero
        // dimensions, so 1 is the floor and a 0x0 root gives a 1x1 image.
        int width = root.getWidth() > 0 ? root.getWidth() : 1;
        int height = root.getHeight() > 0 ? root.getHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if no target directory exists there.
        File png = new File("target/appstart.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- screenshot: " + png.getAbsolutePath());
        // A dialog the screen shows (a sheet, a report) has a window of its own.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dialog that was shown earlier and then dismissed, so only a
        // dialog still showing is dumped.
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            StringBuilder dialogText = new StringBuilder();
            StringBuilder dialogTree = new StringBuilder();
            walk(top, 0, dialogText, dialogTree);
            System.out.println("-- dialog text:\n" + dialogText + "-- dialog tree:\n" + dialogTree);
            // Math.max gives the same 1-pixel floor as the main screenshot.
            Bitmap shot = Bitmap.createBitmap(Math.max(top.getWidth(), 1), Math.max(top.getHeight(), 1), Bitmap.Config.ARGB_8888);
            top.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/appstart-dialog.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Visits views depth first in pre-order, so each view's line comes before its children's,
     * indented two spaces per level. Text collects only non-empty text from views that are shown.
     */
    private static void walk(View view, int depth, StringBuilder text, StringBuilder tree) {
        // isShown requires this view and all its ancestors to be visible and attached, so a view
        // inside a hidden parent is also marked hidden.
        boolean shown = view.isShown();
        // An anonymous class has an empty simple name, so its superclass name is printed instead.
        Class<?> type = view.getClass().isAnonymousClass() ? view.getClass().getSuperclass() : view.getClass();
        tree.append("  ".repeat(depth)).append(type.getSimpleName());
        // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an id
        // that has no resource entry.
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                String name = view.getResources().getResourceEntryName(view.getId());
                tree.append(" #").append(name);
            } catch (RuntimeException ignored) {
                // An id made at run time has no name.
            }
        }
        // A line reads like TextView #title 200x48 "Hi"; (hidden) is added before the quoted text
        // when the view is not shown.
        tree.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (!shown) {
            tree.append(" (hidden)");
        }
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            tree.append(" \"").append(value).append('"');
            // Hidden or empty text still appears in the tree but not in the visible-text list.
            if (shown && value.length() > 0) {
                text.append(value).append('\n');
            }
        }
        tree.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), depth + 1, text, tree);
            }
        }
    }
}
