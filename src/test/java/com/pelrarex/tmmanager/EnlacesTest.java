/*
 * Tests the screens reached through the app's reserva links. Each test builds a VIEW intent,
 * checks that the manifest resolves it to the intended activity, starts that activity, waits for
 * the backend's answer to fill the views and compares what is shown with the backend's fixed data.
 * Most tests log in first. Assignment is followed end to end: the confirmation dialog, the No
 * answer that does nothing, the server's success toast, the refusal when a mobile is already
 * assigned, and a data screen reopened afterwards to see the stored state. The last test covers
 * malformed ids and a list request that fails.
 */
package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.activity.AsignacionActivity;
import com.pelrarex.tmmanager.activity.MonitoreActivity;
import com.pelrarex.tmmanager.activity.ServiciodatosActivity;
import com.pelrarex.tmmanager.activity.ValidacionActivity;
import com.pelrarex.tmmanager.remote.ServiceFactory;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/** The screens opened by a link: a reservation's data (J24) and its assignment (J25). */
@Config(qualifiers = "h1600dp")
public class EnlacesTest extends AppTestBase {

    @Test
    public void datosLinkShowsTheWholeReservationAndItsProcesses() {
        login();
        ServiciodatosActivity datos = datos(5001);
        // The fixture reservation is dated the day before the run and shown as dd-MM-yyyy followed
        // by the time, so the expected text is built at run time.
        String ayer = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The expected strings follow the id list below in order. The empty string belongs to
        // tv_seguimiento, which this finished reservation leaves blank.
        assertEquals(Arrays.asList("Finalizado", "# 5001", "Minera Andina del Sur S.A.", ayer + " 08:00",
                "Ana Torres Salazar", "CC-310 Operaciones", "Logística", "Traslado al aeropuerto Viaje de trabajo a Arequipa",
                "LA2107 LATAM Lima", "PL-2025-0101 Vigente Requiere pase LAN", "Crédito 30 días", "V-00451", "S/ 34.82", "",
                "Esperar en el lobby", "Carlos Quispe Huamán", "987654321", "956123478", "Toyota Yaris 2019 Blanco", "ABC-123", "M-101"),
                shown(datos, R.id.tv_estado, R.id.tv_reserva, R.id.tv_cliente, R.id.tv_fechahora, R.id.tv_psolicitante,
                        R.id.tv_centrocostos, R.id.tv_area, R.id.tv_motivodetalle, R.id.tv_vuelo, R.id.tv_datoslan, R.id.tv_tipopago,
                        R.id.tv_nvale, R.id.tv_monto, R.id.tv_seguimiento, R.id.tv_observaciones, R.id.tv_datasociado,
                        R.id.tv_telefonop, R.id.tv_telefonos, R.id.tv_datvehiculo, R.id.tv_placa, R.id.tv_movil));
        // The associate block is visible because this reservation has a mobile assigned. The
        // pending reservation in the next test hides it.
        assertEquals(View.VISIBLE, datos.findViewById(R.id.ly_asociado).getVisibility());
        // Each passenger row shows a name and two phone numbers. The final empty string is the
        // second passenger's missing second phone.
        assertEquals(Arrays.asList("Ana Torres Salazar", "987111222", "014420011", "Diego Flores Paz", "986333444", ""),
                texts(datos.findViewById(R.id.rv_personaltraslado)));
        // Each stop shows its number and street, then a reference and a district. A fourth line,
        // listing the passengers, appears only on the stop that has them.
        assertEquals(Arrays.asList("1 - Av. Camino Real 390", "Torre Central, recepción", "San Isidro",
                        "Ana Torres Salazar, Diego Flores Paz", "2 - Av. Elmer Faucett s/n", "Salida de vuelos nacionales", "Callao"),
                texts(datos.findViewById(R.id.rv_rutas)));

        // Choosing Procesos stores the id in SP_MANAGER_RESERVA and loads the process list into
        // rl_login.
        pick(datos.findViewById(R.id.iv_menu), "Procesos");
        assertEquals(5001, app().getSharedPreferences("SP_MANAGER_RESERVA", 0).getInt("sptm_idreserva", 0));
        View procesos = datos.findViewById(R.id.rl_login);
        // Waits for the last state, which arrives with the list's answer, and then checks the
        // earlier states and the assignment note together.
        waitFor(() -> texts(procesos).contains("Finalizado"));
        assertTrue(texts(procesos).containsAll(Arrays.asList("Registrado", "Asignado", "En ruta", "Asignación desde la central")));

        // Back from a screen opened by link leads to ValidacionActivity, not to the menu.
        datos.findViewById(R.id.iv_atras).performClick();
        assertEquals(ValidacionActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void datosOfAPendingReservationHideTheAssociateAndShowTheFollowUp() {
        login();
        ServiciodatosActivity datos = datos(5008);
        // With no mobile assigned, tv_movil stays empty, while the follow-up text that 5001 left
        // blank is filled here.
        assertEquals(Arrays.asList("Pendiente", "Confirmar si el móvil tiene maletera amplia", ""),
                shown(datos, R.id.tv_estado, R.id.tv_seguimiento, R.id.tv_movil));
        assertEquals(View.GONE, datos.findViewById(R.id.ly_asociado).getVisibility());
        // The associate's title label is hidden along with its block.
        assertEquals(View.GONE, datos.findViewById(R.id.tv_tasociado).getVisibility());
    }

    @Test
    public void asignacionLinkAssignsTheChosenMobileAfterConfirmation() {
        login();
        AsignacionActivity asignacion = start(AsignacionActivity.class, link(AsignacionActivity.class, "asignacion/5007"));
        RecyclerView list = asignacion.findViewById(R.id.rv_mensajeria);
        // Three candidate mobiles come back for 5007. The first row carries the vehicle code, the
        // associate and the distance to two decimals.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("M-101", "Carlos Quispe Huamán",
                "Se encuentra a una distancia de: 2.41 Km.")));
        // The rows appear in this order as the backend sends them.
        assertEquals(Arrays.asList("M-101", "M-109", "M-108"), moviles(list));

