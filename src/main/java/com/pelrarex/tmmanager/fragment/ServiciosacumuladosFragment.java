/*
 * Shows the company's accumulated services as a single-column list that the text box filters as
 * the user types. onCreateView binds the views, reads the company id and token from shared
 * preferences, wires the back button and the filter, then calls gserviciosacumulado. That method
 * sends the authenticated request behind a blocking progress dialog and, on a 200 reply, builds a
 * new adapter, installs it and clears the query box. This fragment calls the loader once, from
 * onCreateView, and has no refresh button.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.adapter.AdapterRecycleServiciosAcumulado;
import com.pelrarex.tmmanager.data.Get.Serviciosacumulado.Aservicioacumulado;
import com.pelrarex.tmmanager.data.Get.Serviciosacumulado.Serviciosacumulado;
import com.pelrarex.tmmanager.item.ServicioAcumuladoMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosacumuladosFragment extends Fragment {

    Context context;

    View view;

    ImageView iv_atras;
    RecyclerView rv_servicios;
    EditText et_consultar;

    AdapterRecycleServiciosAcumulado adapterRecycleServiciosAcumulado;

    /**
     * Holds the last successful response body; replaced on each 200 reply.
     */
    Serviciosacumulado serviciosacumulado = new Serviciosacumulado();

    ArrayList<Aservicioacumulado> aservicioacumulados = new ArrayList<>();

    /**
     * Filled in onCreateView; only the company id and the token are sent with the request.
     */
    int xidempresas;
    int xidusario;
    String xtoken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_serviciosacumulados, container, false);

        iv_atras = view.findViewById(R.id.iv_atras);
        et_consultar = view.findViewById(R.id.et_consultar);
        rv_servicios = view.findViewById(R.id.rv_servicios);

        // Tells the RecyclerView its own size does not depend on the adapter contents.
        rv_servicios.setHasFixedSize(true);

        context = iv_atras.getContext();

        SharedPreferences preferencesemp = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        // getInt falls back to 0 when the key is absent, so the request would then carry company
        // id 0.
        xidempresas = preferencesemp.getInt("sptm_idempresas", 0);

        SharedPreferences preferencesuser = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = preferencesuser.getInt("sptm_idusuario", 0);
        xtoken = preferencesuser.getString("sptm_token", "");

        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes whatever fragment sits in the rl_login container; if that container
                // holds none, the click does nothing.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (fragment != null) {
                    FragmentTransaction trx = getActivity().getSupportFragmentManager().beginTransaction();
                    trx.remove(fragment);
                    trx.commit();
                }
            }
        });

        et_consultar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after a 200 reply, so text typed before the list arrives
                // is not applied until the box is cleared below.
                if (adapterRecycleServiciosAcumulado != null) {
                    adapterRecycleServiciosAcumulado.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        gserviciosacumulado();

        return view;
    }

    /**
     * Each call shows its own dialog and starts its own request; callbacks run on the main thread,
     * as Retrofit does on Android, so they can touch views directly.
     */
    public void gserviciosacumulado() {
        ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the screen stays covered until the reply or failure callback
        // dismisses it.
        progressDoalog.setCancelable(false);
        // The token gets a "bearer " prefix and is passed before the company id.
        Call<Serviciosacumulado> call = ServiceFactory.createService(GetRequest.class).Serviciosacumulado("bearer " + xtoken, xidempresas);
        call.enqueue(new Callback<Serviciosacumulado>() {
            @Override
            public void onResponse(Call<Serviciosacumulado> call, Response<Serviciosacumulado> response) {
                // Dismissed before the status check so every reply closes the dialog.
                progressDoalog.dismiss();
                // A status other than 200 leaves the list empty on first load, or unchanged
                // otherwise.
                if (response.code() == 200) {
                    serviciosacumulado = response.body();

                    aservicioacumulados = serviciosacumulado.getAservicioacumulado();

                    // A fresh adapter is built on every successful load, so any earlier filter
                    // state is dropped.
                    adapterRecycleServiciosAcumulado = new AdapterRecycleServiciosAcumulado(aservicioacumulados, new ServicioAcumuladoMainItem() {
                        @Override
                        public void clickItem(Aservicioacumulado aservicioacumulado) {

                        }

                        @Override
                        public void deleteItem(Aservicioacumulado aservicioacumulado, int pos) {

                        }
                    });
                    // Span count 1 gives a single-column list.
                    rv_servicios.setLayoutManager(new GridLayoutManager(context, 1));
                    rv_servicios.setAdapter(adapterRecycleServiciosAcumulado);

                    // The change fires onTextChanged, which now finds the new adapter and passes
                    // it an empty query.
                    et_consultar.setText("");
                }
            }

            @Override
            public void onFailure(Call<Serviciosacumulado> call, Throwable t) {
                // On a network or parsing failure only the dialog is closed.
                progressDoalog.dismiss();
            }
        });
    }

}
