/*
 * Shows live monitoring for one reservation. It reads ids and a token from shared preferences,
 * waits for the embedded map, then fetches a monitoring record whose parts fill the associate,
 * vehicle and location panels and place numbered route markers plus a rotated vehicle marker. When
 * the service state is 12, it also asks the Directions service for distance and time from the
 * vehicle to the first route point and, on a worker thread, for the path it draws as a polyline;
 * otherwise it centers on a system point. The route calls read coordinate fields that the response
 * handler sets first, and the call and WhatsApp buttons use the phone numbers shown on screen.
 */
package com.pelrarex.tmmanager.fragment;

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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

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

public class ServiciosmonitoreoFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Placeholders until the first successful response, which replaces each of these with the
     * matching part of the fetched record.
     */
    Serviciosmonitoreo serviciosmonitoreo = new Serviciosmonitoreo();
    OMAsociado omAsociado = new OMAsociado();
    OMAuto omAuto = new OMAuto();
    OMLocalizacion omLocalizacion = new OMLocalizacion();
    OMServicio omServicio = new OMServicio();
    OMSistema omSistema = new OMSistema();

    Geocoder geocoder;
    /**
     * Route points of the reservation; its first element becomes the route destination, whatever
     * its item number.
     */
    ArrayList<AMRutum> amRutums = new ArrayList<>();
    Context context;
    ImageView iv_atras,iv_llamarp,iv_llamars,iv_whtasappp,iv_whtasapps,iv_masopciones,iv_comunidad;
    ShapeableImageView iv_asociado;
    TextView tv_datasociado,tv_telefonop,tv_telefonos,tv_datvehiculo,tv_placa,tv_velocidad,tv_ultimogps,tv_direccion,tv_movil,tv_estado,tv_distanciatiempo;
    /**
     * xtrafico holds only 0 or 1 and starts at 0, so the first traffic tap turns the traffic layer
     * on; the other ids come from preferences in onCreateView.
     */
    int xidempresas,xidusario,xidreserva,xtrafico;
    String xtoken;
    View view;

    /**
     * xlatt/xlont is the first route point (destination), xlatr/xlonr the vehicle position
     * (origin); the response handler sets them before direccion, getDistanceruta and dibujaruta
     * read them.
     */
    double xlatt,xlont,xlatr,xlonr;
    /**
     * Built once by getDistanceruta and then reused, also by dibujaruta, which has no null check
     * of its own.
     */
    private GeoApiContext mGeoApiContext = null;
    private GoogleMap mMap;
    /**
     * Shared buffer for the decoded route; dibujaruta clears it at the start of every run, so
     * points never carry over from an earlier refresh.
     */
    List<LatLng> path = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_serviciosmonitoreo, container, false);
        iv_atras = view.findViewById(R.id.iv_atras);
        iv_asociado = view.findViewById(R.id.iv_asociado);
        tv_datasociado = view.findViewById(R.id.tv_datasociado);
        tv_telefonop = view.findViewById(R.id.tv_telefonop);
        tv_telefonos = view.findViewById(R.id.tv_telefonos);
        tv_datvehiculo = view.findViewById(R.id.tv_datvehiculo);
        tv_placa = view.findViewById(R.id.tv_placa);
        tv_velocidad = view.findViewById(R.id.tv_velocidad);
        tv_ultimogps = view.findViewById(R.id.tv_ultimogps);
        tv_direccion = view.findViewById(R.id.tv_direccion);
        tv_movil = view.findViewById(R.id.tv_movil);
        tv_estado = view.findViewById(R.id.tv_estado);
        tv_distanciatiempo = view.findViewById(R.id.tv_distanciatiempo);
        iv_llamarp = view.findViewById(R.id.iv_llamarp);
        iv_whtasappp = view.findViewById(R.id.iv_whtasappp);
        iv_llamars = view.findViewById(R.id.iv_llamars);
        iv_whtasapps = view.findViewById(R.id.iv_whtasapps);
        iv_masopciones = view.findViewById(R.id.iv_masopciones);
        // The context comes from an inflated view, so it is available here even though the map and
        // network callbacks run later.
        context= iv_atras.getContext();

        // The map is a child fragment of this layout; getMapAsync answers later through
        // onMapReady, which is where the first data load starts.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Missing keys fall back to 0 for ids and an empty token, and the request is still sent
        // with those values.
        SharedPreferences sp_valida = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        xidempresas = sp_valida.getInt("sptm_idempresas", 0);
        SharedPreferences sp_manager = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = sp_manager.getInt("sptm_idusuario", 0);
        xtoken = sp_manager.getString("sptm_token", "");
        SharedPreferences sp_reserva = context.getSharedPreferences("SP_MANAGER_RESERVA", Context.MODE_PRIVATE);
        xidreserva = sp_reserva.getInt("sptm_idreserva", 0);

        // Each call or WhatsApp button reads the number currently shown in its label, so the
        // numbers come from the last successful response and stay empty before it.
        iv_llamarp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                PopupMenu popupMenu = new PopupMenu( context, iv_masopciones);
                popupMenu.getMenuInflater().inflate(R.menu.mnu_monitoreo, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their visible title text, so changing those titles
                        // in mnu_monitoreo stops the matching branch from running.
                        if (item.getTitle().equals("Ver tráfico")){
                            // Toggle: 0 turns traffic on and stores 1, 1 turns it off and stores
                            // 0.
                            if (xtrafico==0) {
                                xtrafico=1;
                                mMap.setTrafficEnabled(true);
                            } else {
                                xtrafico=0;
                                mMap.setTrafficEnabled(false);
                            }
                        } else if (item.getTitle().equals("Actualizar")){
                            // Refresh repeats the whole load: dialog, request, marker redraw and,
                            // for state 12, a new route.
                            gmonitoreo();
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        iv_atras.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Removes whatever fragment the activity currently hosts in its rl_login
                // container; if that container holds nothing, the tap does nothing.
                Fragment fragment=getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if(fragment!=null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        });
        iv_atras.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Fragment fragment=getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if(fragment!=null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        });
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The response handler draws on mMap, so the first load starts once the map is here.
        gmonitoreo();
        // Map type and zoom controls are set after the request is sent; this is fine because the
        // response arrives later on the main thread.
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // The location layer is enabled when either fine or coarse location is granted; with both
        // denied, the early return skips only this layer, and the data load above has already
        // started.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
    }

    /**
     * Fetches monitoring data for the stored reservation and company, fills the text panels and
     * redraws everything on the map. It is called once the map is ready and again from the
     * Actualizar menu item.
     */
    public void gmonitoreo() {
        // The dialog cannot be cancelled by the user and is dismissed in both onResponse and
        // onFailure, so it stays up until the request ends either way.
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        progressDoalog.setCancelable(false);
        GetRequest service = ServiceFactory.createService(GetRequest.class);
        // The token goes in as a bearer header, and the reservation and company ids pick the
        // record. Retrofit on Android runs these callbacks on the main thread, which lets the
        // handler touch views and the map directly.
        service.Monitoreo("bearer " + xtoken,xidreserva,xidempresas).enqueue(new Callback<Serviciosmonitoreo>() {
            @Override
            public void onResponse(Call<Serviciosmonitoreo> call, Response<Serviciosmonitoreo> response) {
                progressDoalog.dismiss();
                // Only 200 fills the screen; any other status just dismisses the dialog and leaves
                // the earlier data on screen.
                if (response.code() == 200) {
                    serviciosmonitoreo = response.body();
                    amRutums=serviciosmonitoreo.getAMRuta();
                    omAsociado=serviciosmonitoreo.getOMAsociado();
                    omAuto=serviciosmonitoreo.getOMAuto();
                    omLocalizacion=serviciosmonitoreo.getOMLocalizacion();
                    omServicio=serviciosmonitoreo.getOMServicio();
                    omSistema=serviciosmonitoreo.getOMSistema();

                    // Picasso loads the associate image asynchronously, so the image may appear
                    // after the text fields are set.
                    Picasso.get().load(omAsociado.getImaasoc()).into(iv_asociado);
                    tv_estado.setText(omServicio.getEstadoreserva());
                    tv_datasociado.setText(omAsociado.getDatasociado());
                    tv_telefonop.setText(omAsociado.getTelefonop());
                    tv_telefonos.setText(omAsociado.getTelefonos());
                    tv_movil.setText(omServicio.getMovil());
                    tv_placa.setText(omAuto.getPlaca());
                    tv_datvehiculo.setText(omAuto.getDatvehiculo());
                    tv_velocidad.setText(omLocalizacion.getVelocidad().toString()+" Km/h");
                    tv_ultimogps.setText(omLocalizacion.getFechor());

                    // Clearing first removes the markers and polyline of the previous load, so a
                    // refresh redraws instead of piling up.
                    mMap.clear();
                    // One numbered marker per route point (items 1 to 10)
                    for (int i = 0; i < amRutums.size(); i++) {
                        Log.e("item", String.valueOf(amRutums.get(i).getItem()));
                        Log.e("latitude",String.valueOf(amRutums.get(i).getLatitude()));
                        Log.e("longitude",String.valueOf(amRutums.get(i).getLongitude()));
                        // Items outside 1 to 10 are logged but get no marker, because there is no
                        // icon for them.
                        if ( amRutums.get(i).getItem()==1) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark1)));
                        } else if ( amRutums.get(i).getItem()==2) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark2)));
                        } else if ( amRutums.get(i).getItem()==3) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark3)));
                        } else if ( amRutums.get(i).getItem()==4) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark4)));
                        } else if ( amRutums.get(i).getItem()==5) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark5)));
                        } else if ( amRutums.get(i).getItem()==6) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark6)));
                        } else if ( amRutums.get(i).getItem()==7) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark7)));
                        } else if ( amRutums.get(i).getItem()==8) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark8)));
                        } else if ( amRutums.get(i).getItem()==9) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark9)));
                        } else if ( amRutums.get(i).getItem()==10) {
                            LatLng punto = new LatLng(amRutums.get(i).getLatitude(), amRutums.get(i).getLongitude());
                            mMap.addMarker(new MarkerOptions().position(punto).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark10)));
                        }
                    }
                    // The destination is the first list element, taken as the list orders it, not
                    // necessarily item 1.
                    xlatt=amRutums.get(0).getLatitude();
                    xlont=amRutums.get(0).getLongitude();

                    // These fields must be set before direccion, which geocodes exactly this
                    // vehicle position.
                    xlatr=omLocalizacion.getLatasoc();
                    xlonr=omLocalizacion.getLatlong();
                    direccion();

                    LatLng latLng = new LatLng(xlatt, xlont);
                    LatLng latLngr = new LatLng(xlatr, xlonr);
                    // The vehicle icon is rotated by the reported angle so it points along the
                    // vehicle's heading.
                    mMap.addMarker(new MarkerOptions().position(latLngr).rotation(omLocalizacion.getAngulo()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ima_movilempresa)));

                    // Only state 12 shows the distance label and fits both the vehicle and the
                    // destination in view with 150 px padding; any other state hides the label and
                    // centers on the omSistema point at zoom 12 without drawing a route.
                    if (omServicio.getIdestado()==12){
                        tv_distanciatiempo.setVisibility(View.VISIBLE);
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(latLngr);
                        builder.include(latLng);
                        LatLngBounds latLngBounds = builder.build();
                        CameraUpdate bounds = CameraUpdateFactory.newLatLngBounds(latLngBounds,150);
                        mMap.animateCamera(bounds);

                        // getDistanceruta returns at once and fills the text later. dibujaruta
                        // waits for its own reply, so it runs off the main thread.
                        getDistanceruta();
                        // getDistanceruta must run first because it creates the mGeoApiContext
                        // that dibujaruta uses.
                        new Thread(() -> dibujaruta()).start();
                    } else {
                        tv_distanciatiempo.setVisibility(View.GONE);
                        LatLng sistema = new LatLng(omSistema.getLatitude(),omSistema.getLongitude());
                        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(sistema,12);
                        mMap.animateCamera(center);
                    }
                }
            }
            @Override
            public void onFailure(Call<Serviciosmonitoreo> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }

    /**
     * Asks for the driving distance and duration from the vehicle (xlatr/xlonr) to the destination
     * (xlatt/xlont) asynchronously and writes the result into tv_distanciatiempo when it arrives.
     */
    void getDistanceruta(){
        if (mGeoApiContext == null) {
            // The context is built lazily on the first call. Requests go to
            // ServiceFactory.BASE_URL instead of the library's default host, and replaceAll("/$")
            // drops only one trailing slash, so a base ending in "/" loses just that last
            // character.
            mGeoApiContext = new GeoApiContext.Builder()
                    .apiKey(getString(R.string.google_map_key))
                    .baseUrlOverride(ServiceFactory.BASE_URL.replaceAll("/$", ""))
                    .build();
        }
        DirectionsApiRequest req = DirectionsApi.newRequest(mGeoApiContext);
        com.google.maps.model.LatLng origin = new com.google.maps.model.LatLng(xlatr, xlonr);
        com.google.maps.model.LatLng destination = new com.google.maps.model.LatLng(xlatt, xlont);
        req.origin(origin);
        req.destination(destination);
        req.mode(TravelMode.DRIVING);
        req.setCallback(new PendingResult.Callback<DirectionsResult>() {
            @Override
            public void onResult(DirectionsResult result) {
                // With one origin, one destination and no waypoints, the first route has a single
                // leg, so routes[0].legs[0] holds the whole trip.
                DirectionsRoute[] routes = result.routes;
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // toJson wraps the toString text of the distance or duration in double quotes.
                String distanceJson = gson.toJson(routes[0].legs[0].distance.toString());
                String durationJson = gson.toJson(routes[0].legs[0].duration.toString().replace("\"", ""));
                String distanceText = distanceJson.replace("[;\\/:*?\"<>|&']", "");
                String durationText = durationJson.replace("[;\\/:*?\"<>|&']", "");
                // replaceAll removes quotes and any of | ? * < : > + [ ] / '. For example, a JSON
                // string of "5,2 km" in quotes ends up as 5,2 km.
                String distance = distanceText.replaceAll("[|?*<\":>+\\[\\]/']", "");
                String duration = durationText.replaceAll("[|?*<\":>+\\[\\]/']", "");
                Log.e("Distancia",distance);
                Log.e("Tiempo",duration);
                // post hands the text update to the label's UI thread, whichever thread delivers
                // the Directions result.
                tv_distanciatiempo.post(() -> tv_distanciatiempo.setText("Te encuentras a "+distance + " y a "+duration +" del usuario"));
            }
            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Collects the driving route from the vehicle to the first route point and draws it as a blue
     * polyline of width 5 on the main thread. It runs on a worker thread and reuses the
     * GeoApiContext that getDistanceruta built.
     */
    void dibujaruta() {
        // Clearing here means a failed request leaves the path empty, and then nothing is drawn.
        path.clear();
        // Origin and destination are passed as "lat,lng" text; String.valueOf of a double always
        // uses a dot as the decimal mark, whatever the device locale.
        DirectionsApiRequest req = DirectionsApi.getDirections(mGeoApiContext,
                String.valueOf(xlatr)+","+String.valueOf(xlonr),
                String.valueOf(xlatt)+","+String.valueOf(xlont));
        try {
            // await blocks until the reply arrives, which is why this method runs on its own
            // thread rather than the main one.
            DirectionsResult res = req.await();
            if (res.routes != null && res.routes.length > 0) {
                DirectionsRoute route = res.routes[0];
                if (route.legs !=null) {
                    for(int i=0; i<route.legs.length; i++) {
                        DirectionsLeg leg = route.legs[i];
                        if (leg.steps != null) {
                            for (int j=0; j<leg.steps.length; j++){
                                DirectionsStep step = leg.steps[j];
                                // A step with sub-steps adds only its sub-step polylines, and
                                // otherwise its own polyline, so no stretch of road is added
                                // twice.
                                if (step.steps != null && step.steps.length >0) {
                                    for (int k=0; k<step.steps.length;k++){
                                        DirectionsStep step1 = step.steps[k];
                                        EncodedPolyline points1 = step1.polyline;
                                        if (points1 != null) {
                                            for (com.google.maps.model.LatLng coord1 : points1.decodePath()) {
                                                path.add(new LatLng(coord1.lat, coord1.lng));
                                            }
                                        }
                                    }
                                } else {
                                    EncodedPolyline points = step.polyline;
                                    if (points != null) {
                                        for (com.google.maps.model.LatLng coord : points.decodePath()) {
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
            Log.e("Error", String.valueOf(ex));
        }

        // The map is only changed on the main thread, so the polyline is posted through a view's
        // queue instead of being added from this worker thread.
        if (path.size() > 0) {
            PolylineOptions opts = new PolylineOptions().addAll(path).color(Color.BLUE).width(5);
            tv_distanciatiempo.post(() -> mMap.addPolyline(opts));
        }
    }

    /**
     * Reverse-geocodes the vehicle position (xlatr/xlonr) into tv_direccion, asking for at most
     * one result.
     */
    void direccion(){
        geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(xlatr,xlonr, 1);
            // With no match, the label keeps its earlier text.
            if (addresses.size() > 0) {
                Address fetchedAddress = addresses.get(0);
                StringBuilder strAddress = new StringBuilder(128);
                strAddress.append(" ");
                strAddress.append(fetchedAddress.getAddressLine(0));
                if (fetchedAddress.getMaxAddressLineIndex() >= 2) {
                    strAddress.append(", ");
                    strAddress.append(fetchedAddress.getAddressLine(2));
                }
                Log.e("direccion a", strAddress.toString().trim());
                tv_direccion.setText(strAddress.toString().trim());
            }
        } catch(Exception e) {

        }
    }

    void llamar(String xtelefono){
        // The number is taken from the label text exactly as shown, with no reformatting.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +  xtelefono));
        // ACTION_CALL requires CALL_PHONE, asked for when MenuActivity opens. Without it, the tap
        // does nothing.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    /**
     * Opens a WhatsApp send link for the given number with an empty message text. Any exception,
     * for example no app handling the link, is printed and the tap does nothing.
     */
    void whatsapp(String xtelefono){
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String url = "http://api.whatsapp.com/send?phone="+xtelefono+"&text=";
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
