/*
 * Lets the user change the status of the stored reservation's service, with a voucher number and a
 * required reason. onCreateView reads the company id, user id, token and reservation id from
 * SharedPreferences and wires two buttons. The send button trims the reason, rejects it if empty,
 * and otherwise opens a Yes/No dialog through vregistrar. Choosing Yes calls pestado, which posts
 * an Estado body. On an HTTP 200 reply, the screen shows a success or error toast depending on the
 * body's own status. In both cases it refreshes the host menu and removes the fragment in
 * rl_login.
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
import com.pelrarex.tmmanager.data.Post.EstadoServicio.Estado;
import com.pelrarex.tmmanager.data.Post.EstadoServicio.EstadoR;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosestadosFragment extends Fragment {
    View view;
    Context context;
    ImageView iv_atras, iv_compartir, iv_cmensajeimagen;
    EditText et_nvale,et_observaciones;

    int xidempresas;
    String xtoken;
    int xidusario,xidreserva;
    /**
     * Holds the last reply body; it starts as an empty object and is replaced in onResponse.
     */
    EstadoR estadoR=new EstadoR();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_serviciosestados,container,false);
        iv_atras=view.findViewById(R.id.iv_atras);
        iv_compartir=view.findViewById(R.id.iv_compartir);
        et_nvale=view.findViewById(R.id.et_nvale);
        et_observaciones=view.findViewById(R.id.et_observaciones);

        context=iv_atras.getContext();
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
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (fragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        });

        // Validation runs before the confirmation dialog, so a blank reason never reaches the
        // server.
        iv_compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is written back into the field, so a reason of only spaces
                // becomes "" with length 0 and gets the error toast. The reason that is sent is
                // also already trimmed.
                et_observaciones.setText(et_observaciones.getText().toString().trim());
                if(et_observaciones.getText().toString().length()==0){
                    FBToast.errorToast(context,"Dee escribir el motivo por el cual esta cambiando el estado",1);
                }else{
                    vregistrar();
                }
            }
        });

        return view;
    }

    /**
     * Only the "Si" action does anything; "No" has an empty handler.
     */
    void vregistrar(){
        AlertView alert = new AlertView("Estado",
                "Deseas cambiar el estado de servicio"
                , AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);
        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {
            pestado();

        }));

        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {

        }));

        // The cast requires the host context to be an AppCompatActivity; any other context throws
        // ClassCastException here.
        alert.show((AppCompatActivity) context);
    }

    void pestado(){
        // The dialog is a final local because the Retrofit callback below captures it to dismiss
        // it.
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        // The ids come from preferences and may be 0 if they were never stored. The voucher number
        // is sent as typed, without trimming.
        Estado estado=new Estado();
        estado.setIdreserva(xidreserva);
        estado.setIdusuario(xidusario);
        estado.setIdempresas(xidempresas);
        estado.setNvale(et_nvale.getText().toString());
        estado.setObservaciones(et_observaciones.getText().toString());


        PostRequest postRequest= ServiceFactory.createService(PostRequest.class);
        Call<EstadoR> call=postRequest.Estado("bearer "+xtoken,estado);
        call.enqueue(new Callback<EstadoR>() {
            @Override
            public void onResponse(Call<EstadoR> call, Response<EstadoR> response) {
                progressDoalog.dismiss();
                // Success is checked at two levels: the HTTP code must be 200, and then the body's
                // estatus field decides success or error. Any other HTTP code only dismisses the
                // dialog.
                if(response.code()==200){
                    estadoR=response.body();
                    if(estadoR.getEstatus()==200){
                        FBToast.successToast(context,"Se actualizo el estado del servicio",1);

                        // gmenu runs only when the host is a MenuActivity, and it runs in both the
                        // success and the error branch.
                        if(context instanceof MenuActivity){
                            ((MenuActivity)context).gmenu();
                        }

                        // Removing the fragment in rl_login closes this screen after the reply.
                        // The error branch does the same, so the user cannot retry from this
                        // screen.
                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                        if (fragment != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        }
                    }else{
                        // The error toast shows the server's message text as returned.
                        FBToast.errorToast(context,estadoR.getMessage(),1);
                        if(context instanceof MenuActivity){
                            ((MenuActivity)context).gmenu();
                        }

                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                        if (fragment != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EstadoR> call, Throwable t) {
                // A network failure only closes the dialog, with no toast. The screen stays open,
                // so the user can send again.
                progressDoalog.dismiss();
            }
        });
    }
}
