/*
 * Lists the candidate assignments for one reservation, lets the user pick one, and posts that
 * assignment to the server. onCreateView reads the company id, user id, token and reservation id
 * from shared preferences, then calls gserviciosasignacion to fetch the list. The list goes into a
 * RecyclerView adapter, which the search box filters. A tap on an item copies its ids into fields
 * and opens a confirmation dialog. Only "Si" calls pasignacion, which builds the request from
 * those fields. On a server-confirmed reply it refreshes the host menu and removes the fragment in
 * the rl_login container.
 */
package com.pelrarex.tmmanager.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.adapter.AdapterRecycleServiciosAsignacion;
import com.pelrarex.tmmanager.data.Get.Serviciosasignacion.ASAsignacion;
import com.pelrarex.tmmanager.data.Get.Serviciosasignacion.Serviciosasignacion;
import com.pelrarex.tmmanager.data.Post.AsignacionServicio.Asignacion;
import com.pelrarex.tmmanager.data.Post.AsignacionServicio.AsignacionR;
import com.pelrarex.tmmanager.item.ServiciosAsignacionMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each network step shows its own non-cancelable progress dialog, which only that call's callbacks
 * dismiss.
 */
public class ServiciosasignacionFragment extends Fragment {
    ImageView iv_atras ,iv_catras ,iv_cmensajeimagen;
    View view;
    Context context;
    RecyclerView rv_mensajeria;
    EditText et_producto;
    /**
     * The company, user and reservation ids are read once in onCreateView. The associate, car and
     * owner ids are overwritten on each item tap and stay until the next tap.
     */
    int xidempresas ,xidusario, xidreserva,xidasociado,xidauto,xidpropietario;
    /**
     * xmovil and xdistancia are also set by the last tapped item. xdistancia keeps the distance
     * already formatted as text for the request.
     */
    String xtoken ,xfoto, xmovil,xdistancia;
    AsignacionR asignacionR= new AsignacionR();
    Serviciosasignacion serviciosasignacion = new Serviciosasignacion();
    ArrayList<ASAsignacion> asAsignacions = new ArrayList<>();
    AdapterRecycleServiciosAsignacion adapterRecycleServiciosAsignacion;

