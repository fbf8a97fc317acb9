/*
 * Drives the reservation row menu of the logged-in menu screen. Each test opens one screen from a
 * row's options, acts through its views and dialogs, then checks the toast, that the screen has
 * closed, the reloaded row in the day's list and, where a change was posted, the history read
 * straight from the server. The helpers keep one order: open waits for the chosen fragment's view,
 * choose and filter wait for asynchronous loads before acting, and refreshed expands the row only
 * after the list reloads. Two tests post a change directly with the app's stored token to produce
 * the refusal a screen must show. The 1200dp screen height lets the lists lay out every row that
 * the child counts rely on.
 */
package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.data.Get.Serviciosprocesos.ASProceso;
import com.pelrarex.tmmanager.data.Post.AsignacionServicio.Asignacion;
import com.pelrarex.tmmanager.data.Post.EstadoServicio.Estado;
import com.pelrarex.tmmanager.fragment.*;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The row menu's operations on a reservation: cancel, withdraw, state, assign, history, data (J12-J17). */
@Config(qualifiers = "h1200dp")
public class ServicioOperacionesTest extends AppTestBase {

    @Test
    public void cancelarPostsTheChosenReason() throws IOException {
        MenuActivity menu = login();
        // Reservation 5005 is cancelled here and moved to its next state in
        // estadoMovesToTheNextState; each test starts from login, so neither depends on the
        // other's outcome.
        View screen = open(menu, 5005, "Cancelar", ServicioscancelarFragment.class);
        // Position 1 is zero-based, so the reason picked is "Reserva duplicada", the one the
        // history check below expects.
        choose(screen, 1, "Cliente desistió del servicio", "Reserva duplicada", "Cambio de horario", "No se ubicó al pasajero");
        ((TextView) screen.findViewById(R.id.et_observaciones)).setText("Ya tenía otra");
        screen.findViewById(R.id.iv_aceptar).performClick();
        // The click only asks for confirmation; nothing is posted until "Si" is answered.
        answer("Si");
        // Both must hold: the success toast and no fragment left in the screen slot, because the
        // screen closes itself after a successful post.
        waitFor(() -> "Se cancelo el servicio".equals(toast()) && screen(menu) == null);
        refreshed(menu, 5005, "Cancelado");
        // historia joins state and observations with ": ", so the cancel row reads state, then the
        // reason, then the observation typed above.
        assertTrue(historia(5005).contains("Cancelado: Reserva duplicada: Ya tenía otra"));
    }

    @Test
    public void retirarTakesTheMobileOff() throws IOException {
        MenuActivity menu = login();
        View screen = open(menu, 5006, "Retirar", ServiciosretirarFragment.class);
        // Position 2 picks "Solicitud del cliente", which the history check below expects; no
        // observation is typed, so the history row holds the reason alone.
        choose(screen, 2, "Móvil con falla mecánica", "Conductor no llega a tiempo", "Solicitud del cliente",
                "Cambio de categoría de vehículo");
        screen.findViewById(R.id.iv_aceptar).performClick();
        answer("Si");
        waitFor(() -> "Se retiro la movil al servicio".equals(toast()) && screen(menu) == null);
        // Withdrawing takes 5006 back to Pendiente, and the expanded row then shows the category
        // "VAN" instead of a mobile's vehicle.
        assertTrue(refreshed(menu, 5006, "Pendiente").contains("VAN"));
        assertTrue(historia(5006).contains("Retiro de movil: Solicitud del cliente"));
    }

    @Test
    public void estadoMovesToTheNextState() throws IOException {
        MenuActivity menu = login();
        View screen = open(menu, 5005, "Estado", ServiciosestadosFragment.class);
        ((TextView) screen.findViewById(R.id.et_nvale)).setText("V-777");
        ((TextView) screen.findViewById(R.id.et_observaciones)).setText(" Confirmado por el conductor ");
        // On this screen the confirm action is iv_compartir, not iv_aceptar as on the cancel and
        // withdraw screens.
        screen.findViewById(R.id.iv_compartir).performClick();
        answer("Si");
        waitFor(() -> "Se actualizo el estado del servicio".equals(toast()) && screen(menu) == null);
        refreshed(menu, 5005, "Confirmado");
        assertTrue(historia(5005).contains("Confirmado: Confirmado por el conductor (vale V-777)"));
    }

