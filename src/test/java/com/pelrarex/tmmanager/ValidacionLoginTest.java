/*
 * Covers the app's start: the launcher's device check and registration, the login form, the
 * session stored in SharedPreferences, the menu's list of the day with its search and calendar,
 * and logout. Each test starts activities itself and reads toasts, dialogs and the next started
 * intent from Robolectric's shadows, with waitFor letting the app's asynchronous calls finish.
 * Some tests point ServiceFactory.BASE_URL at loopback port 1 to see how failed calls are shown.
 * The helpers turn the rows on screen into reservation numbers and pass over the permission
 * request the menu opens with.
 */
package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.activity.ValidacionActivity;
import com.pelrarex.tmmanager.remote.ServiceFactory;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Device check, registration, login, the day's services and logout (J1-J5). */
public class ValidacionLoginTest extends AppTestBase {

    @Test
    public void launcherChecksTheDeviceAndShowsTheRefusal() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        // The launcher intent must resolve first to ValidacionActivity, so the device check is the
        // app's entry point.
        assertEquals(ValidacionActivity.class.getName(), found.get(0).activityInfo.name);

        ValidacionActivity activity = start(ValidacionActivity.class, main);
        assertTrue(activity.findViewById(R.id.et_codigo) instanceof EditText);
        assertTrue(activity.findViewById(R.id.btn_valida) instanceof Button);
        // The device check is asynchronous, so its toast is awaited before being read.
        waitFor(() -> toast() != null);
        assertEquals("Equipo no registrado", toast());
        // A refused device stays on this screen: no activity is started.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void registrationAsksFirstThenPostsTheCode() {
        ValidacionActivity activity = validacion();
        EditText code = view(activity, R.id.et_codigo);
        // The code is typed with spaces on both sides to check the trimming asserted below.
        code.setText("  TRC-APM-9163-2058 ");
        activity.findViewById(R.id.btn_valida).performClick();
        // The click has trimmed the field before asking, so the code sent has no spaces.
        assertEquals("TRC-APM-9163-2058", code.getText().toString());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Deseas registrar tu equipo?"));
        // Answering "No" only closes the question: no new dialog follows and nothing is posted.
        answer("No");
        // Still the same latest dialog, so no progress or result dialog was opened.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertFalse(confirm.isShowing());

        activity.findViewById(R.id.btn_valida).performClick();
        answer("Si");
        // The registration is refused, so the app shows the server's message and stays on this
        // screen.
        waitFor(() -> "Código de validación no válido".equals(toast()));
        // Every dialog shown during the request must be closed by the end.
        assertNoneShowing();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void formsRefuseEmptyInputAndSendNothing() {
        ValidacionActivity activity = validacion();
        // Counting the dialogs shown so far lets the end of the test prove that none of the three
        // refusals opened one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((TextView) activity.findViewById(R.id.et_codigo)).setText("   ");
        activity.findViewById(R.id.btn_valida).performClick();
        assertEquals("Debe ingresar código de validación", toast());

        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        // The user field holds one space and the password is valid, so only the empty user is
        // reported.
        fill(main, " ", CLAVE);
        assertEquals("Ingrese Id usuario por favor", toast());
        fill(main, AGENTE, " ");
        assertEquals("Ingrese contraseña por favor", toast());
        // No new dialog over the three refusals: each was stopped before any request began.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheSessionAndTheNextStartSkipsTheForm() {
        MenuActivity first = login();
        // The menu's first opening asks for fine location and phone calls in one request, in this
        // order.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE),
                Arrays.asList(shadowOf(first).getLastRequestedPermission().requestedPermissions));
        SharedPreferences tm = app().getSharedPreferences("SP_MANAGER_TM", 0);
        // The session keeps the server's user id 11, the flag "1" and a non-empty token.
        assertEquals(11, tm.getInt("sptm_idusuario", 0));
        assertEquals("1", tm.getString("sptm_sesion", ""));
        assertFalse(tm.getString("sptm_token", "").isEmpty());