        ((TextView) asignacion.findViewById(R.id.et_producto)).setText("poma");
        // The typed text narrows the rows. Lower-case "yaris" still finds the vehicle shown as
        // Yaris, so the match ignores case.
        waitFor(() -> moviles(list).equals(Arrays.asList("M-109")));
        ((TextView) asignacion.findViewById(R.id.et_producto)).setText("yaris");
        waitFor(() -> moviles(list).equals(Arrays.asList("M-101")));

        // The toast count is taken before the click, so a toast left over from loading cannot pass
        // for the assignment's.
        int toasts = ShadowToast.shownToastCount();
        list.getChildAt(0).performClick();
        assertEquals("Deseas asignar el servicio a la movil M-101", dialogMessage());
        // Answering No must neither call the backend, which would show a toast, nor start another
        // screen.
        answer("No");
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(app()).getNextStartedActivity());

        list.getChildAt(0).performClick();
        answer("Si");
        // The toast comes with the server's answer, so wait for it before reading its text.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The message is checked word for word as the app shows it.
        assertEquals("Se asigno movl al servicio", toast());
        // After a successful assignment the app moves on to ValidacionActivity.
        assertEquals(ValidacionActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Reopening the data screen shows that the server really stored the assignment, not just
        // that a toast appeared.
        ServiciodatosActivity datos = datos(5007);
        assertEquals(Arrays.asList("Asignado", "M-101", "Carlos Quispe Huamán"),
                shown(datos, R.id.tv_estado, R.id.tv_movil, R.id.tv_datasociado));
        assertEquals(View.VISIBLE, datos.findViewById(R.id.ly_asociado).getVisibility());
    }

    @Test
    public void asignacionOfAReservationWithAMobileShowsTheRefusal() {
        login();
        // Reservation 5005 already has a mobile, yet its candidate list still loads with three
        // rows.
        AsignacionActivity asignacion = start(AsignacionActivity.class, link(AsignacionActivity.class, "asignacion/5005"));
        RecyclerView list = asignacion.findViewById(R.id.rv_mensajeria);
        waitFor(() -> list.getChildCount() == 3);
        int toasts = ShadowToast.shownToastCount();
        // The app asks for confirmation anyway; only the server's answer reveals the refusal.
        list.getChildAt(0).performClick();
        answer("Si");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("El servicio ya cuenta con movil asignada", toast());

        ServiciodatosActivity datos = datos(5005);
        // The original mobile is still shown, so the refused request changed nothing.
        assertEquals(Arrays.asList("Asignado", "M-104"), shown(datos, R.id.tv_estado, R.id.tv_movil));
    }

    /** A link without a numeric id closes its screen; a list that failed to load has nothing to filter. */
    @Test
    public void linksWithoutAnIdCloseAndAFailedListIsNotFiltered() {
        // An id with letters, an empty id and an id with a trailing letter are all rejected, and
        // each activity is already finishing when setup returns.
        assertTrue(start(ServiciodatosActivity.class, link(ServiciodatosActivity.class, "datos/abc")).isFinishing());
        assertTrue(start(AsignacionActivity.class, link(AsignacionActivity.class, "asignacion/")).isFinishing());
        assertTrue(start(MonitoreActivity.class, link(MonitoreActivity.class, "monitoreo/5004x")).isFinishing());

        // Services created from here on target a loopback port where the connection fails. The
        // AsignacionActivity started next builds its services with this base.
        ServiceFactory.BASE_URL = "http://127.0.0.1:1/";
        AsignacionActivity asignacion = start(AsignacionActivity.class, link(AsignacionActivity.class, "asignacion/5007"));
        // Waits until the latest dialog has closed, which marks the failed request as handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) asignacion.findViewById(R.id.et_producto)).setText("poma");
        // A filter typed into a list that never loaded must not throw, and it leaves no rows.
        assertEquals(0, ((RecyclerView) asignacion.findViewById(R.id.rv_mensajeria)).getChildCount());
    }

    /** The VIEW link the manifest declares for the screen, checked to resolve to it. */
    private static Intent link(Class<? extends Activity> screen, String path) {
        // The path after the reserva prefix picks the screen and carries the id, for example
        // datos/5001.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tmmanager://reserva/" + path));
        // Resolving through the package manager checks the manifest's intent filter, so a filter
        // that does not match fails here instead of opening nothing.
        assertEquals(screen.getName(), app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    private static ServiciodatosActivity datos(int idreserva) {
        ServiciodatosActivity datos = start(ServiciodatosActivity.class, link(ServiciodatosActivity.class, "datos/" + idreserva));
        // Waits until tv_reserva reads "# " followed by the id, which is taken as the sign that
        // the reply has been shown.
        waitFor(() -> ((TextView) datos.findViewById(R.id.tv_reserva)).getText().toString().equals("# " + idreserva));
        return datos;
    }

    private static List<String> shown(Activity activity, int... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id must name a TextView in the activity; a missing one throws
            // NullPointerException.
            out[i] = ((TextView) activity.findViewById(ids[i])).getText().toString();
        }
        return Arrays.asList(out);
    }

    private static List<String> moviles(RecyclerView list) {
        // Only rows attached as children are counted. The tall h1600dp qualifier on the class
        // keeps every row laid out as a child.
        String[] out = new String[list.getChildCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((TextView) list.getChildAt(i).findViewById(R.id.tv_movil)).getText().toString();
        }
        return Arrays.asList(out);
    }

    private static String dialogMessage() {
        // Reads the AppCompat dialog's message view through the framework id android.R.id.message.
        return ((TextView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.message)).getText().toString();
    }
}
