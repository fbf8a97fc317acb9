/*
 * Shows a single-column list of fleet records fetched for the company id saved in shared
 * preferences, with a text box that narrows the list as the user types. onCreateView binds the
 * views, reads the company id and token, wires the back, filter and refresh controls, then starts
 * the first load. gflotamoviles sends the authenticated request and, on a 200 reply, builds a new
 * adapter from the returned list and puts it in the RecyclerView. The filter listener and the
 * loader share the adapterRecycleFlotaMoviles field, which stays null until the first successful
 * load.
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
import com.pelrarex.tmmanager.adapter.AdapterRecycleFlotaMoviles;
import com.pelrarex.tmmanager.data.Get.Flotamoviles.AFMovile;
import com.pelrarex.tmmanager.data.Get.Flotamoviles.Flotamoviles;
import com.pelrarex.tmmanager.item.FlotaMovilesMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlotamovilesFragment extends Fragment {

    Context context;

    View view;

    ImageView iv_atras;
    RecyclerView rv_mensajeria;
    EditText et_producto;
    ImageView iv_refresh;
    ImageView iv_cmensajeimagen;

    AdapterRecycleFlotaMoviles adapterRecycleFlotaMoviles;

    /**
     * Holds the last successful response body; it is replaced on each 200 reply.
     */
    Flotamoviles flotamoviles = new Flotamoviles();

    ArrayList<AFMovile> afMoviles = new ArrayList<>();

    /**
     * Filled from shared preferences in onCreateView; of these, only the company id and the token
     * are sent with the request.
     */
    int xidempresas;
    int xidusario;
    int xidpropietario;
    int xidreserva;
    int xidauto;
    String xdistancia;
    int xidasociado;
    String xfoto;
    String xmovil;
    String xtoken;
    int xidparadero;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_flotamoviles, container, false);

        iv_atras = view.findViewById(R.id.iv_atras);
        rv_mensajeria = view.findViewById(R.id.rv_mensajeria);
        et_producto = view.findViewById(R.id.et_producto);
        iv_refresh = view.findViewById(R.id.iv_refresh);

        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not re-measure it.
        rv_mensajeria.setHasFixedSize(true);

        context = iv_atras.getContext();

        // getInt falls back to 0 when the key is absent, so the request would then carry company
        // id 0.
        SharedPreferences preferencesemp = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        xidempresas = preferencesemp.getInt("sptm_idempresas", 0);

        SharedPreferences preferencesuser = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = preferencesuser.getInt("sptm_idusuario", 0);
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

        et_producto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after the first 200 reply, so typing before then is
                // ignored rather than filtered.
                if (adapterRecycleFlotaMoviles != null) {
                    adapterRecycleFlotaMoviles.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gflotamoviles();
            }
        });

        // The first load runs as soon as the view is built; the refresh button repeats the same
        // call.
        gflotamoviles();

        return view;
    }

    /**
     * Each call creates its own dialog and request, so two quick refresh taps run two requests
     * side by side, each closing its own dialog.
     */
    public void gflotamoviles() {
        ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the dialog covers the screen until one of the two callbacks below
        // dismisses it.
        progressDoalog.setCancelable(false);
        // The token gets a "bearer " prefix before being passed as the first argument, followed by
        // the company id.
        Call<Flotamoviles> call = ServiceFactory.createService(GetRequest.class).Flotamoviles("bearer " + xtoken, xidempresas);
        call.enqueue(new Callback<Flotamoviles>() {
            @Override
            public void onResponse(Call<Flotamoviles> call, Response<Flotamoviles> response) {
                // Dismissed before the status check so the dialog closes for every reply, error
                // codes included.
                progressDoalog.dismiss();
                // Any status other than 200 leaves the previous list and adapter in place.
                if (response.code() == 200) {
                    flotamoviles = response.body();

                    afMoviles = flotamoviles.getAFMoviles();

                    // A fresh adapter is built on every successful load instead of updating the
                    // old one, so a filter applied to the old adapter goes away with it.
                    adapterRecycleFlotaMoviles = new AdapterRecycleFlotaMoviles(afMoviles, new FlotaMovilesMainItem() {
                        @Override
                        public void clickItem(AFMovile aFMovile) {

                        }

                        @Override
                        public void deleteItem(AFMovile aFMovile, int pos) {

                        }
                    });
                    // Span count 1 gives a single-column list.
                    rv_mensajeria.setLayoutManager(new GridLayoutManager(context, 1));
                    rv_mensajeria.setAdapter(adapterRecycleFlotaMoviles);

                    // Clears a query typed against the previous list; the change also fires
                    // onTextChanged, which passes an empty string to the new adapter's filter.
                    et_producto.setText("");
                }
            }

            @Override
            public void onFailure(Call<Flotamoviles> call, Throwable t) {
                // On a network or parsing failure only the dialog is closed; the list stays as it
                // was.
                progressDoalog.dismiss();
            }
        });
    }

}
