/*
 * Two-step picker. On open it loads the company's clients into a horizontal list, and tapping a
 * client loads that client's staff into a one-column list below. Both loads pass "bearer " plus
 * the token read in onCreateView to GetRequest. Each list has its own EditText that filters its
 * adapter as the user types. The client id used by gpersonal is stored in xidcliente by the click
 * handler, so gpersonal must run only after a client has been tapped.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrarex.tmmanager.R;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.adapter.AdapterRecycleClientes;
import com.pelrarex.tmmanager.adapter.AdapterRecyclePersonal;
import com.pelrarex.tmmanager.data.Get.Clientes.ACliente;
import com.pelrarex.tmmanager.data.Get.Clientes.Clientes;
import com.pelrarex.tmmanager.data.Get.Personal.APersonal;
import com.pelrarex.tmmanager.data.Get.Personal.Personal;
import com.pelrarex.tmmanager.item.ClienteMainItem;
import com.pelrarex.tmmanager.item.PersonalMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComercialFragment extends Fragment {

    View view;
    ImageView iv_atras;
    RecyclerView rv_clientes;
    EditText et_cliente;
    RecyclerView rv_personal;
    EditText et_personal;

    /**
     * xidcliente stays 0 until a client is tapped; gpersonal reads it, so calling that method
     * earlier would send 0.
     */
    int xidempresas, xidcliente;
    String xtoken;
    Context context;

    /**
     * Hold the most recent parsed replies and their lists; each successful load replaces them
     * rather than appending.
     */
    Clientes clientes = new Clientes();
    ArrayList<ACliente> aClientes = new ArrayList<>();
    Personal personal = new Personal();
    ArrayList<APersonal> aPersonals = new ArrayList<>();

    /**
     * Each successful load builds a fresh adapter and assigns it here, so the filter watchers
     * always act on the list currently shown.
     */
    AdapterRecycleClientes adapterRecycleClientes;
    AdapterRecyclePersonal adapterRecyclePersonal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comercial, container, false);

        iv_atras = view.findViewById(R.id.iv_atras);
        rv_clientes = view.findViewById(R.id.rv_clientes);
        et_cliente = view.findViewById(R.id.et_cliente);
        rv_personal = view.findViewById(R.id.rv_personal);
        et_personal = view.findViewById(R.id.et_personal);

        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions,
        // letting it skip a full layout pass on updates.
        rv_clientes.setHasFixedSize(true);
        rv_personal.setHasFixedSize(true);

        context = iv_atras.getContext();
        // A missing company id reads as 0 and a missing token as an empty string, which still
        // yields the argument text "bearer " on its own.
        xidempresas = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE).getInt("sptm_idempresas", 0);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xtoken = sharedPreferences.getString("sptm_token", "");

        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (frag != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(frag).commit();
                }
            }
        });

        et_cliente.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once the client list has loaded
                if (adapterRecycleClientes != null) {
                    // The adapter's Filter works asynchronously and publishes its results back to
                    // the list; typing "an" narrows the shown clients to those the adapter's
                    // filter matches.
                    adapterRecycleClientes.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_personal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once a client has been selected
                if (adapterRecyclePersonal != null) {
                    adapterRecyclePersonal.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        gclientes();

        return view;
    }

    /**
     * Loads the client list for xidempresas behind a non-cancelable progress dialog that both
     * callbacks dismiss. On HTTP 200 it rebuilds the client adapter, lays the list out
     * horizontally and clears et_cliente, so earlier filter text is dropped. The clear also fires
     * the watcher with an empty string against the new adapter. A network failure shows a
     * connection toast, and a non-200 reply leaves the previous list untouched.
     */
    public void gclientes() {
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        GetRequest getRequest = ServiceFactory.createService(GetRequest.class);
        Call<Clientes> call = getRequest.Clientes("bearer " + xtoken, xidempresas);

        call.enqueue(new Callback<Clientes>() {
            @Override
            public void onResponse(Call<Clientes> call, Response<Clientes> response) {
                progressDoalog.dismiss();
                if (response.code() == 200) {
                    clientes = response.body();
                    aClientes = clientes.getAClientes();
                    adapterRecycleClientes = new AdapterRecycleClientes(aClientes, new ClienteMainItem() {
                        @Override
                        public void clickItem(ACliente aCliente) {
                            // The id is stored before calling gpersonal because gpersonal reads
                            // xidcliente rather than taking a parameter; tapping another client
                            // repeats the load with the new id.
                            xidcliente = aCliente.getIdclienteempresa();
                            gpersonal();
                        }

                        // deleteItem is left empty, so the adapter's delete callback has no effect
                        // on this screen.
                        @Override
                        public void deleteItem(ACliente aCliente, int pos) {

                        }
                    });
                    rv_clientes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    rv_clientes.setAdapter(adapterRecycleClientes);
                    et_cliente.setText("");
                }
            }

            @Override
            public void onFailure(Call<Clientes> call, Throwable t) {
                progressDoalog.dismiss();
                FBToast.errorToast(context, "Verifica tu conexion...", 1);
            }
        });
    }

    /**
     * Loads staff for the selected xidcliente the same way gclientes loads clients: on HTTP 200 it
     * rebuilds the adapter, shows it in a one-column GridLayoutManager and clears et_personal.
     * Unlike gclientes, a failure only dismisses the dialog, with no toast.
     */
    public void gpersonal() {
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        GetRequest getRequest = ServiceFactory.createService(GetRequest.class);
        Call<Personal> call = getRequest.Personal("bearer " + xtoken, xidcliente);

        call.enqueue(new Callback<Personal>() {
            @Override
            public void onResponse(Call<Personal> call, Response<Personal> response) {
                progressDoalog.dismiss();
                if (response.code() == 200) {
                    personal = response.body();
                    aPersonals = personal.getAPersonal();
                    adapterRecyclePersonal = new AdapterRecyclePersonal(aPersonals, new PersonalMainItem() {
                        // Taps and deletes on staff rows have empty handler bodies, so they change
                        // nothing.
                        @Override
                        public void clickItem(APersonal aPersonal) {
                        }

                        @Override
                        public void deleteItem(APersonal aPersonal, int pos) {

                        }
                    });
                    rv_personal.setLayoutManager(new GridLayoutManager(context, 1));
                    rv_personal.setAdapter(adapterRecyclePersonal);
                    et_personal.setText("");
                }
            }

            @Override
            public void onFailure(Call<Personal> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }
}
