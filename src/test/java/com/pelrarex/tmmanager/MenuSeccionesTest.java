/*
 * Robolectric tests that log in, open one item of a menu section and check what that screen loads
 * from the backend: the company's code pair and its share text, clients with their personal,
 * upcoming services, a stop's queue and the fleet. Every test follows the same order: open puts
 * the screen in rl_login, list waits until a RecyclerView holds the expected count and is laid
 * out, and only then are row texts read. Search boxes are checked by typing and waiting again for
 * the filtered count. Two tests change server state through asignar and refresh to see it. The
 * last test points ServiceFactory.BASE_URL at a closed port so that nothing loads.
 */
package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.data.Post.AsignacionServicio.Asignacion;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The menu's sections: codes, clients and personal, upcoming services, stops and fleet (J18-J23). */
@Config(qualifiers = "w360dp-h800dp")
public class MenuSeccionesTest extends AppTestBase {

    @Test
    public void generarCodigosShowsAndSharesTheCompanysCodes() {
        // The activity is kept because the back arrow is checked against its own rl_login
        // container later on.
        MenuActivity menu = login();
        View screen = open(menu, R.id.ly_sistemas, "Generar codigos");
        TextView desktop = screen.findViewById(R.id.tv_desktop);
        // The codes are set asynchronously, so the test waits for the desktop code; once it has
        // arrived the App Manager code is read directly.
        waitFor(() -> desktop.getText().toString().equals("TRC-DSK-4821-7730"));
        assertEquals("TRC-APM-9163-2058", ((TextView) screen.findViewById(R.id.tv_appmanager)).getText().toString());

        // Sharing starts a chooser whose wrapped send intent carries both codes, each under its
        // label, with a blank line between them.
        screen.findViewById(R.id.iv_compartir).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Código desktop:\nTRC-DSK-4821-7730\n\nCódigo App Manager:\nTRC-APM-9163-2058",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Going back removes the screen from rl_login, so the container ends with no children.
        screen.findViewById(R.id.iv_atras).performClick();
        waitFor(() -> ((ViewGroup) menu.findViewById(R.id.rl_login)).getChildCount() == 0);
    }

    @Test
    public void comercialListsClientsAndTheTappedClientsPersonal() {
        View screen = open(login(), R.id.ly_sistemas, "Comercial");
        // The second row lying to the right of the first shows that the clients are not laid out
        // as a single column.
        RecyclerView clientes = list(screen, R.id.rv_clientes, 3);
        View minera = clientes.getChildAt(0);
        // Row texts in order: document, commercial name, payment terms, state, and the options
        // label.
        assertEquals(Arrays.asList("20512345671", "Minera Andina del Sur S.A.", "Crédito 30 días", "Activo", "Opciones"), texts(minera));
        assertTrue(clientes.getChildAt(1).getLeft() > minera.getLeft());
        photo(minera, R.id.siv_cliente);

        ((TextView) screen.findViewById(R.id.et_cliente)).setText("BANCO");
        list(screen, R.id.rv_clientes, 1);
        View banco = clientes.getChildAt(0);
        assertTrue(texts(banco).contains("Banco Interandino S.A.A."));
        // Tapping a client loads that client's personal into rv_personal and gives the tapped row
        // the d_selecciona background.
        banco.performClick();
        RecyclerView personal = list(screen, R.id.rv_personal, 2);
        assertEquals(R.drawable.d_selecciona, background(clientes.getChildAt(0)));
        View luis = personal.getChildAt(0);
        assertEquals(Arrays.asList("Luis Castro Vega", "09876543", "lcastro@interandino.pe", "Solicitante", "Activo", "Opciones"), texts(luis));
        photo(luis, R.id.siv_cliente);

        ((TextView) screen.findViewById(R.id.et_personal)).setText("pasajero");
        list(screen, R.id.rv_personal, 1);
        assertTrue(texts(personal.getChildAt(0)).contains("Patricia León Soto"));
    }

