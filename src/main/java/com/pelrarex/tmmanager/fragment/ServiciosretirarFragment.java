/*
 * Lets the user withdraw the mobile unit from the current reservation's service by choosing a
 * reason from a spinner and adding free-text observations. onCreateView reads the ids and the
 * token from preferences, wires the controls and calls gserviciosretirar. That method fetches the
 * company's reasons and fills the spinner. The accept button opens a confirmation dialog whose Si
 * action runs pretirar, which posts a Retirar body. On HTTP 200 it shows the server's outcome,
 * asks a MenuActivity host to refresh its menu and closes the screen. xretirar is the shared state
 * that carries the spinner's choice into the request.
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
import com.pelrarex.tmmanager.adapter.AdapterRetirar;
import com.pelrarex.tmmanager.data.Get.Serviciosretirar.ASRetiro;
import com.pelrarex.tmmanager.data.Get.Serviciosretirar.Serviciosretirar;
import com.pelrarex.tmmanager.data.Post.Retiromovil.Retirar;
import com.pelrarex.tmmanager.data.Post.Retiromovil.RetirarR;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosretirarFragment extends Fragment {
    View view;
    Context context;
    ImageView iv_atras, iv_aceptar;
    AdapterRetirar adapterRetirar;
    Spinner sp_retirar;
    EditText et_observaciones;
    int xidempresas, xidusario, xidreserva, xidturno, xidasociado;
    String xtoken, xselecciona, xturno,xretirar;
    Serviciosretirar serviciosretirar = new Serviciosretirar();
    ArrayList<ASRetiro> asRetiros = new ArrayList<>();
    /**
     * Overwritten by each withdrawal response body and read only inside the callback that assigns
     * it.
     */
    RetirarR retirarR = new RetirarR();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_serviciosretirar, container, false);
        iv_atras = view.findViewById(R.id.iv_atras);
        iv_aceptar = view.findViewById(R.id.iv_aceptar);
        sp_retirar = view.findViewById(R.id.sp_retirar);
        et_observaciones = view.findViewById(R.id.et_observaciones);
        // vregistrar casts this context to AppCompatActivity. The screen must therefore be
        // inflated inside an AppCompatActivity, or confirming throws a ClassCastException.
        context = iv_atras.getContext();
        SharedPreferences sp_valida = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        // Missing ids read as 0. The reason list is fetched by company id, while the withdrawal
        // sends the company, reservation and user ids together.
        xidempresas = sp_valida.getInt("sptm_idempresas", 0);
        SharedPreferences sp_manager = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = sp_manager.getInt("sptm_idusuario", 0);
        xtoken = sp_manager.getString("sptm_token", "");
        SharedPreferences sp_reserva = context.getSharedPreferences("SP_MANAGER_RESERVA", Context.MODE_PRIVATE);
        xidreserva = sp_reserva.getInt("sptm_idreserva", 0);
        // Keeps xretirar in step with the spinner; pretirar sends it as the motivo. Until a
        // selection is reported, xretirar is null and is sent as null.
        sp_retirar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast holds because the spinner's adapter is built from the ASRetiro list of
                // the last response. Reading getSelectedItem gives the same item as position i.
                ASRetiro asRetiro = (ASRetiro) sp_retirar.getSelectedItem();
                xretirar = asRetiro.getDesretiro();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes whichever fragment the host holds in the rl_login container. If that
                // container is empty, nothing happens.
                Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (myFragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(myFragment).commit();
                }
            }
        });
        // Only the Si action of the confirmation sends the request. No closes the dialog and
        // changes nothing.
        iv_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xselecciona = "SABADO";
                vregistrar();
            }
        });
        gserviciosretirar();
        return view;
    }
    public void gserviciosretirar() {
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        // Reasons are requested per company, not per reservation. Callbacks run on the main
        // thread, and the token carries a "bearer " prefix.
        ServiceFactory.createService(GetRequest.class).Serviciosretirar("bearer "+xtoken, xidempresas).enqueue(new Callback<Serviciosretirar>() {
            @Override
            public void onResponse(Call<Serviciosretirar> call, Response<Serviciosretirar> response) {
                progressDoalog.dismiss();
                // On any other status, or on failure, the spinner never gets an adapter, so no
                // reason can be picked.
                if (response.code() ==200) {
                    serviciosretirar = response.body();
                    asRetiros = serviciosretirar.getASRetiro();
                    adapterRetirar = new AdapterRetirar(context, asRetiros);
                    // When a non-empty adapter is set, the spinner reports its first item as
                    // selected, which fills xretirar without user action.
                    sp_retirar.setAdapter(adapterRetirar);
                }
            }

            @Override
            public void onFailure(Call<Serviciosretirar> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }
    void vregistrar() {
        AlertView alert = new AlertView("Retirar", "Deseas retirar la movil al servicio", AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);
        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            pretirar();
        }));
        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {}));
        alert.show((AppCompatActivity) context);
    }
    /**
     * Builds the request from state gathered earlier: the ids from preferences, the reason from
     * the spinner listener and the observations exactly as typed, without trimming.
     */
    void pretirar() {
        Retirar retirar = new Retirar();
        retirar.setIdempresas(xidempresas);
        retirar.setIdreserva(xidreserva);
        retirar.setIdusuario(xidusario);
        retirar.setMotivo(xretirar);
        retirar.setObservaciones(et_observaciones.getText().toString());
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        // show() must come before setContentView, or the dialog's own layout, installed on first
        // show, would replace the custom one. The dialog cannot be cancelled, so only the
        // callbacks close it.
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        ServiceFactory.createService(PostRequest.class).Retirar("bearer "+xtoken,retirar)
                .enqueue(new Callback<RetirarR>() {
                    @Override
                    public void onResponse(Call<RetirarR> call, Response<RetirarR> response) {
                        progressDoalog.dismiss();
                        // Other HTTP codes only dismiss the dialog. No toast appears and the
                        // screen stays open.
                        if (response.code() == 200) {
                            retirarR = response.body();
                            // The status inside the body decides which toast appears. A refusal
                            // shows the server's own message.
                            if (retirarR.getEstatus() == 200) {
                                FBToast.successToast(context, "Se retiro la movil al servicio", 1);
                            } else {
                                FBToast.errorToast(context, retirarR.getMessage(), 1);
                            }
                            // The refresh and the close below run for both outcomes within HTTP
                            // 200, so a refused withdrawal also closes the screen. The menu is
                            // refreshed only when the host is a MenuActivity.
                            if (context instanceof MenuActivity)
                            {
                                ((MenuActivity) context).gmenu();
                            }
                            Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                            if (myFragment != null) {
                                getActivity().getSupportFragmentManager().beginTransaction().remove(myFragment).commit();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<RetirarR> call, Throwable t) {
                        progressDoalog.dismiss();
                        // After a network failure the screen keeps its reason and observations, so
                        // confirming again resends the same request.
                        FBToast.errorToast(context, "Verifica tu conexion...", 1);
                    }
                });
    }
}
