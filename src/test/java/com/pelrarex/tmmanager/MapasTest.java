/*
 * Tests the map screens against the backend's fixed data: the monitoring fragment opened from a
 * row's option menu, the same monitoring in the linked activity, and the menu's map of services
 * and mobiles. Robolectric's map records markers, polylines and the last camera update. The tests
 * compare marker icons by resource id, positions, rotation, and the camera's bounds or target.
 * They also check the traffic toggle, refresh, the call and WhatsApp actions, the community
 * mobiles, and that calling needs CALL_PHONE.
 */
package com.pelrarex.tmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.activity.MonitoreActivity;
import com.pelrarex.tmmanager.activity.ValidacionActivity;
import com.pelrarex.tmmanager.fragment.ServiciosmonitoreoFragment;
import com.pelrarex.tmmanager.fragment.ServiciosmovilesmapaFragment;
import com.tapadoo.alerter.Alerter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The monitoring of a service from its row and from its link, and the services and mobiles map (J11, J21, J26). */
public class MapasTest extends AppTestBase {

    /**
     * The company point the camera centres on when there is no route. It is compared exactly when
     * it comes from OMSistema and within 1e-5 when it comes from the menu's float copy.
     */
    private static final LatLng EMPRESA = new LatLng(-12.0931, -77.0465);
    /**
     * Distance in km with at most one decimal, and time in whole minutes, singular or plural. For
     * example, "Te encuentras a 2.4 km y a 6 mins del usuario" matches.
     */
    private static final String DISTANCIA = "Te encuentras a \\d+(\\.\\d)? km y a \\d+ mins? del usuario";