    @Test
    public void proximosServiciosCountsByHourZoneAndCategory() {
        View screen = open(login(), R.id.ly_servicios, "Próximos servicios");
        // Each of the ten rows groups services: the first text ends with hour and category, and
        // the second reads "(count) - zone". For example, "(1) - Callao" is one VIP service at
        // 07:00.
        RecyclerView servicios = list(screen, R.id.rv_servicios, 10);
        assertTrue(texts(servicios.getChildAt(0)).get(0).endsWith(" 07:00 | VIP"));
        assertEquals("(1) - Callao", texts(servicios.getChildAt(0)).get(1));

        ((TextView) screen.findViewById(R.id.et_consultar)).setText("molina");
        list(screen, R.id.rv_servicios, 1);
        List<String> row = texts(servicios.getChildAt(0));
        assertTrue(row.get(0).endsWith(" 09:00 | REGULAR"));
        assertEquals("(2) - La Molina", row.get(1));
    }

    @Test
    public void paraderoListsTheMobilesOfTheChosenStop() throws IOException {
        View screen = open(login(), R.id.ly_flota, "Paradero");
        RecyclerView registrados = screen.findViewById(R.id.rv_registrados);
        Spinner paradero = screen.findViewById(R.id.sp_paradero);
        // The first stop is selected by default with two queued mobiles. The spinner holds three
        // stops but renders only the selected one, so texts returns a single entry.
        list(screen, R.id.rv_registrados, 2);
        assertEquals(3, paradero.getAdapter().getCount());
        assertEquals(Arrays.asList("Paradero Aeropuerto Jorge Chávez"), texts(paradero));
        View first = registrados.getChildAt(0);
        // Queue row: order position, driver, mobile, time.
        assertEquals(Arrays.asList("Orden: # 1", "Julio Ramos Ccori", "M-108", "06:40"), texts(first));
        photo(first, R.id.siv_conductor);
        assertTrue(texts(registrados.getChildAt(1)).contains("M-109"));

        // Choosing the second stop reloads the queue for that stop only.
        paradero.setSelection(1);
        list(screen, R.id.rv_registrados, 1);
        assertEquals(Arrays.asList("Orden: # 1", "Carlos Quispe Huamán", "M-101", "08:10"), texts(registrados.getChildAt(0)));

        // After this assignment the first stop's queue shrinks from two rows to one, and the
        // mobile that was second becomes order 1.
        asignar(208);
        screen.findViewById(R.id.iv_refresh).performClick();
        // Refresh sets the spinner back to the first stop, so the wait checks both the selection
        // and the reloaded rows.
        waitFor(() -> paradero.getSelectedItemPosition() == 0 && texts(registrados).contains("M-109"));
        list(screen, R.id.rv_registrados, 1);
        assertEquals(Arrays.asList("Orden: # 1", "Elena Poma Castillo", "M-109", "07:05"), texts(registrados.getChildAt(0)));
    }

    @Test
    public void movilesListsTheFleetWithItsProduction() throws IOException {
        View screen = open(login(), R.id.ly_flota, "Moviles");
        RecyclerView flota = list(screen, R.id.rv_mensajeria, 11);
        View m101 = flota.getChildAt(0);
        List<String> row = texts(m101);
        // The first six texts are mobile, associate, state, pass, plate and vehicle. Shift and the
        // production text, an amount and a number joined by " - ", appear further along the row.
        assertEquals(Arrays.asList("M-101", "Carlos Quispe Huamán", "Libre", "PL-2025-0101", "ABC-123",
                "Toyota Yaris 2019 Blanco"), row.subList(0, 6));
        assertTrue(row.containsAll(Arrays.asList("Mañana", "S/ 450.50 - 12")));
        photo(m101, R.id.siv_conductor);

        TextView buscar = screen.findViewById(R.id.et_producto);
        buscar.setText("noche");
        list(screen, R.id.rv_mensajeria, 3);
        assertEquals("M-105", texts(flota.getChildAt(0)).get(0));

        // After this assignment, refresh is expected to clear the search box and reload all eleven
        // mobiles, with the first now reading "Ocupado". The wait checks all three because they
        // settle separately.
        asignar(201);
        screen.findViewById(R.id.iv_refresh).performClick();
        waitFor(() -> buscar.getText().length() == 0 && flota.getChildCount() > 0 && texts(flota.getChildAt(0)).contains("Ocupado"));
        list(screen, R.id.rv_mensajeria, 11);
    }

