/*
 * Lets the user write a free-text message for the reservation saved in shared preferences and send
 * it to the server. onCreateView loads the company, user, reservation ids and the token, then
 * wires the back and accept buttons. Accept trims the text, rejects it when empty and otherwise
 * asks for confirmation through vmensaje; only "Si" leads to pmensaje. pmensaje blocks the screen
 * with a progress dialog, posts a Mensaje built from the stored ids and the text, and on success
 * removes the fragment held in the rl_login container.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertTheme;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Post.Mensaje.Mensaje;
import com.pelrarex.tmmanager.data.Post.Mensaje.MensajeR;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiciosmensajesFragment extends Fragment {

    ImageView iv_aceptar, iv_atras;
    EditText et_atencion;
    /**
     * Read once in onCreateView and sent unchanged by pmensaje, so a preference written while this
     * view exists is not seen until the view is recreated.
     */
    int xidusario, xidempresas, xidreserva, xidseguimiento;
    String xtoken;

    Context context;
    View view;

    /**
     * Replaced by the response body on each HTTP 200 reply in pmensaje.
     */
    MensajeR mensajeR = new MensajeR();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_serviciosmensaje, container, false);
        iv_aceptar = view.findViewById(R.id.iv_aceptar);
        iv_atras = view.findViewById(R.id.iv_atras);
        et_atencion = view.findViewById(R.id.et_atencion);

        // vmensaje later casts this context to AppCompatActivity to show its dialog.
        context = iv_atras.getContext();
        // The values come from three separate preference files. A missing key yields 0 for an id
        // and an empty token, and these are still sent as they are.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
        xidempresas = sharedPreferences.getInt("sptm_idempresas", 0);

        sharedPreferences = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = sharedPreferences.getInt("sptm_idusuario", 0);
        xtoken = sharedPreferences.getString("sptm_token", "");

        sharedPreferences = context.getSharedPreferences("SP_MANAGER_RESERVA", Context.MODE_PRIVATE);
        xidreserva = sharedPreferences.getInt("sptm_idreserva", 0);

        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the fragment by container id rather than using this instance; if the
                // container is empty nothing happens.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                    if (fragment != null) {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.remove(fragment).commit();
                    }
            }
        });

        iv_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The trimmed text is written back into the field, so input of only spaces
                    // becomes "" and fails the length check below, e.g. "   " gives an error
                    // toast.
                    et_atencion.setText(et_atencion.getText().toString().trim());

                    if(et_atencion.getText().toString().length() == 0) {
                        FBToast.errorToast(context, "Debe escribir el mensaje a enviar", 1);
                    } else {
                        vmensaje();
                    }
            }
        });

        return view;
    }

    /**
     * "No" has an empty action, so it only closes the dialog and nothing is sent.
     */
    void vmensaje() {
        final AlertView alert = new AlertView("Mensaje", "Deseas envier el mensaje?", AlertStyle.DIALOG);
        alert.setTheme(AlertTheme.LIGHT);
        alert.addAction(new AlertAction("Si", AlertActionStyle.DEFAULT, action -> {

            pmensaje();
        }));

        alert.addAction(new AlertAction("No", AlertActionStyle.NEGATIVE, action -> {

        }));

        alert.show((AppCompatActivity) context);
    }

    void pmensaje() {
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(context);
        // The custom layout is set after show(), because ProgressDialog builds its default layout
        // when first shown and would replace an earlier setContentView.
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The user cannot dismiss it; only onResponse or onFailure closes it.
        progressDoalog.setCancelable(false);

        Mensaje mensaje = new Mensaje();
        mensaje.setIdreserva(xidreserva);
        mensaje.setIdusuario(xidusario);
        mensaje.setIdempresas(xidempresas);
        mensaje.setMensaje(et_atencion.getText().toString().trim());
        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // so the UI can be touched there.
        ServiceFactory.createService(PostRequest.class).Mensaje("bearer " + xtoken, mensaje).enqueue(new Callback<MensajeR>() {
            @Override
            public void onResponse(Call<MensajeR> call, Response<MensajeR> response) {
                progressDoalog.dismiss();
                // Success needs both the HTTP code and the estatus field in the body to be 200.
                // Any other HTTP code closes the dialog and shows nothing.
                if(response.code() == 200) {
                    mensajeR = response.body();

                    if(mensajeR.getEstatus() == 200) {
                        FBToast.successToast(context, "Mensaje enviado", 1);
                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                        if (fragment != null) {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.remove(fragment).commit();
                        }
                    } else {
                        // When the server reports another estatus, its own message text is shown
                        // to the user.
                        FBToast.errorToast(context, mensajeR.getMessage(), 1);
                    }
                }
            }
            @Override
            public void onFailure(Call<MensajeR> call, Throwable t) {
                // On a network failure only the dialog is closed; no message is shown.
                progressDoalog.dismiss();
            }
        });
    }

}