    @Test
    public void asignarListsFiltersAndAssignsAFreeMobile() {
        MenuActivity menu = login();
        View screen = open(menu, 5007, "Asignar", ServiciosasignacionFragment.class);
        RecyclerView list = screen.findViewById(R.id.rv_mensajeria);
        // Three children means every free mobile of the company has been laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        // The first row is M-101 at 2.41 km, the nearest, since the candidates come sorted by
        // distance with two decimals.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("M-101", "Se encuentra a una distancia de: 2.41 Km.")));
        // Lowercase "kia" leaves only M-109, so the search box matches the vehicle text as well as
        // the mobile code, and ignores case.
        filter(screen, R.id.et_producto, "kia", list, "M-109");
        // filter returns the one row left; tapping it opens the confirmation whose message is
        // checked next.
        filter(screen, R.id.et_producto, "M-101", list, "M-101").performClick();
        assertEquals("Deseas asignar el servicio a la movil M-101",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        answer("Si");
        waitFor(() -> "Se asigno movl al servicio".equals(toast()) && screen(menu) == null);
        // After assignment the expanded row shows the mobile code followed by its vehicle
        // description.
        assertTrue(refreshed(menu, 5007, "Asignado").contains("M-101 Toyota Yaris 2019 Blanco"));
    }

    @Test
    public void procesosListsAndFiltersTheHistory() {
        MenuActivity menu = login();
        View screen = open(menu, 5003, "Procesos", ServiciosprocesosFragment.class);
        RecyclerView list = screen.findViewById(R.id.rv_proceso);
        // Only the rows that fit on screen become children, so the total is read from the adapter,
        // not from getChildCount.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Reservation 5003 has seven history entries.
        assertEquals(7, list.getAdapter().getItemCount());
        List<String> first = texts(list.getChildAt(0)); // no mobile yet: its line is hidden
        // The first entry has no mobile, so its texts start with the state, the observation and
        // the agent.
        assertEquals(Arrays.asList("Registrado", "Reserva registrada: Recojo de aeropuerto", "Lucía Ramos Vega"), first.subList(0, 3));
        // The fourth text is only checked for its tail: the IP recorded for the entry after " | ".
        assertTrue(first.get(3).endsWith(" | 192.168.10.25"));
        assertTrue(texts(list.getChildAt(1)).containsAll(Arrays.asList("Asignado", "M-102")));
        // The search box keeps only the one entry whose text contains "seguimiento".
        filter(screen, R.id.et_consultar, "seguimiento", list, "Se envió la placa BCD-234 por correo");

        // with the backend gone the history never loads, and its search box has nothing to filter
        ServiceFactory.BASE_URL = "http://127.0.0.1:1/";
        // Nothing is expected to answer on loopback port 1, so the history request fails.
        View offline = open(menu, 5003, "Procesos", ServiciosprocesosFragment.class);
        // The latest dialog closing marks the end of the failed load; only then does typing test
        // filtering with no data.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) offline.findViewById(R.id.et_consultar)).setText("seguimiento");
    }

    @Test
    public void datosFillsEverySection() {
        MenuActivity menu = login();
        View screen = open(menu, 5003, "Datos del servicio", ServiciosdatosFragment.class);
        RecyclerView ruta = screen.findViewById(R.id.rv_rutas);
        // Two route rows match reservation 5003's two points, the pickup and the destination.
        waitFor(() -> ruta.getAdapter() != null && ruta.getChildCount() == 2);
        // Texts of the whole screen, so every section can be checked in one list.
        List<String> shown = texts(screen);
        // Route points are numbered from 1 and shown as "item - address".
        assertTrue(shown.containsAll(Arrays.asList("En ruta", "# 5003", "Minera Andina del Sur S.A.",
                "Ana Torres Salazar", "CC-310 Operaciones", "Logística", "Recojo de aeropuerto Llegada desde Cusco",
                "H2 5312 Sky Airline Cusco", "Crédito 30 días", "V-00458", "S/ 55.03", "Cartel con el nombre del pasajero",
                "Asociado", "M-102", "Diego Flores Paz", "1 - Av. Elmer Faucett s/n", "2 - Av. José Larco 1150")));
        // Only the time part of the date and time is fixed, so only the suffix is asserted.
        assertTrue(((TextView) screen.findViewById(R.id.tv_fechahora)).getText().toString().endsWith(" 07:30"));
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_seguimiento)).getText().toString()); // answered
    }

    /** State 9 (no mobile): the data screen hides the associate and shows the pending follow-up. */
    @Test
    public void datosOfAPendingReservationHideTheAssociate() {
        MenuActivity menu = login();
        View datos = open(menu, 5008, "Datos del servicio", ServiciosdatosFragment.class);
        // The reservation number appearing is the sign that the data has been bound to the screen.
        waitFor(() -> "# 5008".contentEquals(((TextView) datos.findViewById(R.id.tv_reserva)).getText()));
        // With no mobile both the associate block and its title are hidden, not merely left empty.
        assertEquals(View.GONE, datos.findViewById(R.id.ly_asociado).getVisibility());
        assertEquals(View.GONE, datos.findViewById(R.id.tv_tasociado).getVisibility());
        // The pending follow-up text is shown because reservation 5008 still has an unanswered
        // one.
        assertTrue(texts(datos).containsAll(Arrays.asList("Pendiente", "Confirmar si el móvil tiene maletera amplia")));
    }

    /** A blank observation stops the change; a reservation already finished shows the server's refusal. */
    @Test
    public void estadoNeedsAnObservationAndShowsTheRefusal() throws IOException {
        MenuActivity menu = login();
        View screen = open(menu, 5003, "Estado", ServiciosestadosFragment.class);
        TextView observaciones = screen.findViewById(R.id.et_observaciones);
        // Spaces only count as a blank observation.
        observaciones.setText("   ");
        // The latest dialog before the click is kept to prove afterwards that no confirmation
        // dialog was opened.
        Object before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.iv_compartir).performClick();
        assertEquals("Dee escribir el motivo por el cual esta cambiando el estado", toast());
        // The same latest dialog means the blank observation stopped the change before any
        // confirmation.
        assertEquals(before, ShadowDialog.getLatestDialog());

        // A state change posted straight to the server moves 5003 from En ruta to Finalizado
        // behind the open screen, whose data is now stale.
        Estado fin = new Estado();
        fin.setIdempresas(1);
        fin.setIdreserva(5003);
        fin.setIdusuario(11);
        fin.setObservaciones("Llegó a destino");
        // execute() runs the Retrofit call synchronously on the test thread, so the change is
        // stored before the app's own attempt.
        ServiceFactory.createService(PostRequest.class).Estado(token(), fin).execute();
        observaciones.setText("Otra vez");
        // The observation is not blank now, so the confirmation opens and the post is made.
        screen.findViewById(R.id.iv_compartir).performClick();
        answer("Si");
        // The server refuses with "El servicio ya se encuentra " plus the lowercased state, and
        // the app shows that message as its toast.
        waitFor(() -> "El servicio ya se encuentra finalizado".equals(toast()) && screen(menu) == null);
        refreshed(menu, 5003, "Finalizado");
    }

    /** Another agent assigns the reservation while the list is open: the tap shows the server's refusal. */
    @Test
    public void asignarOfAReservationAssignedMeanwhileShowsTheRefusal() throws IOException {
        MenuActivity menu = login();
        View screen = open(menu, 5008, "Asignar", ServiciosasignacionFragment.class);
        RecyclerView list = screen.findViewById(R.id.rv_mensajeria);
        // The list of free mobiles is loaded before the other assignment, so M-109 is still
        // offered afterwards.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);

        // The body names user 12 as the other agent and mobile M-108, associate 208; it is sent
        // with this session's token.
        Asignacion otra = new Asignacion();
        otra.setIdempresas(1);
        otra.setIdreserva(5008);
        otra.setIdusuario(12);
        otra.setIdasociado(208);
        otra.setMovil("M-108");
        ServiceFactory.createService(PostRequest.class).Asignacion(token(), otra).execute();
        // Tapping M-109 from the stale list asks the server for an assignment the reservation can
        // no longer take.
        filter(screen, R.id.et_producto, "M-109", list, "M-109").performClick();
        answer("Si");
        // The refusal arises because the reservation already has a mobile, and the screen still
        // closes.
        waitFor(() -> "El servicio ya cuenta con movil asignada".equals(toast()) && screen(menu) == null);
        // The reloaded row shows the other agent's mobile, M-108, not the one tapped.
        assertTrue(refreshed(menu, 5008, "Asignado").contains("M-108 Nissan Sentra 2017 Blanco"));
    }

    /** Picks the row menu's item and returns the view of the screen it opens in rl_login. */
    private static View open(MenuActivity menu, int idreserva, String title, Class<? extends Fragment> type) {
        // pick chooses the item with this title from the menu of the row's options icon.
        pick(row(menu, idreserva).findViewById(R.id.iv_opciones), title);
        // A fragment is attached before its view exists, so both its type and a non-null getView
        // are awaited before the view is returned.
        waitFor(() -> type.isInstance(screen(menu)) && screen(menu).getView() != null);
        return screen(menu).getView();
    }

    /** Waits for the day's list to load again; asserts the row's state and returns its texts, expanded. */
    private static List<String> refreshed(MenuActivity menu, int idreserva, String state) {
        RecyclerView list = menu.findViewById(R.id.rv_servicios);
        // More than one item is taken as the day's list having loaded again; the day in these
        // tests has eight.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        View row = row(menu, idreserva);
        // The row is expanded before its texts are read, so the state check and the returned list
        // see its detail part.
        row.findViewById(R.id.iv_visualiza).performClick();
        assertTrue(texts(row).contains(state));
        return texts(row);
    }

    /** Asserts the reasons the spinner offers, picks one and waits until it shows. */
    private static void choose(View screen, int position, String... reasons) {
        Spinner spinner = screen.findViewById(R.id.sp_retirar);
        // The reasons come from the server, so the adapter is set only after that load.
        waitFor(() -> spinner.getAdapter() != null);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // A Spinner lays out only its selected item, so each item view is built from the
            // adapter to read every reason.
            offered.add(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString());
        }
        // The offered reasons must match in count and order.
        assertEquals(Arrays.asList(reasons), offered);
        spinner.setSelection(position);
        // The selected view updates only after a layout pass, so the picked reason showing is
        // awaited.
        waitFor(() -> reasons[position].contentEquals(((TextView) spinner.getSelectedView()).getText()));
    }

    /** Types in the screen's search box; returns the one row left, which shows the text. */
    private static View filter(View screen, int box, String text, RecyclerView list, String shows) {
        ((TextView) screen.findViewById(box)).setText(text);
        // The adapter can hold one item before the RecyclerView has re-laid out its children, so
        // both counts are awaited, and the text check makes sure the row left is the expected one.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && texts(list.getChildAt(0)).contains(shows));
        return list.getChildAt(0);
    }

    private static String token() {
        // Reads the token the app stored at login under the same preferences and key, and adds the
        // scheme the server checks.
        return "bearer " + app().getSharedPreferences("SP_MANAGER_TM", 0).getString("sptm_token", "");
    }

    /** The reservation's history as the server reports it: "state: observations". */
    private static List<String> historia(int idreserva) throws IOException {
        List<String> out = new ArrayList<>();
        // The history is read straight from the server, not from the screen, so the checks see
        // what was stored.
        for (ASProceso p : ServiceFactory.createService(GetRequest.class).Serviciosprocesos(token(), idreserva).execute().body().getASProceso()) {
            out.add(p.getDesestado() + ": " + p.getObservaciones());
        }
        return out;
    }
}
