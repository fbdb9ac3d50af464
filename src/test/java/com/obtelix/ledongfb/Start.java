package com.obtelix.ledongfb;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches the manifest's launcher activity on Robolectric with the stand-in server running,
 * lets each screen's timers run, and prints what each screen shows, until a screen starts no other. A guide (a
 * screen that is a pager) is paged through and its last page tapped, as a user does. Not a test: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        AppHost.start();
        Activity screen = AppHost.launch();
        // The walk ends when a screen starts nothing with a component and no tap on a guide leads
        // further.
        while (screen != null) {
            // This gives three seconds of app clock (31 steps of 100 ms) for the screen's timers
            // to fire and start the next screen.
            AppHost.run(3000);
            show(screen);
            Activity next = AppHost.next(screen);
            // A layout root that only wraps a single child is looked through one level, so that a
            // pager inside a wrapper is still found.
            View top = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            if (top instanceof ViewGroup && ((ViewGroup) top).getChildCount() == 1) {
                top = ((ViewGroup) top).getChildAt(0);
            }
            // Only a screen that started nothing by itself is treated as a guide.
            ViewPager guide = next == null && top instanceof ViewPager ? (ViewPager) top : null;
            if (guide != null && guide.getAdapter() != null) {
                // Page 0 is already showing. Paging without smooth scroll makes each page current
                // at once.
                for (int page = 1; page < guide.getAdapter().getCount(); page++) {
                    guide.setCurrentItem(page, false);
                    AppHost.run(500);
                    System.out.println("  page " + (page + 1) + " of " + guide.getAdapter().getCount());
                }
                // The tap goes to the first clickable view in the pager's last child. If there is
                // none, next stays null and the walk ends.
                View last = find(guide.getChildAt(guide.getChildCount() - 1), null);
                if (last != null) {
                    last.performClick();
                    AppHost.run(500);
                    // This is read again because the tap may have started the next screen.
                    next = AppHost.next(screen);
                }
            }
            screen = next;
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own package (top byte 0x7f) are named. Framework ids and generated
        // ids are left unnamed, since the app's resources hold no entry for them.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are indented one level deeper only under a view that has an id.
                print(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }

    /** The first view of the given type (or, with null, the first clickable view) at or below {@code view}. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (view == null) {
            return null;
        }
        if (type == null ? view.isClickable() : type.isInstance(view)) {
            @SuppressWarnings("unchecked") T found = (T) view;
            return found;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
