/*
 * Opened from a link whose last path segment is a reservation id, it lists candidate vehicles for
 * that reservation and assigns the one the user picks. ui() validates the id and loads the company
 * id, user id and token saved by the login screen. Then gserviciosasignacion() fetches the list
 * and builds the adapter that the search box filters. Tapping a row copies its values into fields
 * and asks for confirmation in vregistrar(). pasignacion() then posts those fields and, on an HTTP
 * 200 reply, returns to ValidacionActivity whatever status the body holds.
 */
package com.pelrarex.tmmanager.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.R;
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

public class AsignacionActivity extends AppCompatActivity{

    //Variables
    String xtoken,xmovil,xfoto,xdistancia;
    /**
     * The association, vehicle and owner ids are copied from the tapped row in clickItem() and
     * read by pasignacion(). xidreserva comes from the link, while xidempresas and xidusario come
     * from shared preferences, each 0 when not stored.
     */
    int xidasociado,xidauto,xidpropietario,xidempresas,xidusario,xidreserva;
    EditText et_producto;
    String reservaId;

    ImageView iv_cmensajeimagen,iv_atras,iv_catras;
    RecyclerView rv_mensajeria;

    AsignacionR asignacionR = new AsignacionR();
    Serviciosasignacion serviciosasignacion = new Serviciosasignacion();
    ArrayList<ASAsignacion> asAsignacions = new ArrayList<>();
    AdapterRecycleServiciosAsignacion adapterRecycleServiciosAsignacion;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_asignacion);
        ui();
    }

    void ui(){

        Intent intent = getIntent();
        // Only an ACTION_VIEW intent with data sets reservaId. That segment must hold an integer
        // because it is parsed into xidreserva below, e.g. a URI ending in /57 gives 57; without
        // one the screen closes.
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null){
            String reservaStr = data.getLastPathSegment();
            Log.d("TAG", "reservaStr: " + reservaStr);
            reservaId = reservaStr;
        }

        // A link without a numeric reservation id has nothing to show.
        if (reservaId == null || !reservaId.matches("\\d{1,9}")) {
            // finish() alone does not stop this method, so the return keeps the view lookups and
            // the list request below from running.
            finish();
            return;
        }
        Log.e("datos",reservaId);

        iv_atras = findViewById(R.id.iv_atras);
        rv_mensajeria = findViewById(R.id.rv_mensajeria);
        et_producto = findViewById(R.id.et_producto);

        rv_mensajeria.setHasFixedSize(true);

        SharedPreferences prefs =getSharedPreferences("SP_MANAGER_VALIDA",MODE_PRIVATE);
        xidempresas = prefs.getInt("sptm_idempresas",0);
        // The user id and token are the values the login screen stores after a successful sign-in.
        prefs = getSharedPreferences("SP_MANAGER_TM", MODE_PRIVATE);
        xidusario = prefs.getInt("sptm_idusuario",0);
        xtoken = prefs.getString("sptm_token", "");
        // This parse cannot throw: the check above allows at most nine digits, and the largest,
        // 999999999, is below Integer.MAX_VALUE (2147483647).
        xidreserva = Integer.parseInt(reservaId);
        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses an existing ValidacionActivity in the task and
                // closes the screens above it, including this one.
                Intent intent = new Intent(AsignacionActivity.this.getBaseContext(), ValidacionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        et_producto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs against the adapter created in gserviciosasignacion(), so it
                // waits for the list to have loaded.
                if (adapterRecycleServiciosAsignacion != null) {
                    adapterRecycleServiciosAsignacion.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        gserviciosasignacion();
    }

    public void gserviciosasignacion() {
        ProgressDialog progressDoalog = new ProgressDialog(AsignacionActivity.this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        GetRequest service = ServiceFactory.createService(GetRequest.class);
        // The reservation and company ids go with the bearer token; the reply's getASAsignacion()
        // list becomes the adapter's data.
        Call<Serviciosasignacion> call = service.Serviciosasignacion("bearer " + xtoken,xidreserva,xidempresas);

        call.enqueue(new Callback<Serviciosasignacion>() {
            @Override
            public void onResponse(@NonNull Call<Serviciosasignacion> call,@NonNull Response<Serviciosasignacion> response) {
                // The dialog is dismissed before the status check, so a non-200 reply leaves the
                // list empty; the adapter stays null and typing in the search box does nothing.
                progressDoalog.dismiss();
                if (response.code() == 200) {
                    serviciosasignacion =response.body();
                    asAsignacions = serviciosasignacion.getASAsignacion();
                    // A click only records the chosen row in fields. The assignment is sent after
                    // the user confirms in vregistrar(), and pasignacion() reads those fields.
                    ServiciosAsignacionMainItem serviciosAsignacionMainItem = new ServiciosAsignacionMainItem() {
                        @Override
                        public void clickItem(ASAsignacion asignacion) {
                            xidasociado =asignacion.getIdasociado();
                            xidauto =asignacion.getIdauto();
                            xidpropietario =asignacion.getIdpropietario();
                            xmovil =asignacion.getMovil();
                            // The distance goes through its string form to a float and is
                            // formatted with two decimals in the default locale, e.g. 3.456
                            // becomes "3.46", or "3,46" where a comma is the decimal separator.
                            xdistancia = String.format("%.2f", Float.parseFloat(String.valueOf(asignacion.getDistancia())));
                            vregistrar();
                        }

                        @Override
                        public void deleteItem(ASAsignacion asignacion, int pos) {

                        }
                    };
                    adapterRecycleServiciosAsignacion = new AdapterRecycleServiciosAsignacion(asAsignacions,serviciosAsignacionMainItem);
                    // A grid with one column lays the rows out as a single-column list.
                    rv_mensajeria.setLayoutManager(new GridLayoutManager(AsignacionActivity.this,1));
                    rv_mensajeria.setAdapter(adapterRecycleServiciosAsignacion);
                    // setText fires the text watcher, which now finds the adapter and filters with
                    // an empty string, so the full list shows.
                    et_producto.setText("");
                }
            }
            @Override
            public void onFailure(@NonNull Call<Serviciosasignacion> call, @NonNull Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }


    void vregistrar(){
        // xmovil holds the value stored by the last clickItem(), so the dialog names the vehicle
        // just tapped.
        AlertView alert = new AlertView("Asignación", "Deseas asignar el servicio a la movil " + xmovil, AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);
        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            // Only "Si" posts the assignment; "No" just closes the dialog, and the chosen fields
            // stay until the next tap overwrites them.
            pasignacion();
        }));
        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {
        }));
        alert.show(this);
    }


    void pasignacion(){
        Asignacion asignacion = new Asignacion();
        asignacion.setIdasociado(xidasociado);
        asignacion.setIdempresas(xidempresas);
        asignacion.setIdreserva(xidreserva);
        asignacion.setIdasociado(xidasociado);
        asignacion.setIdauto(xidauto);
        asignacion.setIdpropietario(xidpropietario);
        asignacion.setIdusuario(xidusario);
        asignacion.setMovil(xmovil);
        // xdistancia is sent as the two-decimal string built in clickItem(), not as a number.
        asignacion.setDistancia(xdistancia);

        ProgressDialog progressDoalog = new ProgressDialog(AsignacionActivity.this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        PostRequest service = ServiceFactory.createService(PostRequest.class);
        Call<AsignacionR> call = service.Asignacion("bearer "+ xtoken ,asignacion);
        call.enqueue(new Callback<AsignacionR>() {
            @Override
            public void onResponse(Call<AsignacionR> call, Response<AsignacionR> response) {
                progressDoalog.dismiss();
                // Any non-200 HTTP reply, like a network failure, only closes the dialog and
                // leaves the user on the list.
                if (response.code()==200){
                    asignacionR = response.body();
                    // An estatus of 200 in the body means success; otherwise the server's message
                    // is shown, and either way the screen returns to ValidacionActivity.
                    if (asignacionR.getEstatus() == 200){
                        FBToast.successToast(AsignacionActivity.this, "Se asigno movl al servicio", 1);
                    }else{
                        FBToast.errorToast(AsignacionActivity.this, asignacionR.getMessage(), 1);
                    }
                    Intent intent = new Intent(AsignacionActivity.this.getBaseContext(), ValidacionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            }
            @Override
            public void onFailure(Call<AsignacionR> call, Throwable t) {
                progressDoalog.dismiss();
            }
        });
    }

}
