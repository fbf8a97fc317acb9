/*
 * Cancels the stored reservation after the user picks a reason and confirms. onCreateView reads
 * the company id, user id, token and reservation id from shared preferences. It then calls
 * gservicioscancelar, which loads the cancellation reasons into a spinner. Choosing an entry
 * stores its description in xretirar. The accept button opens a confirmation dialog, and "Si"
 * calls pcancelar. pcancelar posts the reason and the observations text, then refreshes the host
 * menu and removes the fragment once the HTTP reply is 200.
 */
package com.pelrarex.tmmanager.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.activity.MenuActivity;
import com.pelrarex.tmmanager.adapter.AdapterCancelar;
import com.pelrarex.tmmanager.data.Get.Servicioscancelar.ASCancelar;
import com.pelrarex.tmmanager.data.Get.Servicioscancelar.Servicioscancelar;
import com.pelrarex.tmmanager.data.Post.CancelarServicio.Cancelar;
import com.pelrarex.tmmanager.data.Post.CancelarServicio.CancelarR;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServicioscancelarFragment extends Fragment {
    View view;
    Context context ;
    ImageView iv_atras, iv_aceptar;
    ArrayList<ASCancelar> asCancelars = new ArrayList<>();
    Servicioscancelar servicioscancelar = new Servicioscancelar();
    CancelarR cancelarR = new CancelarR();
    Spinner sp_retirar;
    AdapterCancelar adapterCancelar;
    EditText et_observaciones;
    /**
     * xretirar holds the description of the selected reason and stays null until the spinner
     * reports a selection.
     */
    String xtoken,xselecciona,xretirar, xturno;
    /**
     * Only the company, user and reservation ids are loaded here.
     */
    int xidusario ,xidempresas,xidreserva ,xidturno, xidasociado ;
    public ServicioscancelarFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_servicioscancelar, container, false);
        iv_atras = view.findViewById(R.id.iv_atras);
        iv_aceptar = view.findViewById(R.id.iv_aceptar);
        sp_retirar=view.findViewById(R.id.sp_retirar);
        et_observaciones  = view.findViewById(R.id.et_observaciones);

        // The context comes from an inflated view, so it must be set before the preference reads.
        // vregistrar later casts it to AppCompatActivity.
        context = iv_atras.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        xidempresas=sharedPreferences.getInt("sptm_idempresas", 0); //0 is default value
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario=sharedPreferences1.getInt("sptm_idusuario", 0); //0 is default value
        xtoken=sharedPreferences1.getString("sptm_token", "");
        // A missing reservation id falls back to 0, and that value is what gets sent in the cancel
        // request.
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("SP_MANAGER_RESERVA", Context.MODE_PRIVATE);
        xidreserva=sharedPreferences2.getInt("sptm_idreserva", 0); //0 is default value

        // Reads the selected item from the spinner rather than from the position argument. The
        // cast needs the adapter to hold ASCancelar items.
        sp_retirar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                ASCancelar asCancelar = (ASCancelar) sp_retirar.getSelectedItem();
                xretirar = asCancelar.getDescancelacion();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Removes whichever fragment currently occupies the rl_login container.
        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (fragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        });
        // Accept only opens a confirmation dialog. The request itself is sent from pcancelar.
        iv_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xselecciona = "SABADO";
                vregistrar();
            }
        });

        gservicioscancelar();
        return view;
    }
    /**
     * Fetches the reasons by company id only, so the list does not depend on the reservation.
     */
    public void gservicioscancelar(){
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(context);
        // show() comes before setContentView so that the custom layout replaces the default
        // content ProgressDialog sets when it opens.
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        GetRequest  getRequest = ServiceFactory.createService(GetRequest.class);
        getRequest.Servicioscancelar("bearer "+xtoken, xidempresas).enqueue(new Callback<Servicioscancelar>() {
            @Override
            public void onResponse(Call<Servicioscancelar> call, Response<Servicioscancelar> response) {
                progressDoalog.dismiss();
                // On any other HTTP code the spinner keeps no adapter, so no reason can be
                // selected.
                if (response.code() == 200) {
                    servicioscancelar = response.body();
                    asCancelars = servicioscancelar.getASCancelar();
                    // Setting the adapter gives the spinner its entries. The listener above then
                    // fills xretirar when a selection event arrives.
                    adapterCancelar = new AdapterCancelar(context,asCancelars);
                    sp_retirar.setAdapter(adapterCancelar);
                }
            }
            @Override
            public void onFailure(Call<Servicioscancelar> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }
    /**
     * "No" only closes the dialog; "Si" sends the cancellation.
     */
    void vregistrar() {
        AlertView alert = new AlertView("Cancelar", "Deseas cancelar el servicio?", AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);
        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            pcancelar();
        }));
        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {
        }));
        // Throws ClassCastException if the context is not an AppCompatActivity.
        alert.show((AppCompatActivity) context);
    }
    /**
     * Builds the request from the stored ids, the current reason and the observations box as it
     * reads at confirmation time.
     */
    void pcancelar() {
        Cancelar cancelar= new Cancelar();
        cancelar.setIdempresas(xidempresas);
        cancelar.setIdreserva(xidreserva);
        cancelar.setIdusuario(xidusario);
        // Sent as null if no selection event has fired yet.
        cancelar.setCancelacion(xretirar);
        // An empty box is sent as an empty string.
        cancelar.setObservaciones(et_observaciones.getText().toString());
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        PostRequest postRequest = ServiceFactory.createService( PostRequest.class);
        postRequest.Cancelar("bearer "+ xtoken, cancelar).enqueue(new Callback<CancelarR>() {
            @Override
            public void onResponse(Call<CancelarR> call, Response<CancelarR> response) {
                progressDoalog.dismiss();
                // Non-200 HTTP replies only close the dialog, and the fragment stays open.
                if (response.code() == 200) {
                    cancelarR = response.body();
                    // Only the toast depends on the body's estatus. The menu refresh and removal
                    // below run for any HTTP 200 reply.
                    if ( cancelarR.getEstatus() == 200) {
                        FBToast.successToast(context, "Se cancelo el servicio", 1);
                    }
                    else {
                        FBToast.errorToast(context, cancelarR.getMessage(), 1);
                    }
                    // gmenu is called only when the host activity is a MenuActivity.
                    if (context instanceof MenuActivity) {
                        ((MenuActivity) context).gmenu();
                    }
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                    if (fragment != null) {
                        getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                }
            }
            @Override
            public void onFailure(Call<CancelarR> call, Throwable t) {
                // A network failure closes the dialog without a message and keeps the fragment on
                // screen.
                progressDoalog.dismiss();
            }
        });
    }
}