    @Test
    public void comercialFiltersAndHighlightFollowTheirRules() {
        View screen = open(login(), R.id.ly_sistemas, "Comercial");
        RecyclerView clientes = list(screen, R.id.rv_clientes, 3);
        // clients by commercial name only, any case; clearing shows them all again
        assertEquals(Arrays.asList(), buscar(screen, R.id.et_cliente, "20512345671", R.id.rv_clientes, 0));
        assertEquals(Arrays.asList("20601234569"), buscar(screen, R.id.et_cliente, "CLÍNICA", R.id.rv_clientes, 1));
        buscar(screen, R.id.et_cliente, "", R.id.rv_clientes, 3);

        // Tapping the second client and then the first checks that the personal list reloads each
        // time (2 rows, then 3) and that only the last tapped row stays highlighted.
        clientes.getChildAt(1).performClick();
        list(screen, R.id.rv_personal, 2);
        clientes.getChildAt(0).performClick();
        list(screen, R.id.rv_personal, 3);
        assertEquals(R.drawable.d_selecciona, background(clientes.getChildAt(0)));
        assertEquals(R.drawable.d_noselecciona, background(clientes.getChildAt(1)));

        // personal by name, email, state or profile; not by document
        assertEquals(Arrays.asList("Carmen Huerta Ríos"), buscar(screen, R.id.et_personal, "huerta", R.id.rv_personal, 1));
        assertEquals(Arrays.asList("Diego Flores Paz"), buscar(screen, R.id.et_personal, "diego.flores@", R.id.rv_personal, 1));
        assertEquals(Arrays.asList("Carmen Huerta Ríos"), buscar(screen, R.id.et_personal, "INACTIVO", R.id.rv_personal, 1));
        assertEquals(Arrays.asList("Ana Torres Salazar"), buscar(screen, R.id.et_personal, "solicitante", R.id.rv_personal, 1));
        // A document number matches no one, unlike the name, email, state and profile searches
        // above.
        assertEquals(Arrays.asList(), buscar(screen, R.id.et_personal, "40123987", R.id.rv_personal, 0));
        buscar(screen, R.id.et_personal, "", R.id.rv_personal, 3);
    }