    @Test
    public void monitoreoFromTheRowShowsTheMobileOnTheWayAndItsRoute() {
        MenuActivity menu = login();
        // row first filters the list down to 5004, so the popup opened belongs to that
        // reservation.
        pick(row(menu, 5004).findViewById(R.id.iv_opciones), "Monitoreo");
        waitFor(() -> menu.getSupportFragmentManager().findFragmentById(R.id.rl_login) instanceof ServiciosmonitoreoFragment);
        Fragment fragment = menu.getSupportFragmentManager().findFragmentById(R.id.rl_login);
        View screen = fragment.getView();
        // The map is taken from the SupportMapFragment nested inside the monitoring fragment.
        GoogleMap map = ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        TextView label = screen.findViewById(R.id.tv_distanciatiempo);
        // Three parts arrive separately, so all three are awaited: the distance label, the route
        // line and the associate's image.
        waitFor(() -> label.getText().toString().startsWith("Te encuentras") && map.getPolylines().size() == 1
                && ((ImageView) screen.findViewById(R.id.iv_asociado)).getDrawable() != null);

        List<String> shown = texts(screen);
        // Each value must appear somewhere on the screen; their order is not checked.
        for (String s : new String[]{"Luis Huamán Torres", "965432109", "944332211", "Kia Rio 2020 Rojo", "CDE-345", "M-103", "En camino", "27.0 Km/h"}) {
            assertTrue(s, shown.contains(s));
        }
        // The last GPS time is shown as dd-MM-yyyy HH:mm:ss.
        assertTrue(text(screen, R.id.tv_ultimogps).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(label.getText().toString(), label.getText().toString().matches(DISTANCIA));
        assertRoute(map);

        // The same item toggles traffic: the first pick turns it on, the second turns it off.
        pick(screen.findViewById(R.id.iv_masopciones), "Ver tráfico");
        assertTrue(map.isTrafficEnabled());
        pick(screen.findViewById(R.id.iv_masopciones), "Ver tráfico");
        assertFalse(map.isTrafficEnabled());
        // Keeps a marker from before the refresh. Actualizar redraws the map, so that marker
        // object must disappear and the route be drawn again.
        Marker old = map.getMarkers().get(0);
        pick(screen.findViewById(R.id.iv_masopciones), "Actualizar");
        waitFor(() -> !map.getMarkers().contains(old) && map.getPolylines().size() == 1);
        assertRoute(map);

        // Without CALL_PHONE, tapping the call button starts nothing.
        screen.findViewById(R.id.iv_llamarp).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.iv_llamarp).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight to the associate's first phone through ACTION_CALL.
        assertEquals("tel:965432109", call.getDataString());
        screen.findViewById(R.id.iv_whtasapps).performClick();
        // WhatsApp uses the second phone as it stands, with an empty text parameter.
        assertEquals("http://api.whatsapp.com/send?phone=944332211&text=", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void monitoreoLinkShowsTheRouteAndGoesBackToTheValidation() {
        login();
        MonitoreActivity monitor = monitoreo(5004);
        TextView label = view(monitor, R.id.tv_distanciatiempo);
        // The activity's distance label and route line arrive separately, so both are awaited.
        waitFor(() -> label.getText().toString().startsWith("Te encuentras") && mapa(monitor).getPolylines().size() == 1);
        assertTrue(label.getText().toString(), label.getText().toString().matches(DISTANCIA));
        assertTrue(texts(monitor.getWindow().getDecorView()).containsAll(List.of("Luis Huamán Torres", "CDE-345", "M-103", "27.0 Km/h")));
        assertRoute(mapa(monitor));

        // Back leads to ValidacionActivity and also finishes the monitor.
        view(monitor, R.id.iv_atras).performClick();
        assertEquals(ValidacionActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(monitor.isFinishing());
    }

    /** Only a service on the way (12) gets the distance, the route and the camera on both points. */
    @Test
    public void otherStatesHideTheDistanceAndCentreOnTheCompany() {
        login();
        // 5005 is in state Asignado, not on the way, so no distance or route is expected.
        MonitoreActivity monitor = monitoreo(5005);
        GoogleMap map = mapa(monitor);
        // Three markers here: two route points and the mobile.
        waitFor(() -> map.getMarkers().size() == 3);
        assertEquals(View.GONE, view(monitor, R.id.tv_distanciatiempo).getVisibility());
        assertEquals("Asignado", text(monitor.getWindow().getDecorView(), R.id.tv_estado));
        assertEquals(List.of(R.drawable.mark1, R.drawable.mark2, R.drawable.ima_movilempresa), icons(map.getMarkers()));
        assertTrue(map.getPolylines().isEmpty());
        // There are no bounds: the camera moves to a single point, the company, at zoom 12 instead
        // of fitting a route.
        assertNull(map.getLastCameraUpdate().getBounds());
        assertEquals(EMPRESA, map.getLastCameraUpdate().getTarget());
        assertEquals(12f, map.getLastCameraUpdate().getZoom(), 0f);
    }

    @Test
    public void mapaMovilesShowsServicesAndMobilesAndTapsAMobile() {
        // Granted before login. The next test covers the same map without location permission.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        MenuActivity menu = login();
        GoogleMap map = mapaMoviles(menu);

        List<Marker> markers = map.getMarkers();
        // The first seven markers are the services, with one icon each in the order the backend
        // lists them.
        assertEquals(List.of(R.drawable.markv, R.drawable.marka, R.drawable.marke, R.drawable.markh,
                R.drawable.markaplomo, R.drawable.markvplomo, R.drawable.marke), icons(markers.subList(0, 7)));
        // The other eleven markers are the mobiles, from index 7 on.
        assertEquals(11, markers.size() - 7);
        Marker m101 = markers.get(7);
        assertEquals(R.drawable.ima_movilempresa, m101.getIcon().getResourceId());
        // The position is compared exactly, as sent.
        assertEquals(new LatLng(-12.118, -77.031), m101.getPosition());
        assertEquals("987654321", m101.getSnippet());
        // The title starts with the mobile and associate lines; further lines may follow.
        assertTrue(m101.getTitle().startsWith("Movil: M-101\nAsociado: Carlos Quispe Huamán"));
        // Other mobiles use the car_map icons, grey at index 8 and black at 16, unlike the company
        // icon at index 7.
        assertEquals(R.drawable.car_map_grey, markers.get(8).getIcon().getResourceId());
        assertEquals(R.drawable.car_map_black, markers.get(16).getIcon().getResourceId());
        // MenuActivity keeps the company's point as floats.
        assertEquals(EMPRESA.latitude, map.getLastCameraUpdate().getTarget().latitude, 1e-5);
        assertEquals(EMPRESA.longitude, map.getLastCameraUpdate().getTarget().longitude, 1e-5);

        // Calls the registered listener as a tap on the marker would.
        map.getOnMarkerClickListener().onMarkerClick(m101);
        // The Alerter banner is found anywhere in the window by its view tag.
        ViewGroup alert = menu.getWindow().getDecorView().findViewWithTag(Alerter.VIEW_TAG);
        assertTrue(texts(alert).containsAll(List.of("La movil seleccionada es:", m101.getTitle(), "Llamar", "Whatsapp")));
        // a service marker tapped next opens nothing and leaves the banner's number alone
        map.getOnMarkerClickListener().onMarkerClick(markers.get(0));
        // Children 2 and 3 of the banner are the call and WhatsApp actions.
        alert.getChildAt(2).performClick();
        assertEquals("tel:987654321", shadowOf(app()).getNextStartedActivity().getDataString());
        alert.getChildAt(3).performClick();
        // Unlike the monitoring screen, the WhatsApp link here puts 51 in front of the same
        // number.
        assertEquals("http://api.whatsapp.com/send?phone=51987654321&text=", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void communityIconAddsAndRemovesTheCommunityMobilesAndMobilesTapWithoutLocation() {
        MenuActivity menu = login();
        GoogleMap map = mapaMoviles(menu);
        View comunidad = menu.findViewById(R.id.iv_comunidad);
        // The first click adds four community mobiles after the 18 existing markers, making 22;
        // the second click removes them again.
        comunidad.performClick();
        waitFor(() -> map.getMarkers().size() == 22);
        // Indices 18 to 21 are the added community mobiles, all drawn with the same icon.
        assertEquals(List.of(R.drawable.ima_movilcomunidad, R.drawable.ima_movilcomunidad, R.drawable.ima_movilcomunidad,
                R.drawable.ima_movilcomunidad), icons(map.getMarkers().subList(18, 22)));
        comunidad.performClick();
        waitFor(() -> map.getMarkers().size() == 18);
        // no location permission here: a mobile can still be tapped
        map.getOnMarkerClickListener().onMarkerClick(map.getMarkers().get(7));
        assertTrue(texts(menu.getWindow().getDecorView().findViewWithTag(Alerter.VIEW_TAG)).contains("La movil seleccionada es:"));
    }

    private MonitoreActivity monitoreo(int idreserva) {
        return start(MonitoreActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tmmanager://reserva/monitoreo/" + idreserva)));
    }

    /**
     * In the activity the map fragment sits directly in the activity's fragment manager, not
     * nested in another fragment.
     */
    private static GoogleMap mapa(MonitoreActivity monitor) {
        return ((SupportMapFragment) monitor.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private static GoogleMap mapaMoviles(MenuActivity menu) {
        // The map is reached through the popup of ly_servicios.
        pick(menu.findViewById(R.id.ly_servicios), "Mapa moviles servicios");
        waitFor(() -> menu.getSupportFragmentManager().findFragmentById(R.id.rl_login) instanceof ServiciosmovilesmapaFragment);
        Fragment fragment = menu.getSupportFragmentManager().findFragmentById(R.id.rl_login);
        GoogleMap map = ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        // 18 markers make the full first load: seven services and eleven mobiles.
        waitFor(() -> map.getMarkers().size() == 18);
        return map;
    }

    /** The route points of 5004, the mobile M-103 facing 270°, the camera on both and the route line between them. */
    private static void assertRoute(GoogleMap map) {
        // Markers in order: three numbered route points, then the mobile.
        assertEquals(List.of(R.drawable.mark1, R.drawable.mark2, R.drawable.mark3, R.drawable.ima_movilempresa), icons(map.getMarkers()));
        Marker movil = map.getMarkers().get(3);
        assertEquals(-12.1005, movil.getPosition().latitude, 1e-5);
        assertEquals(-77.011, movil.getPosition().longitude, 1e-5);
        // The mobile's icon is turned to the heading the backend sends, 270 here.
        assertEquals(270f, movil.getRotation(), 0f);
        LatLng destino = map.getMarkers().get(0).getPosition();
        // The camera bounds fit exactly the mobile and the first route point, so the mobile is the
        // south-west corner and the destination the north-east.
        assertEquals(movil.getPosition(), map.getLastCameraUpdate().getBounds().southwest);
        assertEquals(destino, map.getLastCameraUpdate().getBounds().northeast);
        assertEquals(1, map.getPolylines().size());
        // The line runs from the mobile to the first route point. Only its ends are checked,
        // because the points in between come from the route calculation.
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(movil.getPosition().latitude, line.get(0).latitude, 1e-5);
        assertEquals(destino.longitude, line.get(line.size() - 1).longitude, 1e-5);
        assertEquals(destino.latitude, line.get(line.size() - 1).latitude, 1e-5);
    }

    /**
     * Icon resource ids in marker order, as the shadow map records them.
     */
    private static List<Integer> icons(List<Marker> markers) {
        List<Integer> out = new ArrayList<>();
        for (Marker m : markers) {
            out.add(m.getIcon().getResourceId());
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
