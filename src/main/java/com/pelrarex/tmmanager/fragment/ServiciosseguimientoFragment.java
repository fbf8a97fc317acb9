/*
 * Shows the pending follow-up for the current reservation and lets the user record an answer to
 * it. onCreateView reads the ids and the token from preferences, wires the buttons and calls
 * gserviciosseguimiento. That method loads the follow-up and stores its id in xidseguimiento. It
 * then either fills the text views or closes the screen when nothing is left to answer. The accept
 * button validates the answer, vatencion asks for confirmation and patencion posts the answer with
 * the stored id. patencion relies on the load having finished first; until then xidseguimiento
 * keeps its default of 0.
 */
package com.pelrarex.tmmanager.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Serviciosseguimiento.OSeguimiento;
import com.pelrarex.tmmanager.data.Get.Serviciosseguimiento.Serviciosseguimiento;
import com.pelrarex.tmmanager.data.Post.SeguimientoAtencion.Atencionseguimiento;
import com.pelrarex.tmmanager.data.Post.SeguimientoAtencion.AtencionseguimientoR;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosseguimientoFragment extends Fragment {
    View view;
    Context context;
    ImageView iv_aceptar, iv_atras;
    /**
     * xidseguimiento is set only by the load response and read only by patencion.
     */
    int xidempresas, xidusario, xidreserva, xidseguimiento;
    String xtoken;
    TextView tv_seguimiento, tv_detalle;
    EditText et_atencion;
    AtencionseguimientoR atencionseguimientoR = new AtencionseguimientoR();
    Serviciosseguimiento serviciosseguimiento = new Serviciosseguimiento();
    OSeguimiento oSeguimiento = new OSeguimiento();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_serviciosseguimiento, container, false);
        iv_aceptar = view.findViewById(R.id.iv_aceptar);
        iv_atras = view.findViewById(R.id.iv_atras);
        tv_seguimiento = view.findViewById(R.id.tv_seguimiento);
        tv_detalle = view.findViewById(R.id.tv_detalle);
        et_atencion = view.findViewById(R.id.et_atencion);
        // vatencion casts this context to AppCompatActivity. The screen must therefore live inside
        // an AppCompatActivity, or confirming throws a ClassCastException.
        context = iv_atras.getContext();
        SharedPreferences sp_valida = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        // Missing ids read as 0. The follow-up is both loaded and answered for the reservation id
        // read here.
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
        iv_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing the trimmed text back means the check below sees exactly what will be
                // sent. For example, "  ok " becomes "ok", while a field holding only spaces
                // becomes empty and is rejected with a toast.
                et_atencion.setText(et_atencion.getText().toString().trim());
                if (et_atencion.getText().toString().length()==0) {
                    FBToast.errorToast(context,"Debe escribir la atención al seguimiento",1);
                } else {
                    vatencion();
                }
            }
        });
        gserviciosseguimiento();
        return view;
    }
    /**
     * Asks before sending. Only the Si action calls patencion, and No leaves the typed answer
     * untouched.
     */
    void vatencion() {
        AlertView alert = new AlertView("Seguimiento", "Deseas atender el seguimiento?", AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);
        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            patencion();
        }));
        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {}));
        alert.show((AppCompatActivity) context);
    }
    void patencion() {
        // show() precedes setContentView so that the dialog's default layout, installed on first
        // show, does not replace the custom one. Because the dialog is not cancellable, only the
        // callbacks dismiss it.
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        Atencionseguimiento atencionseguimiento = new Atencionseguimiento();
        // The follow-up id comes from the last successful load. The answer is trimmed again, which
        // leaves text already trimmed by the button handler unchanged.
        atencionseguimiento.setIdseguimiento(xidseguimiento);
        atencionseguimiento.setIdreserva(xidreserva);
        atencionseguimiento.setIdusuario(xidusario);
        atencionseguimiento.setIdempresas(xidempresas);
        atencionseguimiento.setSeguimientorespuesta(et_atencion.getText().toString().trim());
        ServiceFactory.createService(PostRequest.class).Atencionseguimiento("bearer "+xtoken, atencionseguimiento)
                .enqueue(new Callback<AtencionseguimientoR>() {
                    @Override
                    public void onResponse(Call<AtencionseguimientoR> call, Response<AtencionseguimientoR> response) {
                        progressDoalog.dismiss();
                        // Other HTTP codes only dismiss the dialog. No message appears, and the
                        // answer stays in the field.
                        if (response.code() == 200) {
                            atencionseguimientoR = response.body();
                            // Only a body status of 200 closes the screen. Otherwise the server's
                            // message is shown and the screen stays open, so the user can edit and
                            // resend.
                            if (atencionseguimientoR.getEstatus() == 200) {
                                FBToast.successToast(context,"Seguimiento atendido", 1);
                                Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                                if (myFragment != null) {
                                    getActivity().getSupportFragmentManager().beginTransaction().remove(myFragment).commit();
                                }

                            } else {
                                FBToast.errorToast(context, atencionseguimientoR.getMessage(), 1);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<AtencionseguimientoR> call, Throwable t) {
                        progressDoalog.dismiss();
                        FBToast.errorToast(context, "Verifica tu conexion...", 1);
                    }
                });
    }
    public void gserviciosseguimiento() {
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        // The follow-up is requested per reservation. Retrofit delivers the callbacks on the main
        // thread, so they update the views directly.
        ServiceFactory.createService(GetRequest.class).Serviciosseguimiento("bearer "+xtoken, xidreserva)
                .enqueue(new Callback<Serviciosseguimiento>() {
            @Override
            public void onResponse(Call<Serviciosseguimiento> call, Response<Serviciosseguimiento> response) {
                progressDoalog.dismiss();
                if (response.code() == 200) {
                    serviciosseguimiento = response.body();
                    oSeguimiento = serviciosseguimiento.getOSeguimiento();
                    // Stored before the emptiness check, so the id is kept whichever branch runs.
                    xidseguimiento= oSeguimiento.getIdreservaseguimiento();
                    // Empty follow-up text means the follow-up was already answered. The screen
                    // closes and says so, instead of showing a blank form.
                    if (oSeguimiento.getSeguimiento().length()==0) {
                        Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                        if (myFragment != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(myFragment).commit();
                        }
                        FBToast.errorToast(context, "El seguimiento ha sido atendido", 1);
                    } else {
                        tv_seguimiento.setText(oSeguimiento.getSeguimiento());
                        // Visibility is set explicitly in both branches, so the result does not
                        // depend on the layout's initial state. An empty message hides the detail
                        // row entirely.
                        if (oSeguimiento.getSeguimientomensaje().length()==0) {
                            tv_detalle.setVisibility(View.GONE);
                        } else {
                            tv_detalle.setVisibility(View.VISIBLE);
                            tv_detalle.setText(oSeguimiento.getSeguimientomensaje());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Serviciosseguimiento> call, Throwable t) {
                progressDoalog.dismiss();
                // Without the follow-up there is nothing to answer, so the screen closes.
                Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (myFragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(myFragment).commit();
                }
                // The toast uses the stored context, so it still appears after the fragment has
                // been removed.
                FBToast.errorToast(context, "Verifica tu conexion...", 1);
            }
        });
    }
}
