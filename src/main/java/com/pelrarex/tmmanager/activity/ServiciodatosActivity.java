/*
 * Shows the full details of one reservation opened from a VIEW link. ui() takes the reservation id
 * from the link, finishes at once if it is not numeric, binds the views and loads the company id,
 * user id and token from shared preferences. It then calls gservicios(), which fetches the
 * reservation with a bearer token and fills the text fields, the associate block and two lists.
 * The menu button first stores the reservation id in preferences, then offers a "Procesos" entry
 * that swaps in a fragment. The back button returns to ValidacionActivity.
 */
package com.pelrarex.tmmanager.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.adapter.AdapterRecycleSPersonal;
import com.pelrarex.tmmanager.adapter.AdapterRecycleSRuta;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.ASDPersonal;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.ASDRutum;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.OSDAsociado;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.OSDAsuto;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.OSDServicios;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.Serviciosdatos;
import com.pelrarex.tmmanager.fragment.ServiciosprocesosFragment;
import com.pelrarex.tmmanager.item.SDPersonalMainItem;
import com.pelrarex.tmmanager.item.SDRutasMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciodatosActivity extends AppCompatActivity {

    View view;
    ImageView iv_atras,iv_menu;
    TextView tv_estado,tv_reserva,tv_cliente,tv_fechahora,tv_psolicitante,tv_centrocostos,tv_area,tv_motivodetalle,tv_vuelo,tv_datoslan,tv_tipopago,
            tv_nvale,tv_monto,tv_seguimiento,tv_observaciones,tv_datasociado,tv_telefonop,tv_telefonos,tv_placa,tv_movil,tv_datvehiculo,tv_tasociado;
    ShapeableImageView iv_asociado;
    LinearLayout ly_asociado;

    RecyclerView rv_personaltraslado;
    RecyclerView rv_rutas;

    /**
     * These start as empty objects and are replaced only when onResponse gets a 200 reply, so
     * nothing reads them before then.
     */
    Serviciosdatos servicios = new Serviciosdatos();
    OSDServicios oServicio = new OSDServicios();
    OSDAsociado omAsociado = new OSDAsociado();
    OSDAsuto omAuto = new OSDAsuto();
    ArrayList<ASDPersonal> aPersonals = new ArrayList<>();
    ArrayList<ASDRutum> aRutums = new ArrayList<>();

    AdapterRecycleSPersonal adapterRecycleSPersonal;
    AdapterRecycleSRuta adapterRecycleSRuta;

    /**
     * Set only from an ACTION_VIEW link; any other launch leaves it null, and ui() then finishes
     * the activity.
     */
    String reservaId;
    /**
     * xidreserva is parsed from reservaId; it is sent with the request and stored by the menu
     * button.
     */
    int xidempresas,xidreserva,xidusario;
    String xtoken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before setContentView, which is why this comes
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_serviciodatos);

        ui();
    }

    void ui() {

        Intent sIntent = getIntent();
        String action = sIntent.getAction();
        Uri data = sIntent.getData();

        // el id de la reserva llega como último segmento del enlace
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String reservaStr = data.getLastPathSegment();
            Log.d("TAG", "reservaStr: " + reservaStr);
            // getLastPathSegment() can give null for a link with no path, and the check below then
            // closes the screen.
            reservaId      = reservaStr;
        }

        // A link without a numeric reservation id has nothing to show.
        if (reservaId == null || !reservaId.matches("\\d{1,9}")) {
            // finish() only schedules the close; the return is what stops view binding and the
            // network call for a bad id.
            finish();
            return;
        }
        Log.e("datos",reservaId);

        iv_atras=findViewById(R.id.iv_atras);
        tv_estado=findViewById(R.id.tv_estado);
        tv_reserva=findViewById(R.id.tv_reserva);
        tv_cliente=findViewById(R.id.tv_cliente);
        tv_fechahora=findViewById(R.id.tv_fechahora);
        tv_psolicitante=findViewById(R.id.tv_psolicitante);
        tv_centrocostos=findViewById(R.id.tv_centrocostos);
        tv_area=findViewById(R.id.tv_area);
        tv_motivodetalle=findViewById(R.id.tv_motivodetalle);
        tv_vuelo=findViewById(R.id.tv_vuelo);
        tv_datoslan=findViewById(R.id.tv_datoslan);
        tv_tipopago=findViewById(R.id.tv_tipopago);
        tv_nvale=findViewById(R.id.tv_nvale);
        tv_monto=findViewById(R.id.tv_monto);
        tv_seguimiento=findViewById(R.id.tv_seguimiento);
        tv_observaciones=findViewById(R.id.tv_observaciones);
        iv_asociado=findViewById(R.id.iv_asociado);
        tv_datasociado=findViewById(R.id.tv_datasociado);
        tv_telefonop=findViewById(R.id.tv_telefonop);
        tv_telefonos=findViewById(R.id.tv_telefonos);
        tv_datvehiculo=findViewById(R.id.tv_datvehiculo);
        tv_placa=findViewById(R.id.tv_placa);
        tv_movil=findViewById(R.id.tv_movil);
        tv_tasociado=findViewById(R.id.tv_tasociado);
        ly_asociado=findViewById(R.id.ly_asociado);
        rv_personaltraslado=findViewById(R.id.rv_personaltraslado);
        rv_rutas=findViewById(R.id.rv_rutas);

        iv_menu=findViewById(R.id.iv_menu);

        // Size changes come only from the adapters set in onResponse, not from item content, so
        // the lists skip layout re-measuring.
        rv_personaltraslado.setHasFixedSize(true);
        rv_rutas.setHasFixedSize(true);

        //Traigo del sharedpreference
        SharedPreferences stm = getSharedPreferences ("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        // Defaults to 0 when ValidacionActivity has not yet stored a company id.
        xidempresas=stm.getInt("sptm_idempresas",0);
        SharedPreferences stmm = getSharedPreferences ("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = stmm.getInt("sptm_idusuario", 0);
        // An empty default token still yields a header of "bearer " with nothing after it, and the
        // request is still sent.
        xtoken = stmm.getString("sptm_token", "");

        // The 1–9 digit check above keeps this within int range: the largest accepted value,
        // 999999999, is below 2147483647, so parseInt cannot throw here.
        xidreserva=Integer.parseInt(reservaId);

        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses a ValidacionActivity already on the stack and
                // drops every activity above it, instead of stacking a new copy.
                Intent intent = new Intent(getBaseContext(), ValidacionActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        iv_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The id is written on every menu tap, before the popup appears, so it is already
                // stored when "Procesos" opens the fragment.
                SharedPreferences.Editor editor = getSharedPreferences ("SP_MANAGER_RESERVA", Context.MODE_PRIVATE).edit();
                editor.putInt("sptm_idreserva", xidreserva);
                editor.apply();
                PopupMenu popup = new PopupMenu( ServiciodatosActivity.this,iv_menu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.mnu_aloperaciones,popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The item is matched by its title text, not its id, so a renamed or
                        // translated title would stop the fragment from opening.
                        if(item.getTitle().equals("Procesos")){
                            AppCompatActivity activity = (AppCompatActivity) v.getContext();
                            Fragment myFragment = new ServiciosprocesosFragment();
                            // The fragment replaces the content of rl_login and goes on the back
                            // stack, so Back removes it and shows the reservation again.
                            activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login, myFragment).addToBackStack(null).commit();
                        }
                        return true;
                    }
                });
                popup.show();
            }

        });

        // Called last, after every view the response fills has been bound.
        gservicios();

    }

    public void gservicios() {
        ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(ServiciodatosActivity.this);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog cannot be dismissed by the user; both callbacks close it, so it never stays
        // up once the call ends.
        progressDoalog.setCancelable(false);
        GetRequest getRequest = ServiceFactory.createService(GetRequest.class);
        Call<Serviciosdatos> call = getRequest.Serviciosdatos("bearer "+xtoken,xidreserva);
        call.enqueue(new Callback<Serviciosdatos>() {
            @Override
            public void onResponse(Call<Serviciosdatos> call, Response<Serviciosdatos> response) {
                progressDoalog.dismiss();
                // Only HTTP 200 fills the screen; any other code just closes the dialog and leaves
                // the layout empty.
                if(response.code()==200) {
                    servicios = response.body();
                    oServicio = servicios.getOSDServicios();
                    aPersonals = servicios.getASDPersonal();
                    aRutums = servicios.getASDRuta();
                    omAsociado = servicios.getOSDAsociado();
                    omAuto = servicios.getOSDAsuto();

                    // Status 9 hides the associate block and its title; every other status shows
                    // them.
                    if(oServicio.getIdestado()==9){
                        ly_asociado.setVisibility(View.GONE);
                        tv_tasociado.setVisibility(View.GONE);
                    }else{
                        ly_asociado.setVisibility(View.VISIBLE);
                        tv_tasociado.setVisibility(View.VISIBLE);
                    }

                    tv_estado.setText(oServicio.getDesestado());
                    tv_reserva.setText("# "+oServicio.getIdreserva().toString());
                    tv_cliente.setText(oServicio.getCliente());
                    // Plain string concatenation, so a missing field shows up as the text "null"
                    // beside the others.
                    tv_fechahora.setText(oServicio.getFechareserva()+" "+oServicio.getHorareserva());
                    tv_psolicitante.setText(oServicio.getPersonalsolicitante());
                    tv_centrocostos.setText(oServicio.getCentrocostos());
                    tv_area.setText(oServicio.getArea());
                    tv_motivodetalle.setText(oServicio.getMotivoregistro()+" "+oServicio.getDetallemotivo());
                    tv_vuelo.setText(oServicio.getNvuelo()+" "+oServicio.getAerolinea()+" "+oServicio.getProcedenciavuelo());
                    tv_datoslan.setText(oServicio.getNlan()+" "+oServicio.getEslan()+" "+oServicio.getAtlan());
                    tv_tipopago.setText(oServicio.getTipopago());
                    tv_nvale.setText(oServicio.getNvale());
                    // The amount goes through String.valueOf and parseFloat and is then shown with
                    // two decimals in the default locale; for example, 35.5 becomes "S/ 35.50", or
                    // "S/ 35,50" where the locale uses a comma.
                    tv_monto.setText("S/ "+String.format("%.2f",Float.parseFloat(String.valueOf(oServicio.getMontofinalservicio()))));
                    tv_seguimiento.setText(oServicio.getSeguimiento());
                    tv_observaciones.setText(oServicio.getObservaciones());
                    // Picasso loads the associate photo in the background and sets it when it
                    // arrives.
                    Picasso.get().load(omAsociado.getImaasoc()).into(iv_asociado);
                    tv_datasociado.setText(omAsociado.getDatasociado());
                    tv_telefonop.setText(omAsociado.getTelefonop());
                    tv_telefonos.setText(omAsociado.getTelefonos());
                    tv_movil.setText(oServicio.getMovil());
                    tv_placa.setText(omAuto.getPlaca());
                    tv_datvehiculo.setText(omAuto.getDatvehiculo());

                    // Both callbacks are empty, so tapping or deleting a row here does nothing.
                    adapterRecycleSPersonal = new AdapterRecycleSPersonal(aPersonals, new SDPersonalMainItem() {
                        @Override
                        public void clickItem(ASDPersonal aSDPersonal) {

                        }

                        @Override
                        public void deleteItem(ASDPersonal aSDPersonal, int position) {

                        }

                    });
                    // A grid with a span of 1 lays the rows out as a single vertical list.
                    rv_personaltraslado.setLayoutManager(new GridLayoutManager(ServiciodatosActivity.this, 1));
                    rv_personaltraslado.setAdapter(adapterRecycleSPersonal);

                    adapterRecycleSRuta = new AdapterRecycleSRuta(aRutums, new SDRutasMainItem() {
                        @Override
                        public void clickItem(ASDRutum aSDRutum) {

                        }

                        @Override
                        public void deleteItem(ASDRutum aSDRutum, int position) {

                        }

                    });
                    rv_rutas.setLayoutManager(new GridLayoutManager(ServiciodatosActivity.this, 1));
                    rv_rutas.setAdapter(adapterRecycleSRuta);
                }
            }

            @Override
            public void onFailure(Call<Serviciosdatos> call, Throwable t) {
                // A failed call only closes the dialog; no message is shown and the fields stay
                // empty.
                progressDoalog.dismiss();
            }
        });
    }

}
