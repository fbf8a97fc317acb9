/*
 * Shows the processes recorded for the current reservation in a one-column list, which a text
 * field filters as the user types. onCreateView reads the company, user and reservation ids and
 * the token from three preference files. It then wires the back button and the filter, and calls
 * gserviciosprocesos. That method blocks the screen with a progress dialog, enqueues the GET for
 * the reservation id and, on HTTP 200, builds the adapter and attaches it. The filter depends on
 * this order: until the response arrives the adapter is null, and typing filters nothing.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.adapter.AdapterRecycleServiciosProceso;
import com.pelrarex.tmmanager.data.Get.Serviciosprocesos.ASProceso;
import com.pelrarex.tmmanager.data.Get.Serviciosprocesos.Serviciosprocesos;
import com.pelrarex.tmmanager.item.ServiciosProcesoMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosprocesosFragment extends Fragment {
    View view;
    Context context;
    EditText et_consultar;
    RecyclerView rv_proceso;
    AdapterRecycleServiciosProceso adapterRecycleServiciosProceso;
    ImageView iv_atras, iv_catras, iv_cmensajeimagen;
    int xidempresas, xidusario, xidreserva, xidasociado;
    String xtoken;
    /**
     * Replaced by the response body on HTTP 200. asProcesos then holds the list from getASProceso,
     * and the adapter is built from that list.
     */
    Serviciosprocesos serviciosprocesos = new Serviciosprocesos();
    ArrayList<ASProceso> asProcesos = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_serviciosproceso, container, false);
        iv_atras = view.findViewById(R.id.iv_atras);
        rv_proceso = view.findViewById(R.id.rv_proceso);
        et_consultar = view.findViewById(R.id.et_consultar);
        rv_proceso.setHasFixedSize(true);
        // The view's context comes from the inflater. The preference reads, the dialog and the
        // layout manager all use it.
        context = iv_atras.getContext();
        SharedPreferences sp_valida = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        // Missing keys read as 0, so an absent reservation id still sends a request, for
        // reservation 0.
        xidempresas = sp_valida.getInt("sptm_idempresas", 0);
        SharedPreferences sp_manager = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = sp_manager.getInt("sptm_idusuario", 0);
        xtoken = sp_manager.getString("sptm_token", "");
        SharedPreferences sp_reserva = context.getSharedPreferences("SP_MANAGER_RESERVA", Context.MODE_PRIVATE);
        xidreserva = sp_reserva.getInt("sptm_idreserva", 0);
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
        et_consultar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the list loads is ignored, because the adapter is created only
                // in the HTTP 200 branch below.
                if (adapterRecycleServiciosProceso != null) {
                    adapterRecycleServiciosProceso.getFilter().filter(s.toString());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        gserviciosprocesos();
        return view;
    }
    public void gserviciosprocesos() {
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        // show() comes before setContentView because an AlertDialog installs its own layout when
        // it is first shown, which would replace a layout set earlier. setCancelable(false) leaves
        // the callbacks as the only way to dismiss it.
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        // Retrofit on Android delivers both callbacks on the main thread, so they update the views
        // directly. The token is sent with a "bearer " prefix.
        ServiceFactory.createService(GetRequest.class).Serviciosprocesos("bearer "+xtoken, xidreserva).enqueue(new Callback<Serviciosprocesos>() {
            @Override
            public void onResponse(Call<Serviciosprocesos> call, Response<Serviciosprocesos> response) {
                progressDoalog.dismiss();
                // Any other status code only dismisses the dialog. The list stays empty and no
                // message appears.
                if (response.code() ==200) {
                    serviciosprocesos = response.body();
                    asProcesos = serviciosprocesos.getASProceso();
                    adapterRecycleServiciosProceso = new AdapterRecycleServiciosProceso(asProcesos, new ServiciosProcesoMainItem() {
                        @Override
                        public void deleteItem(ASProceso asProceso, int position) {

                        }

                        @Override
                        public void clickItem(ASProceso asProceso) {

                        }
                    });
                    rv_proceso.setLayoutManager(new GridLayoutManager(context, 1));
                    rv_proceso.setAdapter(adapterRecycleServiciosProceso);
                    // Clears any query left in the field, so the empty search box matches the
                    // unfiltered list just attached.
                    et_consultar.setText("");
                }
            }
            @Override
            public void onFailure(Call<Serviciosprocesos> call, Throwable t) {
                // A network failure only closes the dialog, with no message, and the list stays
                // empty.
                progressDoalog.dismiss();

            }
        });
    }
}