        // With a session stored, starting the login form again goes straight to the menu instead
        // of showing the form.
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        MenuActivity menu = next(MenuActivity.class);
        RecyclerView list = menu.findViewById(R.id.rv_servicios);
        waitFor(() -> list.getAdapter() != null);
        // The day holds eight reservations, 5003 to 5010.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedOrFailedLoginShowsWhyAndOpensNoSession() {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        // A wrong password for a known agent is refused already when the token is requested.
        fill(main, AGENTE, "clave999");
        waitFor(() -> "Acceso incorrecto, verificar".equals(toast()));
        // company 2's agent gets a token, but not a session in company 1
        fill(main, "2001", "sol2025");
        // The agent of company 2 gets a token but fails the company check.
        waitFor(() -> "El agente no pertenece a la empresa".equals(toast()));
        ServiceFactory.BASE_URL = "http://127.0.0.1:1/";
        fill(main, AGENTE, CLAVE);
        // A call that cannot connect gives the connection toast rather than a refusal.
        waitFor(() -> "Verifica tu conexion...".equals(toast()));
        assertNoneShowing();
        // Checked with contains: no failed attempt may even write an empty session flag.
        assertFalse(app().getSharedPreferences("SP_MANAGER_TM", 0).contains("sptm_sesion"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void menuListsTheDayFiltersAndShowsAnotherDay() {
        MenuActivity menu = login();
        RecyclerView list = menu.findViewById(R.id.rv_servicios);
        // The expected order is by pickup time, then by reservation number.
        List<Integer> all = Arrays.asList(5003, 5004, 5005, 5006, 5007, 5008, 5009, 5010);
        // shown gives null until every row is laid out, so this waits for the whole list.
        waitFor(() -> all.equals(shown(list)));
        ImageView photo = menu.findViewById(R.id.iv_perfil);
        // Picasso hands over its images in batches 200 ms apart: let the paused clock run
        waitFor(() -> {
            // idleFor advances Robolectric's paused main looper by 200 ms on each poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.getDrawable() != null;
        });

        View row = row(menu, 5004);
        // The day's reservations are dated today, so the row's date uses the same dd-MM-yyyy
        // pattern.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Passengers are joined with ", " and the zones of the first and last points with " - ".
        assertTrue(texts(row).containsAll(Arrays.asList("Banco Interandino S.A.A.",
                "Luis Castro Vega, Patricia León Soto", today + " 09:00", "San Borja - Cercado de Lima", "En camino")));
        TextView estado = row.findViewById(R.id.tv_estado);
        // The state label's background is a plain ColorDrawable whose colour stands for the state.
        assertEquals(Color.parseColor("#00ffff"), ((ColorDrawable) estado.getBackground()).getColor());

        EditText search = menu.findViewById(R.id.et_consultar);
        // Lowercase "interandino" keeps the three reservations of that client, so the search
        // ignores case.
        search.setText("interandino");
        waitFor(() -> Arrays.asList(5004, 5007, 5009).equals(shown(list)));
        // Searching "Pendiente" matches the state text, keeping 5007 and 5008.
        search.setText("Pendiente");
        waitFor(() -> Arrays.asList(5007, 5008).equals(shown(list)));
        // Clearing the box brings back all eight rows.
        search.setText("");
        waitFor(() -> all.equals(shown(list)));

        menu.findViewById(R.id.iv_calendario).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        CalendarView day = calendar.findViewById(R.id.cv_calendario);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The day tap cannot be simulated on a CalendarView here, so the listener is read from its
        // delegate's private field and called directly.
        CalendarView.OnDateChangeListener pick = ReflectionHelpers.getField(
                ReflectionHelpers.getField(day, "mDelegate"), "mOnDateChangeListener");
        // The listener takes a zero-based month, hence getMonthValue() - 1.
        pick.onSelectedDayChange(day, tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        // Tomorrow's list is 5011 and 5012, and choosing the day closes the calendar.
        waitFor(() -> Arrays.asList(5011, 5012).equals(shown(list)));
        assertFalse(calendar.isShowing());

        search.setText("5012");
        waitFor(() -> Arrays.asList(5012).equals(shown(list)));
        // The adapter before the refresh is kept, because the refresh is seen as a new adapter
        // instance.
        RecyclerView.Adapter<?> before = list.getAdapter();
        menu.findViewById(R.id.iv_refresh).performClick();
        waitFor(() -> list.getAdapter() != before);
        // The refresh reloads the chosen day, tomorrow, not today, and empties the search box.
        waitFor(() -> Arrays.asList(5011, 5012).equals(shown(list)));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void aRejectedOrFailedListEndsTheSession() {
        SharedPreferences tm = app().getSharedPreferences("SP_MANAGER_TM", 0);
        // A stored session whose token the server does not know: the menu's list request is
        // rejected.
        tm.edit().putInt("sptm_idusuario", 11).putString("sptm_token", "desconocido").putString("sptm_sesion", "1").commit();
        start(MainActivity.class, new Intent(app(), MainActivity.class));
        // The login form passes straight to the menu, which next consumes before started is read.
        next(MenuActivity.class);
        // The rejected list ends the session and goes back to ValidacionActivity.
        assertEquals(ValidacionActivity.class.getName(), started());
        assertFalse(tm.contains("sptm_sesion"));

        // The session flag is restored and the server made unreachable, to see that a failed list
        // ends the session too.
        tm.edit().putString("sptm_sesion", "1").commit();
        ServiceFactory.BASE_URL = "http://127.0.0.1:1/";
        // The menu is started directly, without the login form.
        MenuActivity menu = start(MenuActivity.class, new Intent(app(), MenuActivity.class));
        assertEquals(ValidacionActivity.class.getName(), started());
        assertFalse(tm.contains("sptm_sesion"));
        // with no list loaded, the search box has nothing to filter
        ((TextView) menu.findViewById(R.id.et_consultar)).setText("5003");
    }

    @Test
    public void logoutAfterConfirmationClearsTheSession() {
        MenuActivity menu = login();
        View row = row(menu, 5007);
        // The row is found and shows its number after the "# Reserva: " label.
        assertTrue(texts(row).contains("# Reserva: 5007"));
        menu.findViewById(R.id.ly_salir).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Deseas cerrar sesion?"));
        // "Cancelar" keeps the session flag at "1" and starts no activity.
        answer("Cancelar");
        assertEquals("1", app().getSharedPreferences("SP_MANAGER_TM", 0).getString("sptm_sesion", ""));
        assertNull(shadowOf(app()).getNextStartedActivity());

        menu.findViewById(R.id.ly_salir).performClick();
        answer("Si");
        // Read with "" as default, so this passes whether the flag was removed or emptied.
        assertEquals("", app().getSharedPreferences("SP_MANAGER_TM", 0).getString("sptm_sesion", ""));
        assertEquals(ValidacionActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The launcher screen once the device check has been refused. */
    private static ValidacionActivity validacion() {
        ValidacionActivity activity = start(ValidacionActivity.class, new Intent(app(), ValidacionActivity.class));
        // Waiting for the refusal toast lets the test's later toast checks see only its own.
        waitFor(() -> "Equipo no registrado".equals(toast()));
        return activity;
    }

    private static void fill(MainActivity main, String user, String password) {
        ((TextView) main.findViewById(R.id.et_email)).setText(user);
        ((TextView) main.findViewById(R.id.et_contrasena)).setText(password);
        // Filling both fields and clicking at once is the only way the tests submit the form.
        main.findViewById(R.id.btn_login).performClick();
    }

    /** The reservations of the rows on screen, once the list has laid them all out. */
    private static List<Integer> shown(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // substring(11) drops the 11-character label "# Reserva: ", so "# Reserva: 5007" gives
            // 5007.
            ids.add(Integer.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.tv_reserva)).getText().toString().substring(11)));
        }
        // null while some items are not laid out, so callers comparing with a list keep waiting
        // until all are on screen.
        return ids.size() == list.getAdapter().getItemCount() ? ids : null;
    }

    /** The screen started next; the permission screen that the menu opens with is passed over. */
    private static String started() {
        waitFor(() -> {
            // The intent is only peeked at, so a screen that is not a permission request stays for
            // the final read.
            Intent next = shadowOf(app()).peekNextStartedActivity();
            // The menu's permission request appears as a started activity; it is consumed and the
            // wait continues.
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                shadowOf(app()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // Consumes the intent found, so later checks of the next started activity begin after it.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertNoneShowing() {
        // Every dialog shown so far must be closed, not just the latest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
