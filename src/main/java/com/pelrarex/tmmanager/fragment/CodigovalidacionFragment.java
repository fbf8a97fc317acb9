/*
 * Screen that fetches two codes for the stored company and lets the user share them. onCreateView
 * binds the views, reads the company id and bearer token from SharedPreferences, wires the back
 * and share buttons, then starts pcodigos. pcodigos posts a Codigos body through Retrofit. On an
 * HTTP 200 reply it writes the two returned codes into the TextViews that compartir later reads,
 * so sharing before the reply arrives sends whatever text the layout starts with.
 */
package com.pelrarex.tmmanager.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrarex.tmmanager.R;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.data.Post.Codigos.Codigos;
import com.pelrarex.tmmanager.data.Post.Codigos.CodigosR;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.PostRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodigovalidacionFragment extends Fragment {

    ImageView iv_atras, iv_compartir, iv_cmensajeimagen;
    TextView tv_desktop, tv_appmanager;
    View view;
    int xidempresas, xidusario;
    String xtoken;
    Context context;

    /**
     * Starts as an empty object and is replaced by the parsed reply body on HTTP 200.
     */
    CodigosR codigosR = new CodigosR();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_codigovalidacion, container, false);

        iv_atras = view.findViewById(R.id.iv_atras);
        iv_compartir = view.findViewById(R.id.iv_compartir);
        tv_desktop = view.findViewById(R.id.tv_desktop);
        tv_appmanager = view.findViewById(R.id.tv_appmanager);

        context = iv_atras.getContext();
        // idempresas comes from SP_MANAGER_VALIDA while the token comes from SP_MANAGER_TM;
        // missing keys give 0 and an empty token.
        xidempresas = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE).getInt("sptm_idempresas", 0);
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
        xidusario = sharedPreferences.getInt("sptm_idusuario", 0);
        xtoken = sharedPreferences.getString("sptm_token", "");

        iv_atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes whichever fragment occupies the rl_login container, which closes this
                // screen when it is the one hosted there; an empty container leaves nothing to do.
                Fragment frag = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_login);
                if (frag != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(frag).commit();
                }
            }
        });

        iv_compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compartir();
            }
        });

        pcodigos();

        return view;
    }

    void compartir() {
        // Builds two labelled blocks, e.g. "Código desktop:\nA1\n\nCódigo App Manager:\nB2" for
        // codes A1 and B2, and hands them to the system share chooser as plain text.
        String txtcod = "Código desktop:\n" + tv_desktop.getText().toString() + "\n\nCódigo App Manager:\n" + tv_appmanager.getText().toString();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, txtcod);
        startActivity(Intent.createChooser(shareIntent, "Compartir..."));
    }

    void pcodigos() {
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        // show() comes before setContentView because ProgressDialog installs its own layout when
        // first shown; the custom layout set afterwards replaces it, and the transparent
        // background leaves only that layout visible.
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);

        PostRequest postRequest = ServiceFactory.createService(PostRequest.class);

        Codigos codigos = new Codigos();
        codigos.setIdempresas(xidempresas);
        Call<CodigosR> call = postRequest.Codigos("bearer " + xtoken, codigos);

        call.enqueue(new Callback<CodigosR>() {
            @Override
            public void onResponse(Call<CodigosR> call, Response<CodigosR> response) {
                progressDoalog.dismiss();
                // Only exactly 200 fills the codes; any other status dismisses the dialog and
                // leaves the fields unchanged, with no message.
                if (response.code() == 200) {
                    codigosR = response.body();
                    tv_desktop.setText(codigosR.getCodigodesktop());
                    tv_appmanager.setText(codigosR.getCodigomanager());
                }
            }

            @Override
            public void onFailure(Call<CodigosR> call, Throwable t) {
                progressDoalog.dismiss();
                FBToast.errorToast(context, "Verifica tu conexion...", 1);
            }
        });
    }

}
