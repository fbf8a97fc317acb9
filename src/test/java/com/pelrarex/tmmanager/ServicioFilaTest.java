/*
 * Robolectric tests on one row of today's reservation list, reached through row(menu, id). They
 * cover expanding details, the state colour, and each option picked from iv_opciones. Values such
 * as the distance, the tokens and the timer are not fixed in the test: servicio fetches them from
 * the server with the session's token so the row can be compared with them. Options with a
 * precondition answer with a toast, read through nextToast. The others start a share intent, load
 * a voucher into the row's WebView, or open a follow-up, message or processes fragment, which
 * screen(menu) returns.
 */
package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;


import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.data.Get.Servicios.AServicio;
import com.pelrarex.tmmanager.fragment.ServiciosmensajesFragment;
import com.pelrarex.tmmanager.fragment.ServiciosprocesosFragment;
import com.pelrarex.tmmanager.fragment.ServiciosseguimientoFragment;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;
import com.tapadoo.alerter.Alerter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** A row of the day's list: details, share, voucher, the verified options, follow-up and message (J6-J10). */
public class ServicioFilaTest extends AppTestBase {

    @Test
    public void arrowShowsAndHidesTheDetailsAndStateColoursFollowTheState() throws Exception {
        MenuActivity menu = login();
        View row = row(menu, 5005);
        TextView estado = row.findViewById(R.id.tv_estado);
        // Reservation 5005's state gives its badge this background colour, while the detail views
        // stay hidden until the arrow is tapped.
        assertEquals(Color.parseColor("#cd5c5c"), ((ColorDrawable) estado.getBackground()).getColor());
        int[] detalles = {R.id.tv_distanciatiempo, R.id.tv_prioridadagente, R.id.tv_seguimiento, R.id.tv_movilmodelo};
        for (int id : detalles) assertEquals(View.GONE, row.findViewById(id).getVisibility());

        // Expanding shows joined texts: distance " - " time, priority " - " agent, follow-up " - "
        // its time, and mobile followed by vehicle.
        row.findViewById(R.id.iv_visualiza).performClick();
        AServicio s = servicio(5005);
        assertTrue(texts(row).containsAll(Arrays.asList(s.getDistanciareserva() + " - " + s.getTiemporeserva(),
                "Urgente - Lucía Ramos Vega", "Cliente consulta la hora de llegada del móvil - 00:10:00",
                "M-104 Toyota Camry 2022 Negro")));
        // The "Vence:" line appears exactly when the server's timer text is non-empty, so this
        // holds for either case.
        assertEquals(s.getTimerservicio().isEmpty(), !texts(row).contains("Vence: " + s.getTimerservicio()));

        row = row(menu, 5003);
        estado = row.findViewById(R.id.tv_estado);
        // A reservation in another state gets another colour. Its expanded row shows the mobile
        // but neither follow-up nor timer, and a second tap hides all details again.
        assertEquals(Color.parseColor("#cd853f"), ((ColorDrawable) estado.getBackground()).getColor());
        row.findViewById(R.id.iv_visualiza).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_movilmodelo).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_seguimiento).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_timer).getVisibility());
        row.findViewById(R.id.iv_visualiza).performClick();
        for (int id : detalles) assertEquals(View.GONE, row.findViewById(id).getVisibility());

        // the same row holder, bound again for a pending reservation, shows no driver photo
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_conductor).getVisibility());
        assertEquals(View.GONE, row(menu, 5007).findViewById(R.id.iv_conductor).getVisibility());
    }

    @Test
    public void shareSendsTheMonitoringLink() throws Exception {
        View row = row(login(), 5005);
        pick(row.findViewById(R.id.iv_opciones), "Compartir...");
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text ends with the reservation's validation token taken from the server, not
        // a fixed value.
        assertEquals("Monitorea tu servicio en: https://share.example/share-route/" + servicio(5005).getTokenvalida(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void voucherLoadsFromTheBackendAndGoesToTheDownloadManager() throws Exception {
        MenuActivity menu = login();
        View row = row(menu, 5005);
        pick(row.findViewById(R.id.iv_opciones), "Descargar vale");
        WebView web = row.findViewById(R.id.wv_reportes);
        String url = shadowOf(web).getLastLoadedUrl();
        // The voucher URL is the backend base plus the reservation's reservation token as the imei
        // parameter.
        assertEquals(ServiceFactory.BASE_URL + "VElectronico?imei=" + servicio(5005).getTokenreserva(), url);

        // The host's part: the page answers with a file, which WebView hands to its download listener.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A real request to the test backend supplies the headers that a WebView would pass to its
        // listener: disposition, content type and length.
        assertEquals(200, c.getResponseCode());
        shadowOf(web).getDownloadListener().onDownloadStart(url, "Mozilla/5.0",
                c.getHeaderField("Content-Disposition"), c.getContentType(), c.getContentLengthLong());
        c.disconnect();

        DownloadManager dm = app().getSystemService(DownloadManager.class);
        // The download request is enqueued asynchronously, hence the wait. Its title and
        // destination file name are expected to be vale-5005.pdf.
        waitFor(() -> shadowOf(dm).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals("vale-5005.pdf", shadowOf(request).getTitle().toString());
        assertEquals("vale-5005.pdf", shadowOf(request).getDestination().getLastPathSegment());
        // The confirmation banner is found by Alerter's tag on the activity's decor view.
        View banner = menu.getWindow().getDecorView().findViewWithTag(Alerter.VIEW_TAG);
        assertEquals("Descarga", texts(banner).get(0));

        // a page that fails to load closes the progress dialog too
        pick(row.findViewById(R.id.iv_opciones), "Descargar vale");
        // The progress dialog opens with each load, and onReceivedError has to dismiss it just as
        // a finished download would.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verifiedOptionsNeedTheirConditions() {
        MenuActivity menu = login();
        View row = row(menu, 5007);
        // Reservation 5007 has no mobile, so all four options give the same toast. Passing the
        // option as the assertion message names the one that failed.
        for (String option : new String[]{"Mensaje asociado", "Monitoreo", "Retirar", "Estado"}) {
            assertEquals(option, "El servicio no cuenta con movil asignada", nextToast(row, option));
        }
        // The opposite rule: a reservation that already has a mobile refuses Asignar, and one with
        // no pending follow-up refuses Atender seguimiento.
        assertEquals("El servicio ya cuenta movil asignada", nextToast(row(menu, 5005), "Asignar"));
        assertEquals("No cuenta con seguimiento para atender", nextToast(row(menu, 5006), "Atender seguimiento"));
        // None of the refused options opened a screen.
        assertNull(screen(menu));
        // A pending follow-up without detail opens without the detail line.
        pick(row(menu, 5008).findViewById(R.id.iv_opciones), "Atender seguimiento");
        waitFor(() -> screen(menu) instanceof ServiciosseguimientoFragment && screen(menu).getView() != null
                && texts(screen(menu).getView()).contains("Confirmar si el móvil tiene maletera amplia"));
        assertEquals(View.GONE, screen(menu).getView().findViewById(R.id.tv_detalle).getVisibility());
    }

    @Test
    public void followUpIsAnsweredAndNoLongerPending() {
        MenuActivity menu = login();
        View row = row(menu, 5005);
        pick(row.findViewById(R.id.iv_opciones), "Atender seguimiento");
        waitFor(() -> screen(menu) instanceof ServiciosseguimientoFragment && screen(menu).getView() != null
                && texts(screen(menu).getView()).contains("Cliente consulta la hora de llegada del móvil"));
        View screen = screen(menu).getView();
        assertTrue(texts(screen).contains("Llamó la Sra. Ana Torres desde recepción"));

        screen.findViewById(R.id.iv_aceptar).performClick();
        // An empty answer is refused with a toast before any confirmation is asked.
        assertEquals("Debe escribir la atención al seguimiento", toast());
        ((TextView) screen.findViewById(R.id.et_atencion)).setText("Llega en diez minutos");
        screen.findViewById(R.id.iv_aceptar).performClick();
        // Confirming sends the answer; the toast and the closed screen follow asynchronously.
        answer("Si");
        waitFor(() -> "Seguimiento atendido".equals(toast()));
        waitFor(() -> screen(menu) == null);
        // The follow-up is no longer pending, so the same row now refuses the option.
        assertEquals("No cuenta con seguimiento para atender", nextToast(row, "Atender seguimiento"));
    }

    @Test
    public void messageIsSentAndListedInTheProcesses() {
        MenuActivity menu = login();
        View row = row(menu, 5005);
        pick(row.findViewById(R.id.iv_opciones), "Mensaje asociado");
        waitFor(() -> screen(menu) instanceof ServiciosmensajesFragment && screen(menu).getView() != null);
        View screen = screen(menu).getView();
        screen.findViewById(R.id.iv_aceptar).performClick();
        // Messages follow the same rule: nothing to send means a toast and no confirmation.
        assertEquals("Debe escribir el mensaje a enviar", toast());
        ((TextView) screen.findViewById(R.id.et_atencion)).setText("Pasajero espera en recepción");
        screen.findViewById(R.id.iv_aceptar).performClick();
        answer("Si");
        waitFor(() -> "Mensaje enviado".equals(toast()));
        waitFor(() -> screen(menu) == null);

        pick(row.findViewById(R.id.iv_opciones), "Procesos");
        waitFor(() -> screen(menu) instanceof ServiciosprocesosFragment && screen(menu).getView() != null
                && texts(screen(menu).getView()).contains("Registrado"));
        View procesos = screen(menu).getView();
        ((TextView) procesos.findViewById(R.id.et_consultar)).setText("Mensaje");
        // Filtering by "Mensaje" has to leave the message process, with the text just sent.
        waitFor(() -> texts(procesos).containsAll(Arrays.asList("Mensaje al asociado", "Pasajero espera en recepción")));
    }

    /** Picks the row option and returns the toast it brings. */
    private static String nextToast(View row, String option) {
        // The count is taken first so that a toast left from an earlier step is not taken for this
        // one.
        int shown = ShadowToast.shownToastCount();
        pick(row.findViewById(R.id.iv_opciones), option);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** Today's reservation as the server lists it, fetched with the session's token. */
    private static AServicio servicio(int idreserva) throws Exception {
        SharedPreferences sp = app().getSharedPreferences("SP_MANAGER_TM", 0);
        for (AServicio s : ServiceFactory.createService(GetRequest.class).Servicios("bearer " + sp.getString("sptm_token", ""),
                1, sp.getInt("sptm_idusuario", 0), new SimpleDateFormat("dd-MM-yyyy").format(new Date())).execute().body().getAServicios()) {
            if (s.getIdreserva() == idreserva) return s;
        }
        // Throwing AssertionError makes a missing reservation fail the test rather than return
        // null.
        throw new AssertionError("no reservation " + idreserva);
    }
}