    @Test
    public void serviceAndFleetFiltersMatchTheirFields() {
        MenuActivity menu = login();
        View screen = open(menu, R.id.ly_servicios, "Próximos servicios");
        list(screen, R.id.rv_servicios, 10);
        // Tomorrow is now plus 86400000 ms (24 h) in dd-MM-yyyy. Locale.US keeps the digits ASCII.
        // Because the hour text includes its day, the date alone matches two groups.
        String manana = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(System.currentTimeMillis() + 86400000L);
        // hour (with its day), zone and category; not the count
        buscar(screen, R.id.et_consultar, manana, R.id.rv_servicios, 2);
        assertTrue(buscar(screen, R.id.et_consultar, "callao", R.id.rv_servicios, 1).get(0).endsWith(" 07:00 | VIP"));
        buscar(screen, R.id.et_consultar, "vip", R.id.rv_servicios, 2);
        // "(2)" finds nothing even though a row displays "(2) - La Molina", because the count is
        // not searched.
        buscar(screen, R.id.et_consultar, "(2)", R.id.rv_servicios, 0);
        buscar(screen, R.id.et_consultar, "", R.id.rv_servicios, 10);

        screen = open(menu, R.id.ly_flota, "Moviles");
        list(screen, R.id.rv_mensajeria, 11);
        // mobile, associate, state, pass, vehicle or shift; not the plate
        assertEquals(Arrays.asList("M-110", "M-111"), buscar(screen, R.id.et_producto, "m-11", R.id.rv_mensajeria, 2));
        assertEquals(Arrays.asList("M-111"), buscar(screen, R.id.et_producto, "ccahuana", R.id.rv_mensajeria, 1));
        assertEquals(Arrays.asList("M-110"), buscar(screen, R.id.et_producto, "fuera de servicio", R.id.rv_mensajeria, 1));
        assertEquals(Arrays.asList("M-107", "M-110"), buscar(screen, R.id.et_producto, "sin pase", R.id.rv_mensajeria, 2));
        assertEquals(Arrays.asList("M-107"), buscar(screen, R.id.et_producto, "honda", R.id.rv_mensajeria, 1));
        assertEquals("M-103", buscar(screen, R.id.et_producto, "TARDE", R.id.rv_mensajeria, 3).get(0));
        // "ABC-123" is shown as a plate on the first row, yet it matches nothing.
        buscar(screen, R.id.et_producto, "ABC-123", R.id.rv_mensajeria, 0);
        buscar(screen, R.id.et_producto, "", R.id.rv_mensajeria, 11);

        // with the backend gone the lists never load, and their search boxes have nothing to filter
        ServiceFactory.BASE_URL = "http://127.0.0.1:1/";
        screen = open(menu, R.id.ly_servicios, "Próximos servicios");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) screen.findViewById(R.id.et_consultar)).setText("vip");
        screen = open(menu, R.id.ly_flota, "Moviles");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) screen.findViewById(R.id.et_producto)).setText("honda");
    }

    /** Opens the section's item from the menu and returns the screen it puts in rl_login. */
    private static View open(MenuActivity menu, int section, String item) {
        // The item is chosen from the section view's menu. requireView throws if the fragment
        // placed in rl_login has no view yet.
        pick(menu.findViewById(section), item);
        return menu.getSupportFragmentManager().findFragmentById(R.id.rl_login).requireView();
    }

    /** Waits until the list holds that many rows, laid out. */
    private static RecyclerView list(View screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waiting also for no pending adapter updates and no layout request keeps getChildAt from
        // returning children that still show the previous data.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        return list;
    }

    /** Types the text in the search box; returns the first text of each row shown then. */
    private static List<String> buscar(View screen, int box, String text, int id, int count) {
        ((TextView) screen.findViewById(box)).setText(text);
        // list has already waited for the count, so the children read next belong to the filtered
        // data.
        RecyclerView list = list(screen, id, count);
        List<String> out = new ArrayList<>();
        // Only children attached to the RecyclerView are read, so the result holds the rendered
        // rows in display order.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)).get(0));
        }
        return out;
    }

    /** Another dispatcher assigns the free mobile of that associate to reservation 5007. */
    private static void asignar(int idasociado) throws IOException {
        Asignacion a = new Asignacion();
        a.setIdempresas(1);
        a.setIdreserva(5007);
        a.setIdasociado(idasociado);
        // The token is the one the login stored; the "bearer " prefix matches how the app's own
        // requests send it.
        String token = app().getSharedPreferences("SP_MANAGER_TM", 0).getString("sptm_token", "");
        // execute runs the Retrofit call synchronously on the test thread. The assignment must
        // report estatus 200, or the test stops before the refresh.
        assertEquals(200, (int) ServiceFactory.createService(PostRequest.class)
                .Asignacion("bearer " + token, a).execute().body().getEstatus());
    }

    /**
     * Waits for the row's photo. Picasso hands its results over in batches, on a delayed message of
     * its dispatcher (a singleton that outlives each test and its clock), so the fake clock is
     * moved on while waiting.
     */
    private static void photo(View row, int id) {
        ImageView image = row.findViewById(id);
        waitFor(() -> {
            // Each poll advances the main looper's fake clock by 100 ms so delayed messages can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
    }

    private static int background(View row) {
        // Returns the resource id the row's linear_item background was created from, which tells
        // d_selecciona apart from d_noselecciona.
        return shadowOf(row.findViewById(R.id.linear_item).getBackground()).getCreatedFromResId();
    }
}
