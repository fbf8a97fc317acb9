/*
 * Lets the user pick a stop from a spinner and lists the registrations for that stop in a
 * single-column RecyclerView. onCreateView reads the company id and token from shared preferences,
 * wires the back and refresh buttons and the spinner listener, then calls gparadero. gparadero
 * fills the spinner with the company's stops. The spinner's selection event stores the chosen stop
 * id in xidparadero and calls gparaderoregistrados, which asks for that company's registrations at
 * that stop and installs a new adapter. Only the spinner sets xidparadero, so the registrations
 * request depends on the stop list having loaded first.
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
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.adapter.AdapterParadero;
import com.pelrarex.tmmanager.adapter.AdapterRecycleParaderoregistrados;
import com.pelrarex.tmmanager.data.Get.Paradero.AParadero;
import com.pelrarex.tmmanager.data.Get.Paradero.Paradero;
import com.pelrarex.tmmanager.data.Get.Paraderoregistrados.AParaderoregistrado;
import com.pelrarex.tmmanager.data.Get.Paraderoregistrados.Paraderoregistrados;
import com.pelrarex.tmmanager.item.ParaderoregistradosMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParaderoFragment extends Fragment {

    Context context;

    View view;

    ImageView iv_atras;
    ImageView iv_refresh;
    Spinner sp_paradero;
    RecyclerView rv_registrados;

    /**
     * Rebuilt on each successful registrations load and null until the first one.
     */
    AdapterRecycleParaderoregistrados adapterRecycleParaderoregistrados;

    /**
     * Last successful stop-list response and its items; the items also back the spinner adapter.
     */
    Paradero paradero = new Paradero();
    ArrayList<AParadero> aParaderos = new ArrayList<>();

    /**
     * Last successful registrations response and its items.
     */
    Paraderoregistrados paraderoregistrados = new Paraderoregistrados();
    ArrayList<AParaderoregistrado> aParaderoregistrados = new ArrayList<>();

    int xidempresas;
    int xidusario;
    /**
     * Id of the stop selected in the spinner; it stays 0 until a selection event fires.
     */
    int xidparadero;
    int xidreserva;
    String xtoken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_paradero, container, false);

        iv_atras = view.findViewById(R.id.iv_atras);
        sp_paradero = view.findViewById(R.id.sp_paradero);
        rv_registrados = view.findViewById(R.id.rv_registrados);
        iv_refresh = view.findViewById(R.id.iv_refresh);

        rv_registrados.setHasFixedSize(true);

        context = iv_atras.getContext();

        SharedPreferences preferencesemp = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        xidempresas = preferencesemp.getInt("sptm_idempresas", 0);

        SharedPreferences preferencesuser = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = preferencesuser.getInt("sptm_idusuario", 0);
        // The token read here is sent with a "bearer " prefix by both loaders below.
        xtoken = preferencesuser.getString("sptm_token", "");

        SharedPreferences preferencesr = context.getSharedPreferences("SP_MANAGER_RESERVA", Context.MODE_PRIVATE);
        xidreserva = preferencesr.getInt("sptm_idreserva", 0);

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

        sp_paradero.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs when the user picks a stop and also, by standard Spinner behavior, when an
            // adapter with items is set and position 0 becomes selected, so a freshly loaded stop
            // list also loads the first stop's registrations.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The cast relies on AdapterParadero returning AParadero objects as its items.
                AParadero aParadero = (AParadero) sp_paradero.getSelectedItem();

                xidparadero = aParadero.getIdparadero();

                gparaderoregistrados();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reloads only the stop list; registrations reload through the spinner's
                // selection event.
                gparadero();
            }
        });

        gparadero();

        return view;
    }

    /**
     * Uses whatever stop id the spinner last stored, so it has to run after a selection, as the
     * listener above ensures.
     */
    public void gparaderoregistrados() {
        ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the dialog covers the screen until the reply or failure callback
        // dismisses it.
        progressDoalog.setCancelable(false);
        // Sends the prefixed token, then the company id and the selected stop id as separate
        // arguments.
        Call<Paraderoregistrados> call = ServiceFactory.createService(GetRequest.class).Paraderoregistrados("bearer " + xtoken, xidempresas, xidparadero);
        call.enqueue(new Callback<Paraderoregistrados>() {
            @Override
            public void onResponse(Call<Paraderoregistrados> call, Response<Paraderoregistrados> response) {
                // Dismissed before the status check so the dialog closes for every reply, error
                // codes included.
                progressDoalog.dismiss();
                // A status other than 200 leaves the previous registrations list on screen.
                if (response.code() == 200) {
                    paraderoregistrados = response.body();

                    aParaderoregistrados = paraderoregistrados.getAParaderoregistrados();

                    // A new adapter is built for each stop instead of updating the previous one.
                    adapterRecycleParaderoregistrados = new AdapterRecycleParaderoregistrados(aParaderoregistrados, new ParaderoregistradosMainItem() {
                        @Override
                        public void clickItem(AParaderoregistrado aParaderoregistrado) {

                        }

                        @Override
                        public void deleteItem(AParaderoregistrado aParaderoregistrado, int pos) {

                        }
                    });
                    // Span count 1 gives a single-column list.
                    rv_registrados.setLayoutManager(new GridLayoutManager(context, 1));
                    rv_registrados.setAdapter(adapterRecycleParaderoregistrados);

                }
            }

            @Override
            public void onFailure(Call<Paraderoregistrados> call, Throwable t) {
                // On a network or parsing failure only the dialog is closed; the list stays as it
                // was.
                progressDoalog.dismiss();
            }
        });
    }

    /**
     * On a 200 reply this sets a new spinner adapter, which in turn drives the registrations load
     * through the selection listener.
     */
    public void gparadero() {
        ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        Call<Paradero> call = ServiceFactory.createService(GetRequest.class).Paradero("bearer " + xtoken, xidempresas);
        call.enqueue(new Callback<Paradero>() {
            @Override
            public void onResponse(Call<Paradero> call, Response<Paradero> response) {
                // Dismissed before the status check so every reply closes the dialog.
                progressDoalog.dismiss();
                // A status other than 200 keeps the spinner's current stops.
                if (response.code() == 200) {
                    paradero = response.body();

                    aParaderos = paradero.getAParadero();

                    // A new adapter replaces the old one on every refresh, resetting the spinner's
                    // item list.
                    AdapterParadero adapterParadero = new AdapterParadero(context, aParaderos);
                    sp_paradero.setAdapter(adapterParadero);

                }
            }

            @Override
            public void onFailure(Call<Paradero> call, Throwable t) {
                // On failure the spinner keeps its current stops and nothing is reloaded.
                progressDoalog.dismiss();
            }
        });
    }

}