    public ServiciosasignacionFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_serviciosasignacion, container, false);
        iv_atras = view.findViewById(R.id.iv_atras);
        rv_mensajeria = view.findViewById(R.id.rv_mensajeria);
        et_producto=view.findViewById(R.id.et_producto);
        rv_mensajeria.setHasFixedSize(true);

        // The context comes from an inflated view, so it must be set before the preference reads
        // below. vregistrar later casts it to AppCompatActivity.
        context = iv_atras.getContext();
        // Missing keys fall back to 0 for ids and to an empty token, so the request still goes out
        // with those values.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        xidempresas=sharedPreferences.getInt("sptm_idempresas", 0); //0 is default value
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario=sharedPreferences1.getInt("sptm_idusuario", 0); //0 is default value
        xtoken=sharedPreferences1.getString("sptm_token", "");

        SharedPreferences sharedPreferences2 = context.getSharedPreferences("SP_MANAGER_RESERVA", Context.MODE_PRIVATE);
        xidreserva=sharedPreferences2.getInt("sptm_idreserva", 0); //0 is default value
        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes whichever fragment currently sits in the rl_login container; nothing
                // happens if it is empty.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (fragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        });

                // The watcher is attached before the list loads, so typing early does nothing
                // until the adapter exists.
                et_producto.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The adapter exists only after the list has been loaded
                        if (adapterRecycleServiciosAsignacion != null) {
                            adapterRecycleServiciosAsignacion.getFilter().filter(s.toString());
                        }
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void afterTextChanged(Editable s) { }
                });
        // Loading starts on every view creation, so recreating the view fetches the list again.
        gserviciosasignacion();
        return view;
    }
    /**
     * Fetches the assignment list for the stored reservation and company and builds the adapter
     * from it.
     */
    public void gserviciosasignacion(){
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(context);
        // show() runs before setContentView so that the custom progress layout replaces the
        // content ProgressDialog sets when first shown.
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        GetRequest getRequest = ServiceFactory.createService(GetRequest.class);
        // The call is asynchronous; both callbacks run later on the main thread and must dismiss
        // the dialog.
        getRequest.Serviciosasignacion("bearer "+ xtoken, xidreserva,xidempresas).enqueue(new Callback<Serviciosasignacion>() {
            @Override
            public void onResponse(Call<Serviciosasignacion> call, Response<Serviciosasignacion> response) {
                progressDoalog.dismiss();
                // Any other HTTP code only closes the dialog, leaving the list empty and no
                // adapter for the filter.
                if (response.code()==200){
                    serviciosasignacion= response.body();
                    asAsignacions = serviciosasignacion.getASAsignacion();
                    // The adapter field is assigned here before the text is reset below, so the
                    // watcher finds it non-null.
                    adapterRecycleServiciosAsignacion = new AdapterRecycleServiciosAsignacion ( asAsignacions, new ServiciosAsignacionMainItem() {
                        @Override
                        public void clickItem(ASAsignacion asignacion) {
                            // Copies the tapped row into fields because the confirmation dialog
                            // and pasignacion read them later, not the row itself.
                            xidasociado=asignacion.getIdasociado();
                            xidauto=asignacion.getIdauto();
                            xidpropietario=asignacion.getIdpropietario();
                            xmovil=asignacion.getMovil();
                            // The distance passes through a string into a float, then is formatted
                            // with the default locale. For example, 3.456 becomes "3.46", or
                            // "3,46" in locales that use a comma.
                            xdistancia= String.format("%.2f",Float.parseFloat(String.valueOf(asignacion.getDistancia())));
                            vregistrar();
                        }
                        @Override
                        public void deleteItem(ASAsignacion asignacion, int position) { }
                    });
                    // A one-column grid, so the rows appear as a plain vertical list.
                    rv_mensajeria.setLayoutManager(new GridLayoutManager(context,1));
                    rv_mensajeria.setAdapter(adapterRecycleServiciosAsignacion);
                    // Clearing the text fires onTextChanged, which now runs filter("") on the new
                    // adapter.
                    et_producto.setText("");
                }
            }
            @Override
            public void onFailure(Call<Serviciosasignacion> call, Throwable t) {
                // A network failure only closes the dialog, with no message shown.
                progressDoalog.dismiss();
            }
        });
    }
    /**
     * Asks for confirmation, naming the tapped mobile. "No" closes the dialog without sending
     * anything.
     */
    void vregistrar() {
        AlertView alert = new AlertView("Asignación", "Deseas asignar el servicio a la movil " + xmovil, AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);
        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            pasignacion();
        }));
        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {
        }));
        // Throws ClassCastException if the context is not an AppCompatActivity.
        alert.show((AppCompatActivity) context);
    }
    /**
     * Builds the assignment from the stored ids and the fields set by the last item tap, then
     * posts it.
     */
    void pasignacion() {
        Asignacion asignacion = new Asignacion();
        asignacion.setIdasociado(xidasociado);
        asignacion.setIdempresas(xidempresas);
        asignacion.setIdreserva(xidreserva);
        asignacion.setIdasociado(xidasociado);
        asignacion.setIdauto(xidauto);
        asignacion.setIdpropietario(xidpropietario);
        asignacion.setIdusuario(xidusario);
        asignacion.setMovil(xmovil);
        asignacion.setDistancia(xdistancia);
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        PostRequest postRequest = ServiceFactory.createService( PostRequest.class);
        postRequest.Asignacion("bearer "+ xtoken, asignacion).enqueue(new Callback<AsignacionR>() {
            @Override
            public void onResponse(Call<AsignacionR> call, Response<AsignacionR> response) {
                progressDoalog.dismiss();
                // Success needs both HTTP 200 and an estatus of 200 inside the body.
                if (response.code() == 200) {
                    asignacionR = response.body();
                    // Both branches refresh the menu and remove the fragment. Only the toast
                    // differs: a fixed success text here, the server's message in the other
                    // branch.
                    if ( asignacionR.getEstatus() == 200) {
                        FBToast.successToast(context, "Se asigno movl al servicio", 1);
                        // gmenu runs only when the host activity is a MenuActivity.
                        if (context instanceof MenuActivity) {
                            ((MenuActivity)context).gmenu();}
                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                        if (fragment != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        }
                    }
                    else {
                        if (context instanceof MenuActivity) {
                            ((MenuActivity)context).gmenu();
                        }
                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                        if (fragment != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        }
                        FBToast.errorToast(context, asignacionR.getMessage(), 1);
                    }
                }
            }
            @Override
            public void onFailure(Call<AsignacionR> call, Throwable t) {
                // A failed call closes the dialog but leaves the fragment open, so the user can
                // try again.
                progressDoalog.dismiss();
            }
        });
    }
}
