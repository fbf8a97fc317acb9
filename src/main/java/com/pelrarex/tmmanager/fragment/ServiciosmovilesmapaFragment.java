/*
 * Shows a Google map of service points, company vehicles and, on request, community vehicles
 * fetched from the server, and lets the user call or message a tapped vehicle. onCreateView loads
 * the company id, user id and token and asks for the map; onMapReady stores it, makes the first
 * fetch and installs the marker tap handler. gserviciosmoviles clears the map and redraws every
 * marker from each response, then moves the camera to the saved location. The community button
 * flips xidcomunidad and fetches again. Tapping a vehicle marker stores its phone number and opens
 * a banner whose buttons call or message that number.
 */
package com.pelrarex.tmmanager.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tapadoo.alerter.Alerter;
import com.pelrarex.tmmanager.R;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles.AMComunidad;
import com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles.AMMovile;
import com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles.AMServicio;
import com.pelrarex.tmmanager.data.Get.Mapaservicisomoviles.Serviciosmoviles;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosmovilesmapaFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    ImageView iv_atras, iv_comunidad;
    /**
     * xidcomunidad starts at 0 and is flipped between 0 and 1 by the community button; 1 means
     * community markers are drawn.
     */
    int xidcomunidad, xidempresas, xidusario;
    /**
     * xmovil is rebuilt for each vehicle in the response loop and used as the marker title;
     * xmovilseleccionado and xtelasociado are set when a marker is tapped.
     */
    String xmovil, xtelasociado, xtoken, xmovilseleccionado = "";

    private GoogleMap mMap;

    View view;
    Context context;

    /**
     * These four fields are replaced by each HTTP 200 response in gserviciosmoviles.
     */
    Serviciosmoviles serviciosmoviles = new Serviciosmoviles();

    ArrayList<AMServicio> amServicios = new ArrayList<>();
    ArrayList<AMMovile> amMoviles = new ArrayList<>();
    ArrayList<AMComunidad> amComunidads = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_serviciosmovilesmapa, container, false);
        iv_atras = view.findViewById(R.id.iv_atras);
        iv_comunidad = view.findViewById(R.id.iv_comunidad);
        context = iv_atras.getContext();

        // The map arrives later through onMapReady. The response handler uses mMap, so the first
        // gserviciosmoviles() call is made there.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        xidempresas = sharedPreferences.getInt("sptm_idempresas", 0);

        sharedPreferences = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = sharedPreferences.getInt("sptm_idusuario", 0);
        xtoken = sharedPreferences.getString("sptm_token", "");

        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes whatever fragment sits in the rl_login container; if none is there,
                // nothing happens.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (fragment != null) {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(fragment).commit();
                }
            }
        });

        iv_comunidad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the values 0 and 1 are flipped. The toggle triggers a full new request, not
                // just a redraw of the data already held.
                if(xidcomunidad == 0) {
                    xidcomunidad = 1;
                } else if(xidcomunidad == 1) {
                    xidcomunidad = 0;
                }

                gserviciosmoviles();
            }
        });

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        gserviciosmoviles();
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);

        // The my-location layer needs fine or coarse location permission. The click listener
        // below is set either way, so markers can be tapped without it.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }

        if (mMap != null) {
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Service and community markers are added with an empty title, so tapping them
                    // opens nothing; only vehicle markers carry a non-empty title.
                    xmovilseleccionado = marker.getTitle();
                    if (xmovilseleccionado.trim().length() != 0) {
                        // The snippet holds the vehicle's phone number. It is kept in a field so
                        // the Llamar and Whatsapp buttons use the number of the last vehicle tapped.
                        xtelasociado = marker.getSnippet();
                        vmodal(xmovilseleccionado);
                    }
                    // Returning true consumes the tap, so the map does not show its default info
                    // window or move the camera to the marker.
                    return true;
                }
            });
        }
    }

    /**
     * Fetches all map data for the stored company and redraws the map. Each call opens its own
     * blocking progress dialog that only the callbacks close.
     */
    public void gserviciosmoviles() {
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        // Only the company id is sent; the community toggle is applied on the client when the
        // markers are drawn.
        ServiceFactory.createService(GetRequest.class).Serviciosmovilesmapa("bearer " + xtoken, xidempresas).enqueue(new Callback<Serviciosmoviles>() {
            @Override
            public void onResponse(Call<Serviciosmoviles> call, Response<Serviciosmoviles> response) {
                progressDoalog.dismiss();
                if (response.code() == 200) {
                    serviciosmoviles = response.body();

                    amServicios = serviciosmoviles.getAMServicios();
                    amMoviles = serviciosmoviles.getAMMoviles();
                    amComunidads = serviciosmoviles.getAMComunidad();
                    // Clearing first removes every marker, so repeated refreshes do not stack
                    // duplicate markers.
                    mMap.clear();

                    //Servicios
                    for (int i = 0; i < amServicios.size(); i++) {
                        LatLng servicio = new LatLng(amServicios.get(i).getLatitude(), amServicios.get(i).getLongitude());
                        if(amServicios.get(i).getTipasig().equals("1")) {
                            if(amServicios.get(i).getCategoriamovil().equals("BASICO") || amServicios.get(i).getCategoriamovil().equals("REGULAR")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.marka)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("VIP")) {
                                    mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markv)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("ELITE") || amServicios.get(i).getCategoriamovil().equals("PREMIUN")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.marke)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("MOTO")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markm)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("VAN")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markh)));
                            }
                        } else if(amServicios.get(i).getTipasig().equals("0")) {
                            if(amServicios.get(i).getCategoriamovil().equals("BASICO") || amServicios.get(i).getCategoriamovil().equals("REGULAR")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markaplomo)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("VIP")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markvplomo)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("ELITE") || amServicios.get(i).getCategoriamovil().equals("PREMIUN")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markeplomo)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("MOTO")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markmplomo)));
                            } else if(amServicios.get(i).getCategoriamovil().equals("VAN")) {
                                mMap.addMarker(new MarkerOptions().position(servicio).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.markhplomo)));
                            }
                        }
                    }

                    //Moviles
                    for (int i = 0; i < amMoviles.size(); i++) {
                        // The multi-line title is built for every vehicle, even one whose state
                        // below gets no marker.
                        xmovil = "Movil: " + amMoviles.get(i).getMovil() + "\n" + "Asociado: "
                                + amMoviles.get(i).getDatasociado() + "\n# Documento: " + amMoviles.get(i).getNdni()
                                + "\n" + "Telefono: " + amMoviles.get(i).getTelefonop() + "\n" + "Placa: "
                                + amMoviles.get(i).getNplaca() + "\n" + "Vehiculo: " + amMoviles.get(i).getDatmovil();

                        // States 1, 2 and 3 each choose an icon; any other state adds no marker.
                        // Latitude comes from getLatasoc, longitude from getLatlong, and the icon
                        // is rotated by getAngulo.
                        if(amMoviles.get(i).getIdestado() == 1) {
                            LatLng movil = new LatLng(amMoviles.get(i).getLatasoc(), amMoviles.get(i).getLatlong());
                            // The phone number goes into the snippet, which is where the tap
                            // handler reads it from.
                            mMap.addMarker(new MarkerOptions().position(movil).rotation(amMoviles.get(i).getAngulo()).title(xmovil).snippet(amMoviles.get(i).getTelefonop()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ima_movilempresa)));
                        } else if(amMoviles.get(i).getIdestado() == 2) {
                            LatLng movil = new LatLng(amMoviles.get(i).getLatasoc(), amMoviles.get(i).getLatlong());
                            mMap.addMarker(new MarkerOptions().position(movil).rotation(amMoviles.get(i).getAngulo()).title(xmovil).snippet(amMoviles.get(i).getTelefonop()).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_map_grey)));
                        }  else if(amMoviles.get(i).getIdestado() == 3) {
                            LatLng movil = new LatLng(amMoviles.get(i).getLatasoc(), amMoviles.get(i).getLatlong());
                            mMap.addMarker(new MarkerOptions().position(movil).rotation(amMoviles.get(i).getAngulo()).title(xmovil).snippet(amMoviles.get(i).getTelefonop()).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_map_black)));
                        }
                    }

                    //Comunidad
                    if(xidcomunidad == 1) {
                        for (int i = 0; i < amComunidads.size(); i++) {
                            LatLng movil = new LatLng(amComunidads.get(i).getLatasoc(), amComunidads.get(i).getLatlong());
                            mMap.addMarker(new MarkerOptions().position(movil).rotation(amComunidads.get(i).getAngulo()).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.ima_movilcomunidad)));
                        }
                    }

                    // After each refresh the camera moves to the saved location at zoom level 12.
                    // If the preference is missing, both coordinates default to 0.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("SP_MANAGER_UBICACION", Context.MODE_PRIVATE);
                    Log.e("latitude", String.valueOf(sharedPreferences.getFloat("sptm_latitude", 0)));
                    CameraUpdate location = CameraUpdateFactory.newLatLngZoom(
                            new LatLng(sharedPreferences.getFloat("sptm_latitude", 0), sharedPreferences.getFloat("sptm_longitude", 0)), 12);
                    mMap.animateCamera(location);
                }
            }
            @Override
            public void onFailure(Call<Serviciosmoviles> call, Throwable t) {
                progressDoalog.dismiss();
                // The map keeps whatever markers it had before, because clear() runs only after a
                // successful response.
                FBToast.errorToast(context, "Verifica tu conexion...", 1);
            }
        });
    }

    /**
     * The listener registered in onMapReady is a separate anonymous instance, so this method is
     * not the one that handles taps.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Shows a banner for 10000 ms with the vehicle text. The parameter shadows the xmovil field.
     */
    void vmodal(String xmovil) {
        Alerter.create((Activity) context)
                .setTitle("La movil seleccionada es:")
                .setBackgroundColorRes(R.color.green)
                .setText(xmovil)
                .setDuration(10000)
                .addButton("Llamar", R.style.AlertButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        llamar(xtelasociado);
                    }
                })
                .addButton("Whatsapp", R.style.AlertButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openWhatsApp(xtelasociado);
                    }
                })
                .show();
    }

    /**
     * The number is prefixed with "51" and opened as a WhatsApp send link with empty text, e.g.
     * "987654321" becomes phone=51987654321. Any exception, such as no app able to handle the
     * link, is printed and then ignored.
     */
    public void openWhatsApp(String xtelefono){
        try {
            String xtel = "51" + xtelefono;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone="+ xtel + "&text="));
            startActivity(intent);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the
     * call-phone permission is checked first.
     */
    void llamar(String xtelefono) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ xtelefono));
        // Without CALL_PHONE permission (asked for when MenuActivity opens) this returns silently.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
}
