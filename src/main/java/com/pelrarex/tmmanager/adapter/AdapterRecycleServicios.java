/*
 * Shows reservation services in a RecyclerView with text filtering, a collapsible detail area on
 * each row and a per-row options menu. The menu can share a tracking link, download a voucher
 * through a hidden WebView, or open a follow-up screen. Each bind copies the row's context and the
 * user id and token from SharedPreferences into adapter fields. A menu choice stores the
 * reservation id and an option number in more fields and then calls gverifica, whose asynchronous
 * server check reads them back to choose the fragment. All rows share these fields, so they always
 * hold the values from the latest bind or tap.
 */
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

/**
 * The constructor sets only mItemList, so getItemCount reports 0 and no row is listed until
 * getFilter().filter(...) has published a result into itemListFiltered.
 */
public class AdapterRecycleServicios extends RecyclerView.Adapter<AdapterRecycleServicios.ViewHolder> implements Filterable {

    /**
     * The complete list supplied by the caller; filtering reads it but never changes it.
     */
    private ArrayList<AServicio> mItemList;
    /**
     * The list the RecyclerView actually shows; it is null until the first filter result arrives,
     * and for an empty query it is the same object as mItemList.
     */
    private ArrayList<AServicio> itemListFiltered;
    private ServicioMainItem mMainItem;
    /**
     * Index of the last tapped row, used only to refresh the previous and the new row on a tap.
     */
    private int selected_position = 0;
    /**
     * Set on every bind to that row's view; gverifica takes the hosting activity from it when the
     * server reply comes back.
     */
    View currentView;
    Context context;
    /**
     * Assigned by each new ViewHolder, so reportedescarga always loads into the WebView of the
     * most recently created holder.
     */
    WebView wv_reportes;
    String urlWeb;
    /**
     * Request state shared by all rows: bind fills the company and user ids, and a menu tap fills
     * the reservation id and the option code that gverifica switches on.
     */
    int xidempresas,xidusario,xidreserva, xopcion;
    /**
     * Read in bind from SP_MANAGER_TM (empty if absent) and sent as the bearer header in
     * gverifica.
     */
    String xtoken;
    /**
     * Token of the row whose "Compartir..." entry was tapped, appended to the shared text in
     * compartir.
     */
    String xmonitoreo;
    /**
     * Both replaced by the body of each successful verification response; the initial instances
     * are only placeholders until then.
     */
    Serviciosverifica serviciosverifica = new Serviciosverifica();
    OVerifica oVerifica = new OVerifica();

