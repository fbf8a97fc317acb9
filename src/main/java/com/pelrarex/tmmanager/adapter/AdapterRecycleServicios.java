package com.pelrarex.tmmanager.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.tapadoo.alerter.Alerter;
import com.tfb.fbtoast.FBToast;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Servicios.AServicio;
import com.pelrarex.tmmanager.data.Get.Serviciosverifica.OVerifica;
import com.pelrarex.tmmanager.data.Get.Serviciosverifica.Serviciosverifica;
import com.pelrarex.tmmanager.fragment.ServiciosasignacionFragment;
import com.pelrarex.tmmanager.fragment.ServicioscancelarFragment;
import com.pelrarex.tmmanager.fragment.ServiciosdatosFragment;
import com.pelrarex.tmmanager.fragment.ServiciosestadosFragment;
import com.pelrarex.tmmanager.fragment.ServiciosmensajesFragment;
import com.pelrarex.tmmanager.fragment.ServiciosmonitoreoFragment;
import com.pelrarex.tmmanager.fragment.ServiciosprocesosFragment;
import com.pelrarex.tmmanager.fragment.ServiciosretirarFragment;
import com.pelrarex.tmmanager.fragment.ServiciosseguimientoFragment;
import com.pelrarex.tmmanager.item.ServicioMainItem;
import com.pelrarex.tmmanager.remote.ServiceFactory;
import com.pelrarex.tmmanager.remote.request.GetRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterRecycleServicios extends RecyclerView.Adapter<AdapterRecycleServicios.ViewHolder> implements Filterable {

    private ArrayList<AServicio> mMovilList;
    private ArrayList<AServicio> contactListFiltered;
    private ServicioMainItem mMainItem;
    private int selected_position = 0;
    View currentView;
    Context context;
    WebView wv_reportes;
    String urlWeb;
    int xidempresas,xidusario,xidreserva, xopcion;
    String xtoken;
    String xmonitoreo;
    Serviciosverifica serviciosverifica = new Serviciosverifica();
    OVerifica oVerifica = new OVerifica();

    public AdapterRecycleServicios(){}
    public AdapterRecycleServicios(ArrayList<AServicio> movilList, ServicioMainItem mainItem){
        this.mMovilList=movilList;
        this.mMainItem=mainItem;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<AServicio> shownList;
                if (charString.isEmpty()) {
                    shownList = mMovilList;
                } else {
                    ArrayList<AServicio> filteredList = new ArrayList<>();
                    for (AServicio row : mMovilList) {
                        // match on reservation id, client, staff, vehicle, model or status
                        if (row.getIdreserva().toString().toLowerCase().contains(charString.toLowerCase()) || row.getCliente().toLowerCase().contains(charString.toLowerCase())
                          || row.getPersonaltraslado().toLowerCase().contains(charString.toLowerCase()) || row.getMovil().toLowerCase().contains(charString.toLowerCase())
                          || row.getModelonovil().toLowerCase().contains(charString.toLowerCase()) || row.getEstadoreserva().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                contactListFiltered = (ArrayList<AServicio>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_servicios,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        currentView = holder.itemView;
        holder.bind(contactListFiltered.get(position),mMainItem,position);
    }

    @Override
    public int getItemCount() {
        return contactListFiltered == null ? 0:contactListFiltered.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_reserva,tv_cliente,tv_ptraslado,tv_fechahora,tv_zonaorigendestino,tv_movilmodelo,tv_distanciatiempo,tv_prioridadagente,tv_seguimiento,tv_timer,tv_estado;
        ImageView iv_visualiza,iv_opciones;
        CircularImageView iv_empresa;
        ShapeableImageView iv_conductor;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
            tv_reserva = (TextView)itemView.findViewById(R.id.tv_reserva);
            tv_cliente = (TextView)itemView.findViewById(R.id.tv_cliente);
            tv_ptraslado = (TextView)itemView.findViewById(R.id.tv_ptraslado);
            tv_fechahora = (TextView)itemView.findViewById(R.id.tv_fechahora);
            tv_zonaorigendestino = (TextView)itemView.findViewById(R.id.tv_zonaorigendestino);
            tv_movilmodelo = (TextView)itemView.findViewById(R.id.tv_movilmodelo);
            tv_distanciatiempo = (TextView)itemView.findViewById(R.id.tv_distanciatiempo);
            tv_prioridadagente = (TextView)itemView.findViewById(R.id.tv_prioridadagente);
            tv_seguimiento = (TextView)itemView.findViewById(R.id.tv_seguimiento);
            tv_timer = (TextView)itemView.findViewById(R.id.tv_timer);
            tv_estado = (TextView)itemView.findViewById(R.id.tv_estado);
            iv_empresa = (CircularImageView)itemView.findViewById(R.id.iv_empresa);
            iv_conductor = (ShapeableImageView) itemView.findViewById(R.id.iv_conductor);
            iv_visualiza = (ImageView)itemView.findViewById(R.id.iv_visualiza);
            iv_opciones = (ImageView)itemView.findViewById(R.id.iv_opciones);
            wv_reportes = (WebView) itemView.findViewById(R.id.wv_reportes);
        }

        public void bind (final AServicio movilResponse, final ServicioMainItem mMainItem,final int position){
            context = iv_opciones.getContext();
            SharedPreferences spempresas = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
            xidempresas = spempresas.getInt("sptm_idempresas",0);
            SharedPreferences mispreferenciastoken = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
            xidusario = mispreferenciastoken.getInt("sptm_idusuario",0);
            xtoken  = mispreferenciastoken.getString("sptm_token","");

            tv_reserva.setText("# Reserva: "+movilResponse.getIdreserva().toString());
            tv_cliente.setText(movilResponse.getCliente());
            tv_ptraslado.setText(movilResponse.getPersonaltraslado());
            tv_fechahora.setText(movilResponse.getFechareserva() + " " + movilResponse.getHorareserva());
            tv_zonaorigendestino.setText(movilResponse.getZorigen() + " - " + movilResponse.getZdestino());
            if(movilResponse.getIdasociado() == 0)
            {tv_movilmodelo.setText(movilResponse.getModelonovil());
                iv_conductor.setVisibility(View.GONE);}
            else
            {
                tv_movilmodelo.setText(movilResponse.getMovil() + " " + movilResponse.getModelonovil());
                iv_conductor.setVisibility(View.VISIBLE);
            }
            tv_distanciatiempo.setText(movilResponse.getDistanciareserva() + " - " + movilResponse.getTiemporeserva());
            tv_prioridadagente.setText(movilResponse.getPrioridad() + " - " + movilResponse.getAgente());
            tv_seguimiento.setText(movilResponse.getSeguimiento() + " - " + movilResponse.getTimerseguimiento());

            tv_timer.setText("Vence: "+movilResponse.getTimerservicio());


            tv_estado.setText(movilResponse.getEstadoreserva());
            Picasso.get().load(movilResponse.getLogoempresa()).into(iv_empresa);

            if(movilResponse.getImaasoc().trim().length() !=0)
            {
                Picasso.get().load(movilResponse.getImaasoc()).into(iv_conductor);
            }
            else
            {
                // No photo: the recycled holder drops the one it showed.
                Picasso.get().load((String) null).into(iv_conductor);
            }

            tv_distanciatiempo.setVisibility(View.GONE);
            tv_prioridadagente.setVisibility(View.GONE);
            tv_seguimiento.setVisibility(View.GONE);
            tv_timer.setVisibility(View.GONE);
            tv_movilmodelo.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.ima_flechaabajo).into(iv_visualiza);


            iv_visualiza.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_movilmodelo.getVisibility() != View.VISIBLE)
                    {

                        Picasso.get().load(R.drawable.ima_flechaarriba).into(iv_visualiza);
                        tv_distanciatiempo.setVisibility(View.VISIBLE);
                        tv_prioridadagente.setVisibility(View.VISIBLE);
                        tv_seguimiento.setVisibility(View.VISIBLE);

                        if(movilResponse.getTimerseguimiento().trim().length() ==0)
                        {
                            tv_seguimiento.setVisibility(View.GONE);
                            tv_seguimiento.setTextColor(Color.parseColor("#212121"));
                        }
                        else
                        {
                            tv_seguimiento.setVisibility(View.VISIBLE);
                            tv_seguimiento.setTextColor(Color.parseColor("#cd5c5c"));
                        }

                        if(movilResponse.getTimerservicio().trim().length() ==0)
                        {
                            tv_timer.setVisibility(View.GONE);
                            tv_timer.setTextColor(Color.parseColor("#212121"));
                        }
                        else
                        {
                            tv_timer.setVisibility(View.VISIBLE);
                            tv_timer.setTextColor(Color.parseColor("#cd5c5c"));
                        }

                        tv_movilmodelo.setVisibility(View.VISIBLE);

                    }
                    else
                    {

                        Picasso.get().load(R.drawable.ima_flechaabajo).into(iv_visualiza);
                        tv_distanciatiempo.setVisibility(View.GONE);
                        tv_prioridadagente.setVisibility(View.GONE);
                        tv_seguimiento.setVisibility(View.GONE);
                        tv_timer.setVisibility(View.GONE);
                        tv_movilmodelo.setVisibility(View.GONE);

                    }
                }
            });

            iv_opciones.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPref = context.getSharedPreferences("SP_MANAGER_RESERVA",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("sptm_idreserva",movilResponse.getIdreserva());
                    editor.apply();

                    PopupMenu popup = new PopupMenu(context, iv_opciones);
                    popup.getMenuInflater().inflate(R.menu.mnu_servicios, popup.getMenu());

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("Compartir...")) {
                                xmonitoreo = movilResponse.getTokenvalida();
                                compartir();
                            } else if (item.getTitle().equals("Descargar vale")) {
                                urlWeb= ServiceFactory.BASE_URL + "VElectronico?imei="+movilResponse.getTokenreserva();
                                reportedescarga();

                            }else if (item.getTitle().equals("Atender seguimiento")) {
                                xidreserva = movilResponse.getIdreserva();
                                xopcion=1;
                                gverifica();
                            }else if (item.getTitle().equals("Mensaje asociado")) {
                                xidreserva = movilResponse.getIdreserva();
                                xopcion=2;
                                gverifica();
                            }else if (item.getTitle().equals("Monitoreo")) {
                                xidreserva = movilResponse.getIdreserva();
                                xopcion=3;
                                gverifica();
                            }else if (item.getTitle().equals("Cancelar")) {
                                xidreserva = movilResponse.getIdreserva();
                                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                                ServicioscancelarFragment serviciosFragment = new ServicioscancelarFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }else if (item.getTitle().equals("Retirar")) {
                                xidreserva = movilResponse.getIdreserva();
                                xopcion=5;
                                gverifica();
                            }else if (item.getTitle().equals("Estado")) {
                                xidreserva = movilResponse.getIdreserva();
                                xopcion=6;
                                gverifica();
                            }else if (item.getTitle().equals("Asignar")) {
                                xidreserva = movilResponse.getIdreserva();
                                xopcion=7;
                                gverifica();
                            }
                                else if (item.getTitle().equals("Procesos")) {
                                xidreserva = movilResponse.getIdreserva();
                                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                                ServiciosprocesosFragment serviciosFragment = new ServiciosprocesosFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                            else if (item.getTitle().equals("Datos del servicio")) {
                                xidreserva = movilResponse.getIdreserva();
                                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                                ServiciosdatosFragment serviciosFragment = new ServiciosdatosFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }

                            return true;
                        }
                    });

                    popup.show();

                }
            });


            if (movilResponse.getIdestado()== 10 || movilResponse.getIdestado() == 11)
            {
                tv_estado.setTextColor(Color.parseColor("#FFFFFF"));
                tv_estado.setBackgroundColor(Color.parseColor("#cd5c5c"));
            }
            else if (movilResponse.getIdestado() == 12)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#00ffff"));
            }

            else if (movilResponse.getIdestado() == 13)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#dda0dd"));
            }

            else if (movilResponse.getIdestado() == 14)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#cd853f"));
            }

            else if (movilResponse.getIdestado() == 15)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#18e200"));
            }

            else if (movilResponse.getIdestado()== 19 || movilResponse.getIdestado() ==20 || movilResponse.getIdestado()== 21)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#ebeb00"));
            }
            else if (movilResponse.getIdestado() == 9)
            {
                tv_estado.setBackgroundColor(Color.parseColor("#EAEAEA"));
                tv_estado.setTextColor(Color.parseColor("#000000"));
            }
            else
            {
                // Any other state gets the layout's colours, not the recycled row's.
                tv_estado.setBackgroundColor(Color.parseColor("#EAEAEA"));
                tv_estado.setTextColor(Color.parseColor("#212121"));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition()== RecyclerView.NO_POSITION) return;

                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    mMainItem.clickItem(movilResponse);
                }
            });
        }
    }

    void compartir() {
        String shareBody = "Monitorea tu servicio en: https://share.example/share-route/"+ xmonitoreo;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Compartir..."));
    }

    // Loads the voucher URL in the hidden WebView and hands the resulting file to the DownloadManager
    void reportedescarga()
    {
        ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        progressDoalog.setCancelable(false);

        wv_reportes.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        wv_reportes.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                progressDoalog.dismiss();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page that starts no download closes the dialog too.
                progressDoalog.dismiss();
            }
        });

        wv_reportes.loadUrl(urlWeb);
        wv_reportes.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setMimeType(mimetype);
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Reporte Descargado con exito");
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition,mimetype));
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                progressDoalog.dismiss();
                Alerter.create((Activity) context)
                        .setTitle("Descarga")
                        .setText("Su reporte a sido descargado verficar").setBackgroundColorRes(R.color.colorPrimary)
                        .show();
                new Thread("Browser download") {
                    public void run() {
                        dm.enqueue(request);
                    }
                }.start();
            }
        });
    }

    // Checks the reservation state on the server before opening the screen chosen in xopcion
    public void gverifica()
    {
        ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        GetRequest getService = ServiceFactory.createService(GetRequest.class);
        Call<Serviciosverifica> call = getService.Serviciosverifica("bearer "+xtoken,xidreserva);
        call.enqueue(new Callback<Serviciosverifica>() {
            @Override
            public void onResponse(Call<Serviciosverifica> call, Response<Serviciosverifica> response) {
                progressDoalog.dismiss();
                switch (response.code()) {
                    case 200:
                        serviciosverifica = response.body();
                        oVerifica = serviciosverifica.getOVerifica();

                        if (xopcion == 1)
                        {
                            if(oVerifica.getSeguimiento()>= 1)
                            {
                                AppCompatActivity activity = (AppCompatActivity) currentView.getContext();
                                ServiciosseguimientoFragment serviciosFragment = new ServiciosseguimientoFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                            else
                            {
                                FBToast.errorToast(context, "No cuenta con seguimiento para atender", 1);
                            }

                        }
                        else if (xopcion==2)
                        {
                            if(oVerifica.getIdestado() == 9)
                            {
                                FBToast.errorToast(context, "El servicio no cuenta con movil asignada", 1);
                            }
                            else
                            {
                                AppCompatActivity activity = (AppCompatActivity) currentView.getContext();
                                ServiciosmensajesFragment serviciosFragment = new ServiciosmensajesFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                        }
                        else if (xopcion==3)
                        {
                            if(oVerifica.getIdestado() == 9)
                            {
                                FBToast.errorToast(context, "El servicio no cuenta con movil asignada", 1);
                            }
                            else
                            {
                                AppCompatActivity activity = (AppCompatActivity) currentView.getContext();
                                ServiciosmonitoreoFragment serviciosFragment = new ServiciosmonitoreoFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                        }
                        else if (xopcion==4)
                        {
                            if(oVerifica.getIdestado() == 9)
                            {
                                FBToast.errorToast(context, "El servicio no cuenta con movil asignada", 1);
                            }
                        }
                        else if (xopcion==5)
                        {
                            if(oVerifica.getIdestado() == 9)
                            {
                                FBToast.errorToast(context, "El servicio no cuenta con movil asignada", 1);
                            }
                            else
                            {
                                AppCompatActivity activity = (AppCompatActivity) currentView.getContext();
                                ServiciosretirarFragment serviciosFragment = new ServiciosretirarFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                        }
                        else if (xopcion==6)
                        {
                            if(oVerifica.getIdestado() == 9)
                            {
                                FBToast.errorToast(context, "El servicio no cuenta con movil asignada", 1);
                            }
                            else
                            {
                                AppCompatActivity activity = (AppCompatActivity) currentView.getContext();
                                ServiciosestadosFragment serviciosFragment = new ServiciosestadosFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                        }
                        else if (xopcion==7)
                        {
                            if(oVerifica.getIdestado() == 9)
                            {
                                AppCompatActivity activity = (AppCompatActivity) currentView.getContext();
                                ServiciosasignacionFragment serviciosFragment = new ServiciosasignacionFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                            else
                            {
                                FBToast.errorToast(context, "El servicio ya cuenta movil asignada", 1);
                            }
                        }

                        break;
                }
            }

            @Override
            public void onFailure(Call<Serviciosverifica> call, Throwable t) {
                progressDoalog.dismiss();
                FBToast.errorToast(context, "Verifica tu conexion...", 1);

            }
        });

    }
}
