/*
 * Shows live tracking for one reservation whose id arrives as the last segment of a VIEW link.
 * Once the map is ready, gmonitoreo fetches the monitoring record from the backend. The reply
 * fills the labels and draws the route-point markers and the mobile's marker. When the service
 * state is 12, getDistanceruta and dibujaruta also ask the Directions API for the driving
 * distance, time and path from the mobile to the first route point. The fetched coordinates are
 * stored in shared fields that direccion, getDistanceruta and dibujaruta read, so gmonitoreo must
 * set them first.
 */
package com.pelrarex.tmmanager.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.PendingResult;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;
import com.google.maps.model.TravelMode;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.AMRutum;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.OMAsociado;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.OMAuto;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.OMLocalizacion;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.OMServicio;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.OMSistema;
import com.pelrarex.tmmanager.data.Get.Serviciosmonitoreo.Serviciosmonitoreo;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the map callback in ui(). The records below start as empty objects and are
 * replaced on each successful fetch, so the menu and buttons always read the latest reply.
 */
public class MonitoreActivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    ShapeableImageView iv_asociado;
    TextView tv_datasociado,tv_telefonop,tv_telefonos,tv_datvehiculo,tv_placa,tv_velocidad,tv_ultimogps,
            tv_direccion,tv_movil,tv_estado,tv_distanciatiempo;
    ImageView iv_llamarp,iv_whtasappp,iv_llamars,iv_whtasapps,iv_atras,iv_masopciones,iv_comunidad;
    /**
     * xtrafico holds 0 or 1 and mirrors whether the traffic layer is on; the menu flips it. The
     * two ids come from shared preferences and go into every fetch.
     */
    int xidusario,xidempresas,xtrafico;
    String xtoken;
    int xidreserva;
    /**
     * xlatt/xlont hold the first route point, used as the route destination; xlatr/xlonr hold the
     * mobile's reported position, used as the origin and for the address lookup.
     */
    double xlatt,xlont,xlatr,xlonr;
    Serviciosmonitoreo serviciosmonitoreo = new Serviciosmonitoreo();
    OMAsociado omAsociado =  new OMAsociado();
    OMAuto omAuto = new OMAuto();
    OMLocalizacion omLocalizacion = new OMLocalizacion();
    OMServicio omServicio = new OMServicio();
    OMSistema omSistema = new OMSistema();
    /**
     * Replaced by the response list on each fetch. Its item field picks which numbered marker icon
     * a point gets.
     */
    ArrayList<AMRutum> amRutums = new ArrayList<>();
    Geocoder geocoder;
    String reservaId;
    //ruta
    private GeoApiContext mGeoApiContext = null;
    /**
     * Filled by dibujaruta on a worker thread and cleared at the start of each run, so it only
     * ever holds the latest route.
     */
    List<LatLng> path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android rejects it; the action
        // bar is hidden as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_monitore);
        // The permission request is asynchronous, so ui() runs at once without waiting for the
        // user's answer. Later code re-checks each permission before use.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE}, 1);


        ui();

    }
    /**
     * Needs a VIEW intent whose data's last path segment is a decimal reservation id, because it
     * is parsed with Integer.parseInt; without one the screen closes. Views and click handlers
     * must be bound before the first gmonitoreo call, which onMapReady makes.
     */
    void ui(){
        //referenciar id
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
        // El id de la reserva llega como último segmento del enlace
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null){
            // For example, a link ending in /reserva/4521 yields "4521".
            String reservaStr = appLinkData.getLastPathSegment();
            Log.d("TAG", "reservaStr: "+reservaStr);
            reservaId = reservaStr;
        }
        // A link without a numeric reservation id has nothing to show.
        if (reservaId == null || !reservaId.matches("\\d{1,9}")) {
            // Returning here skips getMapAsync, so onMapReady and gmonitoreo never run for a bad
            // link. The nine-digit limit keeps Integer.parseInt in range: 999999999 is below
            // 2147483647.
            finish();
            return;
        }
        Log.e("datos",reservaId);
        iv_atras = findViewById(R.id.iv_atras);
        iv_asociado = findViewById(R.id.iv_asociado);
        tv_datasociado = findViewById(R.id.tv_datasociado);
        tv_telefonop = findViewById(R.id.tv_telefonop);
        tv_telefonos = findViewById(R.id.tv_telefonos);
        tv_datvehiculo = findViewById(R.id.tv_datvehiculo);
        tv_placa = findViewById(R.id.tv_placa);
        tv_velocidad = findViewById(R.id.tv_velocidad);
        tv_ultimogps = findViewById(R.id.tv_ultimogps);
        tv_direccion = findViewById(R.id.tv_direccion);
        tv_movil = findViewById(R.id.tv_movil);
        tv_estado = findViewById(R.id.tv_estado);
        tv_distanciatiempo = findViewById(R.id.tv_distanciatiempo);
        iv_llamarp = findViewById(R.id.iv_llamarp);
        iv_whtasappp = findViewById(R.id.iv_whtasappp);
        iv_llamars = findViewById(R.id.iv_llamars);
        iv_whtasapps = findViewById(R.id.iv_whtasapps);
        iv_masopciones = findViewById(R.id.iv_masopciones);
        // Obtener el fragmento de mapas
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map comes back later through onMapReady, which makes the first fetch.
        mapFragment.getMapAsync(this);
        // A missing user id or company id reads as 0 and a missing token as an empty string. The
        // token is later sent as "bearer " plus this value.
        SharedPreferences preferences = getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = preferences.getInt("sptm_idusuario",0);
        xtoken = preferences.getString("sptm_token","");
        xidempresas = getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE).getInt("sptm_idempresas", 0);
        //datos
        xidreserva = Integer.parseInt(reservaId);
        //ACCION
        iv_llamarp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is taken from the label text at click time, so it is whatever the
                // last successful fetch put there.
                llamar(tv_telefonop.getText().toString());

            }
        });
        iv_llamars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            llamar(tv_telefonos.getText().toString());
            }
        });
        iv_whtasappp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            whatsapp(tv_telefonop.getText().toString());
            }
        });
        iv_whtasapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            whatsapp(tv_telefonos.getText().toString());
            }
        });
        iv_masopciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The popup is anchored to the overflow icon and rebuilt on each tap.
                PopupMenu wrapper = new PopupMenu(MonitoreActivity.this,iv_masopciones);
                MenuInflater inflater = wrapper.getMenuInflater();
                inflater.inflate(R.menu.mnu_monitoreo,wrapper.getMenu());
                wrapper.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their visible title, so the titles in mnu_monitoreo
                        // must stay exactly "Ver tráfico" and "Actualizar". Changing either one
                        // silently disables that action.
                        if(item.getTitle().equals("Ver tráfico")){
                            // Each tap toggles the traffic layer. For example, with xtrafico at 0
                            // the tap sets it to 1 and turns traffic on, and the next tap turns it
                            // off again.
                            if (xtrafico == 0){
                                xtrafico=1;
                                mMap.setTrafficEnabled(true);

                            }else {
                                xtrafico=0;
                                mMap.setTrafficEnabled(false);

                            }
                        }
                        else if (item.getTitle().equals("Actualizar")){
                              // Runs the whole fetch again, with a new blocking progress dialog
                              // and a full redraw of the map.
                              gmonitoreo();
                        }
                        return true;
                    }
                });
                wrapper.show();
            }
        });
        //ATRAS
        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP returns to an existing ValidacionActivity in the task,
                // removing activities above it and reusing that instance rather than stacking a
                // new one.
                startActivity(new Intent(getBaseContext(), ValidacionActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mMap stays null until this callback runs, so the first load starts here.
        mMap = googleMap;
        // The fetch is asynchronous, so the map type, zoom controls and location layer below are
        // set before any reply arrives.
        gmonitoreo();

        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
         googleMap.getUiSettings().setZoomControlsEnabled(true);
        // The my-location layer is enabled if either fine or coarse location is granted. The
        // permission is asked for in onCreate; without one the layer just stays off.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
            return;
        }
        mMap.setMyLocationEnabled(true);
    }

    public void gmonitoreo(){
        // Each call shows its own dialog. Both onResponse and onFailure dismiss it, so it never
        // outlives the request.
        ProgressDialog progressDoalog = new ProgressDialog(MonitoreActivity.this);
        progressDoalog.show();
        // setContentView is called after show() to swap in the custom spinner layout. The
        // transparent background removes the default dialog frame.
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the user cannot dismiss it while the request is pending.
        progressDoalog.setCancelable(false);

        GetRequest getRequest = ServiceFactory.createService(GetRequest.class);
        // The endpoint takes the bearer token, the reservation id parsed from the link, and the
        // company id from preferences.
        Call<Serviciosmonitoreo> call = getRequest.Monitoreo("bearer "+xtoken,
                xidreserva,
                xidempresas);

        //asincrona
        call.enqueue(new Callback<Serviciosmonitoreo>() {
            @Override
            public void onResponse(Call<Serviciosmonitoreo> call, Response<Serviciosmonitoreo> response) {
                progressDoalog.dismiss();
                // Only status 200 updates the screen. Any other code just closes the dialog and
                // leaves the previous data and map in place.
                if (response.code()==200){
                    // The body's sub-objects are copied into the fields so later methods and click
                    // handlers can reach them without re-fetching.
                    serviciosmonitoreo = response.body(); //objeto
                    amRutums = serviciosmonitoreo.getAMRuta();
                    omAsociado = serviciosmonitoreo.getOMAsociado();
                    omAuto = serviciosmonitoreo.getOMAuto();
                    omLocalizacion = serviciosmonitoreo.getOMLocalizacion();
                    omServicio = serviciosmonitoreo.getOMServicio();
                    omSistema = serviciosmonitoreo.getOMSistema();
                    // Picasso loads the associate's image URL asynchronously into the avatar view.
                    Picasso.get().load(omAsociado.getImaasoc()).into(iv_asociado);
                    tv_estado.setText(omServicio.getEstadoreserva());
                    tv_datasociado.setText(omAsociado.getDatasociado());
                    tv_telefonop.setText(omAsociado.getTelefonop());
                    tv_telefonos.setText(omAsociado.getTelefonos());
                    tv_movil.setText(omServicio.getMovil());
                    tv_placa.setText(omAuto.getPlaca());
                    tv_datvehiculo.setText(omAuto.getDatvehiculo());
                    // The speed value is shown with a " Km/h" suffix, for example 42 becomes "42
                    // Km/h".
                    tv_velocidad.setText(omLocalizacion.getVelocidad().toString()+ " Km/h");
                    tv_ultimogps.setText(omLocalizacion.getFechor());

                    // Clearing first removes the markers and polyline from the previous fetch, so
                    // pressing Actualizar redraws rather than stacks.
                    mMap.clear();
                    // Puntos de referencia
                    for(int o=0;o<amRutums.size();o++ ){
                        Log.e("item",String.valueOf(amRutums.get(o).getItem()));
                        Log.e("latitude",String.valueOf(amRutums.get(o).getLatitude()));
                        Log.e("longitude",String.valueOf(amRutums.get(o).getLongitude()));
                        // The item number picks the icon: 1 to 10 map to mark1 to mark10, so a
                        // point with item 3 gets mark3. Any other value draws no marker for that
                        // point.
                        if (amRutums.get(o).getItem()==1) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark1)));
                        }else if (amRutums.get(o).getItem()==2) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark2)));
                        }else if (amRutums.get(o).getItem()==3) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark3)));
                        }
                        else if (amRutums.get(o).getItem()==4) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark4)));
                        }
                        else if (amRutums.get(o).getItem()==5) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark5)));
                        }
                        else if (amRutums.get(o).getItem()==6) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark6)));
                        }
                        else if (amRutums.get(o).getItem()==7) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark7)));
                        }
                        else if (amRutums.get(o).getItem()==8) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark8)));
                        }
                        else if (amRutums.get(o).getItem()==9) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark9)));
                        }
                        else if (amRutums.get(o).getItem()==10) {
                            LatLng punto = new LatLng(amRutums.get(o).getLatitude(), amRutums.get(o).getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(punto)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark10)));

                        }


                    }
                    //DESDE - HASTA
                    xlatt = amRutums.get(0).getLatitude();
                    xlont = amRutums.get(0).getLongitude();
                    xlatr = omLocalizacion.getLatasoc();
                    xlonr = omLocalizacion.getLatlong();
                    //dirección
                    direccion();
                    // RUTA
                    LatLng latLng = new LatLng(xlatt, xlont);
                    LatLng latLngr = new LatLng(xlatr, xlonr);
                    // Marcador del móvil
                    mMap.addMarker(new MarkerOptions()
                            .position(latLngr)
                            .rotation(omLocalizacion.getAngulo())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ima_movilempresa)));
                    // Only state 12 shows the distance label, frames both points and requests the
                    // route. Every other state hides the label and centres on the system's
                    // coordinates instead.
                    if (omServicio.getIdestado()==12){
                        tv_distanciatiempo.setVisibility(View.VISIBLE);
                        // Centrar en el punto usuario y móvil
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(latLngr);
                        builder.include(latLng);

                        // The bounds cover the mobile and the first route point, with 150 pixels
                        // of padding on each edge so both markers stay inside the view.
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 150);
                        mMap.animateCamera(cu);
                        //BUSCAR RUTA entre movil y usuario
                        getDistanceruta();
                        // The route line is drawn after mMap.clear(), so it survives this refresh.
                        // dibujaruta waits for its reply, so it runs off the main thread.
                        new Thread(() -> dibujaruta()).start();
                    }else {
                        tv_distanciatiempo.setVisibility(View.GONE);
                        // Falls back to a fixed view of the system's latitude and longitude at
                        // zoom level 12.
                        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(omSistema.getLatitude(),
                                omSistema.getLongitude()), 12.0f);
                        mMap.animateCamera(center);
                    }

                }
            }

            @Override
            public void onFailure(Call<Serviciosmonitoreo> call, Throwable t) {
                // A network failure only closes the dialog; the labels and map keep their previous
                // state.
                progressDoalog.dismiss();
            }
        });
    }
    void getDistanceruta(){
        // The context is built once and reused by later refreshes and by dibujaruta. Its key comes
        // from a string resource, and its base URL is the backend URL with any trailing slash
        // removed by the "/$" regex.
        if(mGeoApiContext == null) {
            mGeoApiContext = new GeoApiContext.Builder()
                    .apiKey(getString(R.string.google_map_key))
                    .baseUrlOverride(ServiceFactory.BASE_URL.replaceAll("/$", ""))
                    .build();
        }
        DirectionsApiRequest directions = DirectionsApi.newRequest(mGeoApiContext);

        // Origin is the mobile's position and destination the first route point, matching the line
        // that dibujaruta draws.
        directions.origin(
                new com.google.maps.model.LatLng(
                        xlatr ,
                        xlonr
                )
        );
        directions.destination(
                new com.google.maps.model.LatLng(
                        xlatt ,
                        xlont
                )
        );
        directions.mode(TravelMode.DRIVING);


        //Asynchronous
        directions.setCallback(new PendingResult.Callback<DirectionsResult>() {
            @Override
            public void onResult(DirectionsResult result) {
                // Only the first route's first leg is read, so the reply must hold at least one
                // route.
                DirectionsRoute[] rs = result.routes;

                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // Gson's toJson wraps each string in quotes and escapes it.
                String distanciaRuta = gson.toJson(rs[0].legs[0].distance.toString());
                String tiempoRuta = gson.toJson(rs[0].legs[0].duration.toString().replace("\"", ""));

                String final_distanciaRuta = distanciaRuta.replace("[;\\/:*?\"<>|&']", "");
                String final_tiempoRuta = tiempoRuta.replace("[;\\/:*?\"<>|&']", "");
                // replaceAll strips quotes, colons, brackets, slashes and similar characters. This
                // removes the quotes Gson added and leaves plain text such as 3.2 km and 9 mins.
                String final_distanciaRuta2 = final_distanciaRuta.replaceAll("[|?*<\":>+\\[\\]/']", "");
                String final_tiempoRuta2 = final_tiempoRuta.replaceAll("[|?*<\":>+\\[\\]/']", "");


                Log.e("Distancia", final_distanciaRuta2);
                Log.e("Tiempo", final_tiempoRuta2);

              // Builds the sentence shown to the user from the cleaned distance and time.
              runOnUiThread(() -> tv_distanciatiempo.setText("Te encuentras a "+final_distanciaRuta2 + " y a " +final_tiempoRuta2+" del usuario"));

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }
    /**
     * Rebuilds the route polyline from the mobile to the first route point and adds it to the map
     * on the main thread. It runs on a worker thread and reuses the GeoApiContext that
     * getDistanceruta built.
     */
    void dibujaruta(){
        path.clear();
        // The coordinates are passed as "lat,lng" strings. For example, -12.05 and -77.04 become
        // "-12.05,-77.04".
        DirectionsApiRequest directions = DirectionsApi.getDirections(
                mGeoApiContext,
                String.valueOf(xlatr)+","+ String.valueOf(xlonr),
                String.valueOf(xlatt)+"," + String.valueOf(xlont));
        try {
            // await() blocks until the reply arrives, so this method must stay off the main
            // thread.
            DirectionsResult result = directions.await();

            if (result.routes != null && result.routes.length > 0) {
                DirectionsRoute route = result.routes[0];

                if (route.legs != null) {
                    for (int i = 0; i < route.legs.length; i++) {
                        DirectionsLeg leg = route.legs[i];
                        if (leg.steps != null) {
                            for (int j = 0; j < leg.steps.length; j++) {
                                DirectionsStep step = leg.steps[j];
                                // A step with sub-steps contributes only its sub-steps' polylines;
                                // otherwise its own polyline is used. Either way each step is
                                // decoded once, in order.
                                if (step.steps != null && step.steps.length > 0) {
                                    for (int k = 0; k < step.steps.length; k++) {
                                        DirectionsStep step1 = step.steps[k];
                                        EncodedPolyline points1 = step1.polyline;
                                        if (points1 != null) {
                                            //Decode polyline and add points to list of route coordinates
                                            List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                            for (com.google.maps.model.LatLng coord1 : coords1) {
                                                path.add(new LatLng(coord1.lat, coord1.lng));
                                            }
                                        }
                                    }
                                } else {
                                    EncodedPolyline points = step.polyline;
                                    if (points != null) {
                                        //Decode polyline and add points to list of route coordinates
                                        List<com.google.maps.model.LatLng> coords = points.decodePath();
                                        for (com.google.maps.model.LatLng coord : coords) {
                                            path.add(new LatLng(coord.lat, coord.lng));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // An exception only logs. Any points gathered before the failure stay in path and are
            // still drawn below.
            Log.e("Error", String.valueOf(ex));
        }

        // An empty path draws nothing. Otherwise a 5-pixel blue line is added on the main thread,
        // because map objects may only be touched there.
        if (path.size() > 0) {
            PolylineOptions opts = new PolylineOptions().addAll(path).color(Color.BLUE).width(5);
            runOnUiThread(() -> mMap.addPolyline(opts));
        }
    }
    void direccion(){
        // Reverse-geocodes the mobile's position with the device locale and asks for at most one
        // address.
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> list = geocoder.getFromLocation(xlatr, xlonr, 1);
            if (list.size() > 0) {
                Address dir = list.get(0);
                StringBuilder builder = new StringBuilder(128);
                builder.append(" ");
                builder.append(dir.getAddressLine(0));
                if (dir.getMaxAddressLineIndex() >= 2) {
                    builder.append(", ");
                    builder.append(dir.getAddressLine(2));
                }
                Log.e("direccion a", builder.toString().trim());
                tv_direccion.setText(builder.toString().trim());

            }
        } catch (Exception e) {

        }

    }
    /**
     * Places a direct call to the number shown in the label. Without CALL_PHONE (asked for in
     * onCreate) it returns silently.
     */
    void llamar(String xnumero){
        // The number is used as shown, with no cleanup. The tel: URI is built before the
        // permission check, and nothing is started if the check fails.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+xnumero));
        if (ActivityCompat.checkSelfPermission(MonitoreActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }
    void whatsapp(String xnumero){
        try {
            // The action is overwritten with VIEW right away, so the intent opens the WhatsApp
            // send link in whatever app handles it.
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setAction(Intent.ACTION_VIEW);
            // The phone number from the label goes into the link unchanged, with an empty message
            // text.
            String url = "http://api.whatsapp.com/send?phone="+xnumero+"&text=";
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        }
        catch(Exception e)
        {
            // An exception, such as no app being able to open the link, is only printed and the
            // screen stays as it was.
            e.printStackTrace();
        }
    }
}