    public AdapterRecycleServicios(){}
    public AdapterRecycleServicios(ArrayList<AServicio> itemList, ServicioMainItem mainItem){
        this.mItemList=itemList;
        this.mMainItem=mainItem;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The text is lower-cased on both sides below, so matching ignores case: "ab"
                // matches a client named "Abel", and "12" matches reservation 3124.
                String charString = constraint.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<AServicio> shownList;
                if (charString.isEmpty()) {
                    // An empty query reuses the full list itself, not a copy.
                    shownList = mItemList;
                } else {
                    ArrayList<AServicio> filteredList = new ArrayList<>();
                    // A row is kept if the query is a substring of any one of the six fields; the
                    // fields are not combined, so a query spanning two fields matches nothing.
                    for (AServicio row : mItemList) {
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
                // Only values is set; count stays at its default, and publishResults reads values
                // alone.
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                itemListFiltered = (ArrayList<AServicio>) results.values;
                // Every row is rebound because the filtered list can differ from the old one in
                // any position.
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_servicios,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        currentView = holder.itemView;
        // position indexes the filtered list, so it only matches mItemList when no filter is
        // active.
        holder.bind(itemListFiltered.get(position),mMainItem,position);
    }

    @Override
    public int getItemCount() {
        return itemListFiltered == null ? 0:itemListFiltered.size();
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
            // ButterKnife binds first, and the findViewById calls after it assign every view field
            // explicitly.
            ButterKnife.bind(this,itemView);
            tv_reserva = itemView.findViewById(R.id.tv_reserva);
            tv_cliente = itemView.findViewById(R.id.tv_cliente);
            tv_ptraslado = itemView.findViewById(R.id.tv_ptraslado);
            tv_fechahora = itemView.findViewById(R.id.tv_fechahora);
            tv_zonaorigendestino = itemView.findViewById(R.id.tv_zonaorigendestino);
            tv_movilmodelo = itemView.findViewById(R.id.tv_movilmodelo);
            tv_distanciatiempo = itemView.findViewById(R.id.tv_distanciatiempo);
            tv_prioridadagente = itemView.findViewById(R.id.tv_prioridadagente);
            tv_seguimiento = itemView.findViewById(R.id.tv_seguimiento);
            tv_timer = itemView.findViewById(R.id.tv_timer);
            tv_estado = itemView.findViewById(R.id.tv_estado);
            iv_empresa = itemView.findViewById(R.id.iv_empresa);
            iv_conductor = itemView.findViewById(R.id.iv_conductor);
            iv_visualiza = itemView.findViewById(R.id.iv_visualiza);
            iv_opciones = itemView.findViewById(R.id.iv_opciones);
            // This writes the adapter-level field, not a holder field, so every new holder
            // replaces the WebView that reportedescarga will use.
            wv_reportes = itemView.findViewById(R.id.wv_reportes);
        }

        public void bind (final AServicio servicio, final ServicioMainItem mMainItem,final int position){
            // The options icon's context is stored for the whole adapter and used later by the
            // menu, the share chooser, the download and the toasts.
            context = iv_opciones.getContext();
            SharedPreferences spempresas = context.getSharedPreferences("SP_MANAGER_VALIDA", Context.MODE_PRIVATE);
            // Missing keys fall back to 0 for the ids and an empty string for the token.
            xidempresas = spempresas.getInt("sptm_idempresas",0);
            SharedPreferences mispreferenciastoken = context.getSharedPreferences("SP_MANAGER_TM", Context.MODE_PRIVATE);
            xidusario = mispreferenciastoken.getInt("sptm_idusuario",0);
            xtoken  = mispreferenciastoken.getString("sptm_token","");

            tv_reserva.setText("# Reserva: "+servicio.getIdreserva().toString());
            tv_cliente.setText(servicio.getCliente());
            tv_ptraslado.setText(servicio.getPersonaltraslado());
            tv_fechahora.setText(servicio.getFechareserva() + " " + servicio.getHorareserva());
            tv_zonaorigendestino.setText(servicio.getZorigen() + " - " + servicio.getZdestino());
            // An associated id of 0 shows only the model and hides the driver photo; any other
            // value prefixes the vehicle and shows the photo.
            if(servicio.getIdasociado() == 0)
            {tv_movilmodelo.setText(servicio.getModelonovil());
                iv_conductor.setVisibility(View.GONE);}
            else
            {
                tv_movilmodelo.setText(servicio.getMovil() + " " + servicio.getModelonovil());
                iv_conductor.setVisibility(View.VISIBLE);
            }
            tv_distanciatiempo.setText(servicio.getDistanciareserva() + " - " + servicio.getTiemporeserva());
            tv_prioridadagente.setText(servicio.getPrioridad() + " - " + servicio.getAgente());
            tv_seguimiento.setText(servicio.getSeguimiento() + " - " + servicio.getTimerseguimiento());

            tv_timer.setText("Vence: "+servicio.getTimerservicio());


            tv_estado.setText(servicio.getEstadoreserva());
            Picasso.get().load(servicio.getLogoempresa()).into(iv_empresa);

            // trim() means a value made only of spaces counts as no photo.
            if(servicio.getImaasoc().trim().length() !=0)
            {
                Picasso.get().load(servicio.getImaasoc()).into(iv_conductor);
            }
            else
            {
                // No photo: the recycled holder drops the one it showed.
                Picasso.get().load((String) null).into(iv_conductor);
            }

            // Every bind starts the row collapsed with a down arrow, so a recycled holder never
            // keeps the expanded state of the row it showed before.
            tv_distanciatiempo.setVisibility(View.GONE);
            tv_prioridadagente.setVisibility(View.GONE);
            tv_seguimiento.setVisibility(View.GONE);
            tv_timer.setVisibility(View.GONE);
            tv_movilmodelo.setVisibility(View.GONE);
            Picasso.get().load(R.drawable.ima_flechaabajo).into(iv_visualiza);


            iv_visualiza.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tv_movilmodelo's visibility is the expanded/collapsed flag: it is made
                    // visible only on expand and hidden on collapse.
                    if (tv_movilmodelo.getVisibility() != View.VISIBLE)
                    {

                        Picasso.get().load(R.drawable.ima_flechaarriba).into(iv_visualiza);
                        tv_distanciatiempo.setVisibility(View.VISIBLE);
                        tv_prioridadagente.setVisibility(View.VISIBLE);
                        tv_seguimiento.setVisibility(View.VISIBLE);

                        // The follow-up line is shown in red only when its timer text is
                        // non-blank; otherwise it stays hidden even though it was just made
                        // visible above.
                        if(servicio.getTimerseguimiento().trim().length() ==0)
                        {
                            tv_seguimiento.setVisibility(View.GONE);
                            tv_seguimiento.setTextColor(Color.parseColor("#212121"));
                        }
                        else
                        {
                            tv_seguimiento.setVisibility(View.VISIBLE);
                            tv_seguimiento.setTextColor(Color.parseColor("#cd5c5c"));
                        }

                        // The expiry line follows the same rule: it appears, in red, only when the
                        // service timer text is non-blank.
                        if(servicio.getTimerservicio().trim().length() ==0)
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
                    // The reservation id is saved under SP_MANAGER_RESERVA before the menu even
                    // appears, so every choice below runs with this row's id already stored.
                    SharedPreferences sharedPref = context.getSharedPreferences("SP_MANAGER_RESERVA",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("sptm_idreserva",servicio.getIdreserva());
                    editor.apply();

                    PopupMenu popup = new PopupMenu(context, iv_opciones);
                    popup.getMenuInflater().inflate(R.menu.mnu_servicios, popup.getMenu());

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            // Entries are matched by their displayed title, so renaming an item in
                            // mnu_servicios stops its branch from ever running.
                            if (item.getTitle().equals("Compartir...")) {
                                xmonitoreo = servicio.getTokenvalida();
                                compartir();
                            } else if (item.getTitle().equals("Descargar vale")) {
                                // The voucher address is built from the service base URL and the
                                // row's reservation token, and reportedescarga reads it back from
                                // urlWeb.
                                urlWeb= ServiceFactory.BASE_URL + "VElectronico?imei="+servicio.getTokenreserva();
                                reportedescarga();

                            }else if (item.getTitle().equals("Atender seguimiento")) {
                                // Each option sets xidreserva and an xopcion code before
                                // gverifica, because that call reads both fields when it builds
                                // the request and again when the reply arrives.
                                xidreserva = servicio.getIdreserva();
                                xopcion=1;
                                gverifica();
                            }else if (item.getTitle().equals("Mensaje asociado")) {
                                xidreserva = servicio.getIdreserva();
                                xopcion=2;
                                gverifica();
                            }else if (item.getTitle().equals("Monitoreo")) {
                                xidreserva = servicio.getIdreserva();
                                xopcion=3;
                                gverifica();
                            }else if (item.getTitle().equals("Cancelar")) {
                                xidreserva = servicio.getIdreserva();
                                // Cancelar, Procesos and Datos del servicio open their screens
                                // directly, with no server check; v is the options icon, and its
                                // context must be an AppCompatActivity for this cast to succeed.
                                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                                ServicioscancelarFragment serviciosFragment = new ServicioscancelarFragment();
                                // The fragment replaces the rl_login container and is added to the
                                // back stack, so Back returns to this list.
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }else if (item.getTitle().equals("Retirar")) {
                                xidreserva = servicio.getIdreserva();
                                xopcion=5;
                                gverifica();
                            }else if (item.getTitle().equals("Estado")) {
                                xidreserva = servicio.getIdreserva();
                                xopcion=6;
                                gverifica();
                            }else if (item.getTitle().equals("Asignar")) {
                                xidreserva = servicio.getIdreserva();
                                xopcion=7;
                                gverifica();
                            }
                                else if (item.getTitle().equals("Procesos")) {
                                xidreserva = servicio.getIdreserva();
                                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                                ServiciosprocesosFragment serviciosFragment = new ServiciosprocesosFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }
                            else if (item.getTitle().equals("Datos del servicio")) {
                                xidreserva = servicio.getIdreserva();
                                AppCompatActivity activity = (AppCompatActivity) v.getContext();
                                ServiciosdatosFragment serviciosFragment = new ServiciosdatosFragment();
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.rl_login,serviciosFragment).addToBackStack(null).commit();
                            }

                            // Returning true marks every click as handled, including titles that
                            // match no branch.
                            return true;
                        }
                    });

                    popup.show();

                }
            });


            // Each state id gets its own text and background colour; 9 and any id not listed share
            // the light grey background, with slightly different text colours.
            if (servicio.getIdestado()== 10 || servicio.getIdestado() == 11)
            {
                tv_estado.setTextColor(Color.parseColor("#FFFFFF"));
                tv_estado.setBackgroundColor(Color.parseColor("#cd5c5c"));
            }
            else if (servicio.getIdestado() == 12)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#00ffff"));
            }

            else if (servicio.getIdestado() == 13)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#dda0dd"));
            }

            else if (servicio.getIdestado() == 14)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#cd853f"));
            }

            else if (servicio.getIdestado() == 15)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#18e200"));
            }

            else if (servicio.getIdestado()== 19 || servicio.getIdestado() ==20 || servicio.getIdestado()== 21)
            {
                tv_estado.setTextColor(Color.parseColor("#000000"));
                tv_estado.setBackgroundColor(Color.parseColor("#ebeb00"));
            }
            else if (servicio.getIdestado() == 9)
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
                    // A row being removed or not yet laid out reports NO_POSITION and ignores the
                    // tap.
                    if (getAdapterPosition()== RecyclerView.NO_POSITION) return;

                    // The old row is refreshed before selected_position moves and the new row
                    // after: tapping row 3 while 0 is selected rebinds rows 0 and 3.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    // mMainItem receives the service bound to this holder, taken from the closure
                    // rather than looked up by position.
                    mMainItem.clickItem(servicio);
                }
            });
        }
    }

    void compartir() {
        // The message is a fixed link prefix followed by xmonitoreo, so compartir must run after
        // that field has been set from the tapped row.
        String shareBody = "Monitorea tu servicio en: https://share.example/share-route/"+ xmonitoreo;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick the app; the call runs in the stored context, which must
        // be able to start activities.
        context.startActivity(Intent.createChooser(sharingIntent, "Compartir..."));
    }

    // Loads the voucher URL in the hidden WebView and hands the resulting file to the DownloadManager
    void reportedescarga()
    {
        // The dialog cannot be cancelled, so it stays up until a load error, the end of the page
        // load or the start of a download closes it.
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

        // loadUrl returns before anything is fetched, so the download listener set just after it
        // is already in place when the response arrives.
        wv_reportes.loadUrl(urlWeb);
        wv_reportes.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // The request is built from what the WebView was handed, so the file comes from
                // the final address the page led to, not necessarily urlWeb.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setMimeType(mimetype);
                // The WebView's cookies and user agent are copied so the DownloadManager request
                // carries the same session as the page load.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Reporte Descargado con exito");
                // The file name is guessed from the URL, the Content-Disposition header and the
                // MIME type; a header of attachment; filename=vale.pdf gives vale.pdf.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition,mimetype));
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                progressDoalog.dismiss();
                // The context must be an Activity for this cast; the alert appears as soon as the
                // download is handed over, before it finishes.
                Alerter.create((Activity) context)
                        .setTitle("Descarga")
                        .setText("Su reporte a sido descargado verficar").setBackgroundColorRes(R.color.colorPrimary)
                        .show();
                // enqueue runs on its own thread rather than the UI thread; request and dm are
                // effectively final, which lets the thread capture them.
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
        // Like in reportedescarga, this dialog cannot be dismissed by the user and closes only
        // when the call succeeds or fails.
        ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.show();
        progressDoalog.setContentView(R.layout.progress_dialog);
        progressDoalog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDoalog.setCancelable(false);
        GetRequest getService = ServiceFactory.createService(GetRequest.class);
        // The reservation id and the option code are read from adapter fields, so a second tap
        // before this reply arrives replaces the values the reply will see.
        Call<Serviciosverifica> call = getService.Serviciosverifica("bearer "+xtoken,xidreserva);
        call.enqueue(new Callback<Serviciosverifica>() {
            @Override
            public void onResponse(Call<Serviciosverifica> call, Response<Serviciosverifica> response) {
                progressDoalog.dismiss();
                // Only HTTP 200 leads to a screen or a message; any other status just closes the
                // dialog.
                switch (response.code()) {
                    case 200:
                        serviciosverifica = response.body();
                        oVerifica = serviciosverifica.getOVerifica();

                        if (xopcion == 1)
                        {
                            // Option 1 opens the follow-up screen only when the follow-up count is
                            // 1 or more; 0 or a negative count shows an error toast.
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
                            // Options 2, 3, 5 and 6 refuse when the state id is 9 and otherwise
                            // open their screens.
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
                            // Option 4 only shows the error for state 9 and opens nothing in any
                            // case.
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
                            // Option 7 is the reverse of the others: it opens the assignment
                            // screen only when the state id is 9.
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
                // A network or parsing failure closes the dialog and shows a connection error;
                // nothing else changes.
                progressDoalog.dismiss();
                FBToast.errorToast(context, "Verifica tu conexion...", 1);

            }
        });

    }
}
