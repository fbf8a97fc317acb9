/*
 * Base class for the app's Robolectric tests. Before each test it makes Retrofit think it runs on
 * Android, starts the backend on a free port, points ServiceFactory at that port, registers the
 * Picasso provider and marks the device as licensed; after each test it stops the server. The
 * helpers drive the app as a user would: waitFor runs the main looper until network answers have
 * landed, start and next launch activities, login goes through the login form into the menu, and
 * pick, answer, row and texts reach popups, dialogs, list rows and the text on screen.
 */
package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.AppManagerServer;

/**
 * Runs the app under Robolectric against the replacement backend of stubs/, started for each test
 * on a free loopback port. Tests begin behind the licence check: the company id is stored as a
 * registered device has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The agent code and password that login types into the form.
     */
    protected static final String AGENTE = "1001";
    protected static final String CLAVE = "clave123";

    protected AppManagerServer server;

    @Before
    public void startBackend() throws ClassNotFoundException {
        // This must run before Retrofit is first loaded in this class loader, because its platform
        // is chosen once, when that class initialises.
        onAndroid();
        // Port 0 asks for any free port. The server's url() then becomes the base for every
        // service created afterwards.
        server = AppManagerServer.start(0);
        ServiceFactory.BASE_URL = server.url();
        // Picasso takes its context from this provider, which must be registered before any screen
        // loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // commit writes synchronously, so the stored company id is already in place when the first
        // activity starts.
        app().getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE).edit()
                .putInt("sptm_idempresas", 1).commit();
    }

    /**
     * Retrofit calls back on the main thread when it finds itself on Android, which it tells by
     * the VM's name: the host's part that Robolectric's JVM leaves out.
     */
    public static void onAndroid() throws ClassNotFoundException {
        // The real VM name is saved so that it can be put back even if loading the class fails.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true forces static initialisation now, while the property still reads
            // Dalvik, so Retrofit picks the Android platform.
            Class.forName("retrofit2.Platform", true, AppTestBase.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of 15 seconds. Past it, the test fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every task queued on the main thread, including the callbacks that the network
            // threads post there.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked only after idling, so work that was already queued counts
            // before the decision.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // A short pause lets the network threads progress without a busy spin.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible, so its
        // views exist when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the app started last, as the system would. */
    protected static <T extends Activity> T next(Class<T> type) {
        // The app starts activities from asynchronous callbacks, so wait until the shadow has
        // recorded one.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so later calls see the activity
        // started after this one.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Fails if the app opened some other screen first.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Logs in through MainActivity's form and opens the menu with today's services loaded. */
    protected MenuActivity login() {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        ((TextView) main.findViewById(R.id.et_email)).setText(AGENTE);
        ((TextView) main.findViewById(R.id.et_contrasena)).setText(CLAVE);
        // The click sends the login; the answer comes back on another thread, so next has to wait
        // for it.
        main.findViewById(R.id.btn_login).performClick();
        MenuActivity menu = next(MenuActivity.class);
        // the permission screen that the menu opens with, which the user leaves unanswered
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        // Waits until the list has an adapter, which the javadoc above treats as the day's
        // services having loaded.
        waitFor(() -> ((RecyclerView) menu.findViewById(R.id.rv_servicios)).getAdapter() != null);
        return menu;
    }

    /**
     * Filters the day's list down to the reservation and returns its row. It filters again until
     * the row shown is that one: an earlier filter's answer may land last.
     */
    protected static View row(MenuActivity menu, int idreserva) {
        RecyclerView list = menu.findViewById(R.id.rv_servicios);
        // A one-element array, so the lambda can move the retry deadline. Starting at 0 makes the
        // first check type the filter at once.
        long[] again = {0};
        waitFor(() -> {
            // The row counts as shown only when exactly one row remains and it carries the label,
            // for example "# Reserva: 5004".
            boolean shown = list.getChildCount() == 1 && texts(list.getChildAt(0)).contains("# Reserva: " + idreserva);
            // While the wrong rows are shown, the id is retyped at most every 500 ms. Each setText
            // starts a new filter, so an answer that arrives late is overwritten by the next one.
            if (!shown && System.currentTimeMillis() > again[0]) {
                ((TextView) menu.findViewById(R.id.et_consultar)).setText(String.valueOf(idreserva));
                again[0] = System.currentTimeMillis() + 500;
            }
            return shown;
        });
        return list.getChildAt(0);
    }

    /** The screen shown in rl_login; a removed one stays known through its back-stack entry. */
    protected static Fragment screen(AppCompatActivity activity) {
        // Returns null both when the container is empty and when the fragment found is no longer
        // added.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.rl_login);
        return shown != null && shown.isAdded() ? shown : null;
    }

    /** Clicks the view, then the item of the popup menu that it shows. */
    protected static void pick(View anchor, String title) {
        // The click must open a popup; otherwise getLatestPopupMenu returns null or one left over
        // from an earlier click.
        anchor.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // Titles are compared as plain text, so when two items share a title the first one is
        // chosen.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                // The listener is called directly, because the shadow popup draws no item views to
                // click.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                // Idles so that the work the item queued on the main thread has run before the
                // caller checks anything.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + title);
    }

    /** Clicks the button of the latest dialog that reads the text. */
    protected static void answer(String button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tries the positive, negative and neutral buttons in that order and clicks the first
        // label that matches.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button view = dialog.getButton(which);
            // getButton returns null for a button the dialog was built without.
            if (view != null && view.getText().toString().equals(button)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + button);
    }

    protected static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A GONE or INVISIBLE view is skipped together with all its children, so hidden labels
        // never reach the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first walk: a child's texts are all added before those of its next sibling, giving
        // the order of the view tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static <T extends View> T view(Activity activity, int id) {
        // The cast to T is unchecked; a wrong T fails with ClassCastException where the caller
        // uses the result.
        T view = activity.findViewById(id);
        // An id absent from the current layout fails here with an assertion error, not later with
        // a NullPointerException.
        assertNotNull(view);
        return view;
    }
}
