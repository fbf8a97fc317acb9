/*
 * Shows the full details of one reservation's service in read-only form. onCreateView binds the
 * views, reads the company id, user id, token and reservation id from three private
 * SharedPreferences files, and wires the back arrow. It then calls gservicios, which shows a
 * progress dialog and fetches the reservation with Retrofit. On an HTTP 200 reply, the callback
 * copies the body's service, associate, vehicle, staff and route parts into fields and fills the
 * text views and both lists. The progress dialog is held in a field so that onDestroyView can
 * dismiss it if the request is still running.
 */
package com.pelrarex.tmmanager.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pelrarex.tmmanager.item.SDPersonalMainItem;
import com.pelrarex.tmmanager.item.SDRutasMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosdatosFragment extends Fragment {
    View view;
    Context context;
    ImageView iv_atras;
    TextView tv_estado, tv_reserva, tv_cliente, tv_fechahora, tv_psolicitante, tv_centrocostos,
            tv_area,tv_motivodetalle, tv_vuelo, tv_datoslan,tv_tipopago, tv_nvale, tv_monto,
            tv_seguimiento, tv_observaciones,tv_datasociado, tv_telefonop, tv_telefonos, tv_datvehiculo,
            tv_placa, tv_movil,tv_tasociado;
    ShapeableImageView iv_asociado;
    RecyclerView rv_personaltraslado,rv_rutas;
    LinearLayout ly_asociado;

    int xidempresas;
    String xtoken;
    int xidusario,xidreserva;
    /**
     * Each response part starts as an empty object or list, so these fields are never null before
     * a reply arrives; a successful reply replaces all of them.
     */
    Serviciosdatos servicios=new Serviciosdatos();
    OSDServicios oServicio=new OSDServicios();
    OSDAsociado omAsociado=new OSDAsociado();
    OSDAsuto omAuto =new OSDAsuto();
    ArrayList<ASDPersonal> aPersonals=new ArrayList<>();
    ArrayList<ASDRutum> aRutums=new ArrayList<>();
    AdapterRecycleSPersonal adapterRecycleSPersonal;
    AdapterRecycleSRuta adapterRecycleSRuta;
    /**
     * Created by gservicios, which onCreateView always calls, so it exists by the time
     * onDestroyView runs.
     */
    ProgressDialog progressDoalog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_serviciosdatos,container,false);
        iv_atras=view.findViewById(R.id.iv_atras);
        tv_estado=view.findViewById(R.id.tv_estado);
        tv_reserva=view.findViewById(R.id.tv_reserva);
        tv_cliente=view.findViewById(R.id.tv_cliente);
        tv_fechahora=view.findViewById(R.id.tv_fechahora);
        tv_psolicitante=view.findViewById(R.id.tv_psolicitante);
        tv_centrocostos=view.findViewById(R.id.tv_centrocostos);
        tv_area=view.findViewById(R.id.tv_area);
        tv_motivodetalle=view.findViewById(R.id.tv_motivodetalle);
        tv_vuelo=view.findViewById(R.id.tv_vuelo);
        tv_datoslan=view.findViewById(R.id.tv_datoslan);
        tv_tipopago=view.findViewById(R.id.tv_tipopago);
        tv_nvale=view.findViewById(R.id.tv_nvale);
        tv_monto=view.findViewById(R.id.tv_monto);
        tv_seguimiento=view.findViewById(R.id.tv_seguimiento);
        tv_observaciones=view.findViewById(R.id.tv_observaciones);
        iv_asociado=view.findViewById(R.id.iv_asociado);
        tv_datasociado=view.findViewById(R.id.tv_datasociado);
        tv_telefonop=view.findViewById(R.id.tv_telefonop);
        tv_telefonos=view.findViewById(R.id.tv_telefonos);
        tv_datvehiculo=view.findViewById(R.id.tv_datvehiculo);
        tv_placa=view.findViewById(R.id.tv_placa);
        tv_movil=view.findViewById(R.id.tv_movil);
        tv_tasociado=view.findViewById(R.id.tv_tasociado);
        ly_asociado=view.findViewById(R.id.ly_asociado);
        rv_personaltraslado=view.findViewById(R.id.rv_personaltraslado);
        rv_rutas=view.findViewById(R.id.rv_rutas);

        // Tells each RecyclerView that adapter changes do not alter its own size, which lets it
        // skip relayout of the parent.
        rv_personaltraslado.setHasFixedSize(true);
        rv_rutas.setHasFixedSize(true);

        // The context comes from the inflated view, so it is the context the layout was inflated
        // with; it is later used for preferences, the dialog and the layout managers.
        context=iv_atras.getContext();
        // Missing preference keys fall back to 0 for ids and to an empty string for the token, so
        // the request still goes out with those defaults.
        SharedPreferences preferences=context.getSharedPreferences("SP_MANAGER_VALIDA",Context.MODE_PRIVATE);
        xidempresas=preferences.getInt("sptm_idempresas",0);

        SharedPreferences preferences_tm=context.getSharedPreferences("SP_MANAGER_TM",Context.MODE_PRIVATE);
        xidusario = preferences_tm.getInt("sptm_idusuario", 0);
        xtoken=preferences_tm.getString("sptm_token","");

        SharedPreferences preferences_r=context.getSharedPreferences("SP_MANAGER_RESERVA",Context.MODE_PRIVATE);
        xidreserva=preferences_r.getInt("sptm_idreserva",0);


        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes whatever fragment currently sits in the rl_login container, which closes
                // this screen when it was added there; nothing happens if the container is empty.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (fragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        });

        // The request starts only after every view and preference field is set, because the
        // callback writes to the views and the call reads xtoken and xidreserva.
        gservicios();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running goes with the screen, so its dialog leaves no window behind.
        progressDoalog.dismiss();
    }

    public void gservicios(){
        progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The user cannot cancel the dialog. onResponse, onFailure or onDestroyView dismisses it.
        progressDoalog.setCancelable(false);

        GetRequest getRequest= ServiceFactory.createService(GetRequest.class);
        // The token is sent with a "bearer " prefix as the authorization value, and the
        // reservation id selects which service to load.
        Call<Serviciosdatos> call=getRequest.Serviciosdatos("bearer "+xtoken,xidreserva);
        call.enqueue(new Callback<Serviciosdatos>() {
            @Override
            public void onResponse(Call<Serviciosdatos> call, Response<Serviciosdatos> response) {
                // The dialog is dismissed before the status check, so it also closes on non-200
                // replies, which leave the views as inflated.
                progressDoalog.dismiss();
                if(response.code()==200){
                    servicios=response.body();
                    oServicio=servicios.getOSDServicios();
                    aPersonals=servicios.getASDPersonal();
                    aRutums=servicios.getASDRuta();
                    omAsociado=servicios.getOSDAsociado();
                    omAuto=servicios.getOSDAsuto();

                    // Status 9 hides both the associate block and its title; any other status
                    // shows them, so the visibility is always set on each load.
                    if(oServicio.getIdestado()==9){
                        ly_asociado.setVisibility(View.GONE);
                        tv_tasociado.setVisibility(View.GONE);
                    }else{
                        ly_asociado.setVisibility(View.VISIBLE);
                        tv_tasociado.setVisibility(View.VISIBLE);
                    }

                    tv_estado.setText(oServicio.getDesestado());
                    // The reservation id is shown with a "# " prefix, for example 1532 becomes "#
                    // 1532".
                    tv_reserva.setText("# "+oServicio.getIdreserva().toString());
                    tv_cliente.setText(oServicio.getCliente());
                    // Several fields join server values with single spaces; empty parts still
                    // leave their separating spaces.
                    tv_fechahora.setText(oServicio.getFechareserva()+" "+oServicio.getHorareserva());
                    tv_psolicitante.setText(oServicio.getPersonalsolicitante());
                    tv_centrocostos.setText(oServicio.getCentrocostos());
                    tv_area.setText(oServicio.getArea());
                    tv_motivodetalle.setText(oServicio.getMotivoregistro()+" "+oServicio.getDetallemotivo());
                    tv_vuelo.setText(oServicio.getNvuelo()+" "+oServicio.getAerolinea()+" "+oServicio.getProcedenciavuelo());
                    tv_datoslan.setText(oServicio.getNlan()+" "+oServicio.getEslan()+" "+oServicio.getAtlan());
                    tv_tipopago.setText(oServicio.getTipopago());
                    tv_nvale.setText(oServicio.getNvale());
                    // The amount is turned into text, parsed as a float and formatted to two
                    // decimals with the default locale, for example 25.5 becomes "S/ 25.50"; the
                    // decimal separator follows the device locale.
                    tv_monto.setText("S/ "+String.format("%.2f",Float.parseFloat(String.valueOf(oServicio.getMontofinalservicio()))));
                    tv_seguimiento.setText(oServicio.getSeguimiento());
                    tv_observaciones.setText(oServicio.getObservaciones());
                    // Picasso loads the associate image from the returned address asynchronously,
                    // so the image may appear after the text fields.
                    Picasso.get().load(omAsociado.getImaasoc()).into(iv_asociado);
                    tv_datasociado.setText(omAsociado.getDatasociado());
                    tv_telefonop.setText(omAsociado.getTelefonop());
                    tv_telefonos.setText(omAsociado.getTelefonos());
                    tv_movil.setText(oServicio.getMovil());
                    tv_placa.setText(omAuto.getPlaca());
                    tv_datvehiculo.setText(omAuto.getDatvehiculo());

                    // The click and delete callbacks are empty, so the staff list only displays
                    // items.
                    adapterRecycleSPersonal=new AdapterRecycleSPersonal(aPersonals, new SDPersonalMainItem() {
                        @Override
                        public void clickItem(ASDPersonal aSDPersonal) {

                        }

                        @Override
                        public void deleteItem(ASDPersonal aSDPersonal, int vpositon) {
                        }
                    });

                    // A grid with a span count of 1 lays the items out as a single vertical
                    // column.
                    rv_personaltraslado.setLayoutManager(new GridLayoutManager(context,1));
                    rv_personaltraslado.setAdapter(adapterRecycleSPersonal);

                    // The routes list is built the same way as the staff list, also with empty
                    // item callbacks.
                    adapterRecycleSRuta=new AdapterRecycleSRuta(aRutums, new SDRutasMainItem() {
                        @Override
                        public void clickItem(ASDRutum aSDRutum) {

                        }

                        @Override
                        public void deleteItem(ASDRutum aSDRutum, int vpositon) {
                        }
                    });

                    rv_rutas.setLayoutManager(new GridLayoutManager(context,1));
                    rv_rutas.setAdapter(adapterRecycleSRuta);
                }
            }

            @Override
            public void onFailure(Call<Serviciosdatos> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown and the views keep
                // their inflated content.
                progressDoalog.dismiss();
            }
        });
    }
}
