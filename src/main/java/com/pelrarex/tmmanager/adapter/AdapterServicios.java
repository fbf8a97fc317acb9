/*
 * Shows a list of AServicio records as expandable rows and filters them by reservation id. getView
 * inflates or recycles a row, caches its widgets in a ViewHolder kept as the view's tag, fills
 * texts and Picasso images, and attaches a details toggle and an options popup. The filter always
 * reads the full list held in mStringFilterList, then on the UI thread replaces beanList with the
 * matches and calls notifyDataSetChanged. getCount, getItem and getView read beanList, so after a
 * filter they see only the matching rows. Both fields start as the same list object passed to the
 * constructor.
 */
package com.pelrarex.tmmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Servicios.AServicio;

import java.util.ArrayList;

public class AdapterServicios extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * The rows currently displayed. It is replaced as a whole by each filter result, so positions
     * always index into the latest result.
     */
    protected ArrayList<AServicio> beanList;
    protected Activity activity;
    private LayoutInflater inflater;
    ValueFilter valueFilter;

    /**
     * The unfiltered source for every filter pass. It is assigned only in the constructor, so
     * filtering never narrows the list that later searches start from.
     */
    private ArrayList<AServicio> mStringFilterList;

    public AdapterServicios(Context context, ArrayList<AServicio> beanList) {
        this.context = context;
        this.beanList = beanList;
        this.mStringFilterList = beanList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holds only the last toggle made on any row: 1 after an expand and 0 after a collapse.
     */
    int xvisualiza = 0;

    @Override
    public int getCount() {
        // After a filter this is the number of matches, not the size of the full list.
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so the same record can get a different id once the filter
        // changes.
        return i;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused, so every caller shares one instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;

        // A new row is inflated only when no recycled view is offered. With a null parent, the
        // layout's root layout parameters are not applied.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_servicios, null);

            holder = new ViewHolder();

            //Elementos Text
            holder.tv_reserva = view.findViewById(R.id.tv_reserva);
            holder.tv_cliente = view.findViewById(R.id.tv_cliente);
            holder.tv_ptraslado = view.findViewById(R.id.tv_ptraslado);
            holder.tv_fechahora = view.findViewById(R.id.tv_fechahora);
            holder.tv_zonaorigendestino = view.findViewById(R.id.tv_zonaorigendestino);
            holder.tv_movilmodelo = view.findViewById(R.id.tv_movilmodelo);
            holder.tv_distanciatiempo = view.findViewById(R.id.tv_distanciatiempo);
            holder.tv_prioridadagente = view.findViewById(R.id.tv_prioridadagente);
            holder.tv_seguimiento = view.findViewById(R.id.tv_seguimiento);
            holder.tv_timer = view.findViewById(R.id.tv_timer);
            holder.tv_estado = view.findViewById(R.id.tv_estado);

            //Elementos ImageView
            holder.iv_empresa = view.findViewById(R.id.iv_empresa);
            holder.iv_conductor = view.findViewById(R.id.iv_conductor);
            holder.iv_visualiza = view.findViewById(R.id.iv_visualiza);
            holder.iv_opciones = view.findViewById(R.id.iv_opciones);

            // Storing the holder as the tag lets recycled views skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The record comes from beanList, not mStringFilterList, so position i matches the
        // filtered rows the list view is showing.
        final AServicio servicio = beanList.get(i);

        holder.tv_reserva.setText("# Reserva: " + servicio.getIdreserva());
        holder.tv_cliente.setText(servicio.getCliente());
        holder.tv_ptraslado.setText(servicio.getPersonaltraslado());
        holder.tv_fechahora.setText(servicio.getFechareserva() + " " + servicio.getHorareserva());
        holder.tv_zonaorigendestino.setText(servicio.getZorigen() + " - " + servicio.getZdestino());

        // When getIdasociado() is 0, the text is the model alone and the driver image is hidden.
        // Any other value puts getMovil() and a space before the model and shows the image.
        if (servicio.getIdasociado() == 0) {
            holder.tv_movilmodelo.setText(servicio.getModelonovil());
            holder.iv_conductor.setVisibility(View.GONE);
        } else {
            holder.tv_movilmodelo.setText(servicio.getMovil() + " " + servicio.getModelonovil());
            holder.iv_conductor.setVisibility(View.VISIBLE);
        }

        holder.tv_distanciatiempo.setText(servicio.getDistanciareserva() + " - " + servicio.getTiemporeserva());
        holder.tv_prioridadagente.setText(servicio.getPrioridad() + " - " + servicio.getAgente());
        holder.tv_seguimiento.setText(servicio.getSeguimiento() + " - " + servicio.getTimerseguimiento());
        holder.tv_timer.setText("Vence: " + servicio.getTimerservicio());

        holder.tv_estado.setText(servicio.getEstadoreserva());

        // Picasso loads asynchronously and replaces any earlier request into the same ImageView,
        // so a recycled row does not later receive its previous row's logo.
        Picasso.get().load(servicio.getLogoempresa()).into(holder.iv_empresa);

        // The driver image is requested even when iv_conductor was just hidden because
        // getIdasociado() is 0.
        Picasso.get().load(servicio.getImaasoc()).into(holder.iv_conductor);

        // Every bind starts with the detail rows hidden and the down arrow. A recycled view
        // therefore opens collapsed, whatever state its previous row was in.
        holder.tv_distanciatiempo.setVisibility(View.GONE);
        holder.tv_prioridadagente.setVisibility(View.GONE);
        holder.tv_seguimiento.setVisibility(View.GONE);
        holder.tv_timer.setVisibility(View.GONE);
        holder.tv_movilmodelo.setVisibility(View.GONE);
        Picasso.get().load(R.drawable.ima_flechaabajo).into(holder.iv_visualiza);

        // A new listener is attached on every bind. It captures this bind's holder and servicio,
        // so a click on a recycled view acts on the record it now shows.
        holder.iv_visualiza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own details tell whether it is open; xvisualiza is shared by all rows.
                if (holder.tv_movilmodelo.getVisibility() != View.VISIBLE) {
                    xvisualiza = 1;

                    Picasso.get().load(R.drawable.ima_flechaarriba).into(holder.iv_visualiza);

                    holder.tv_distanciatiempo.setVisibility(View.VISIBLE);
                    holder.tv_prioridadagente.setVisibility(View.VISIBLE);
                    // tv_seguimiento is made visible here, and the check below can hide it again.
                    holder.tv_seguimiento.setVisibility(View.VISIBLE);

                    // The follow-up line is shown in red only when its timer text is non-blank.
                    // Otherwise it stays hidden with the dark color. getTimerseguimiento() must
                    // not be null, since trim is called on it.
                    if (servicio.getTimerseguimiento().trim().length() == 0) {
                        holder.tv_seguimiento.setVisibility(View.GONE);
                        holder.tv_seguimiento.setTextColor(Color.parseColor("#212121"));
                    } else {
                        holder.tv_seguimiento.setVisibility(View.VISIBLE);
                        holder.tv_seguimiento.setTextColor(Color.parseColor("#cd5c5c"));
                    }

                    // Same rule for the expiry line: blank timer text keeps tv_timer hidden, and
                    // any other text shows it in red.
                    if (servicio.getTimerservicio().trim().length() == 0) {
                        holder.tv_timer.setVisibility(View.GONE);
                        holder.tv_timer.setTextColor(Color.parseColor("#212121"));
                    } else {
                        holder.tv_timer.setVisibility(View.VISIBLE);
                        holder.tv_timer.setTextColor(Color.parseColor("#cd5c5c"));
                    }

                    // This is set last because its visibility is the open-or-closed test that the
                    // next click checks.
                    holder.tv_movilmodelo.setVisibility(View.VISIBLE);
                } else {
                    // Collapsing hides all five detail views, tv_movilmodelo among them, so the
                    // next click takes the expand branch again.
                    xvisualiza = 0;
                    Picasso.get().load(R.drawable.ima_flechaabajo).into(holder.iv_visualiza);
                    holder.tv_distanciatiempo.setVisibility(View.GONE);
                    holder.tv_prioridadagente.setVisibility(View.GONE);
                    holder.tv_seguimiento.setVisibility(View.GONE);
                    holder.tv_timer.setVisibility(View.GONE);
                    holder.tv_movilmodelo.setVisibility(View.GONE);
                }
            }
        });

        holder.iv_opciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on every click and anchored to the options icon, so menu
                // items appear next to the row that was tapped.
                PopupMenu popup = new PopupMenu(context, holder.iv_opciones);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.mnu_servicios, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(
                        new PopupMenu.OnMenuItemClickListener() {
                            // Every menu item is reported as handled by returning true, and no
                            // other action follows a selection.
                            public boolean onMenuItemClick(MenuItem item) {
                                return true;
                            }
                        }
                );

                popup.show();
            }
        });

        // This maps state ids to status text colors, and 19, 20 and 21 share one color. Any other
        // id gets the layout's text color.
        if (servicio.getIdestado() == 10 || servicio.getIdestado() == 11) {
            holder.tv_estado.setTextColor(Color.parseColor("#cd5c5c"));
        } else if (servicio.getIdestado() == 12) {
            holder.tv_estado.setTextColor(Color.parseColor("#00ffff"));
        } else if (servicio.getIdestado() == 13) {
            holder.tv_estado.setTextColor(Color.parseColor("#dda0dd"));
        } else if (servicio.getIdestado() == 14) {
            holder.tv_estado.setTextColor(Color.parseColor("#cd853f"));
        } else if (servicio.getIdestado() == 15) {
            holder.tv_estado.setTextColor(Color.parseColor("#18e200"));
        } else if (servicio.getIdestado() == 19) {
            holder.tv_estado.setTextColor(Color.parseColor("#ebeb00"));
        } else if (servicio.getIdestado() == 20) {
            holder.tv_estado.setTextColor(Color.parseColor("#ebeb00"));
        } else if (servicio.getIdestado() == 21) {
            holder.tv_estado.setTextColor(Color.parseColor("#ebeb00"));
        } else  if (servicio.getIdestado() == 9) {
            holder.tv_estado.setTextColor(Color.parseColor("#212121"));
        } else {
            holder.tv_estado.setTextColor(Color.parseColor("#212121"));
        }

        return view;
    }

    /**
     * Holds the views looked up once per inflated row. It is reused through the view tag for as
     * long as that view is recycled.
     */
    static class ViewHolder {
        //Elementos TextView
        TextView  tv_estado, tv_cliente, tv_distanciatiempo, tv_fechahora, tv_movilmodelo
                , tv_ptraslado, tv_prioridadagente, tv_reserva, tv_seguimiento, tv_timer
                ,tv_zonaorigendestino;

        //Elementos ImageView
        ImageView iv_conductor, iv_empresa, iv_visualiza, iv_opciones;
    }

    int xidcliente, xiddireccion;
    String xtoken;
    public static final String SP_DIRECCION_EDICION = "SP_DIRECCION_EDICION";

    /**
     * Runs the search on a worker thread and publishes the result on the UI thread.
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint returns the unfiltered source list itself, restoring
            // every row.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AServicio> filterList = new ArrayList<>();

                for (int i = 0; i < mStringFilterList.size(); i++) {

                    // Matching is a substring test on the reservation id's string form, against
                    // the upper-cased constraint. For example, "12" matches ids 123 and 512 but
                    // not 132.
                    String campo = mStringFilterList.get(i).getIdreserva().toString();

                    if (campo.contains(constraint.toString().toUpperCase())) {

                        // Each match is copied field by field into a new AServicio, so the
                        // filtered list holds copies rather than the source objects. Any field not
                        // set below keeps the value a new AServicio starts with.
                        AServicio servicio = new AServicio();

                        servicio.setIdreserva(mStringFilterList.get(i).getIdreserva());
                        servicio.setCliente(mStringFilterList.get(i).getCliente());
                        servicio.setPersonaltraslado(mStringFilterList.get(i).getPersonaltraslado());
                        servicio.setFechareserva(mStringFilterList.get(i).getFechareserva());
                        servicio.setHorareserva(mStringFilterList.get(i).getHorareserva());
                        servicio.setDistanciareserva(mStringFilterList.get(i).getDistanciareserva());
                        servicio.setTiemporeserva(mStringFilterList.get(i).getTiemporeserva());
                        servicio.setTimerservicio(mStringFilterList.get(i).getTimerservicio());
                        servicio.setModelonovil(mStringFilterList.get(i).getModelonovil());
                        servicio.setMovil(mStringFilterList.get(i).getMovil());
                        servicio.setZorigen(mStringFilterList.get(i).getZorigen());
                        servicio.setZdestino(mStringFilterList.get(i).getZdestino());
                        servicio.setIdasociado(mStringFilterList.get(i).getIdasociado());
                        servicio.setIdestado(mStringFilterList.get(i).getIdestado());
                        servicio.setTokenvalida(mStringFilterList.get(i).getTokenvalida());
                        servicio.setEstadoreserva(mStringFilterList.get(i).getEstadoreserva());
                        servicio.setImaasoc(mStringFilterList.get(i).getImaasoc());
                        servicio.setLogoempresa(mStringFilterList.get(i).getLogoempresa());
                        servicio.setPrioridad(mStringFilterList.get(i).getPrioridad());
                        servicio.setAgente(mStringFilterList.get(i).getAgente());
                        servicio.setSeguimiento(mStringFilterList.get(i).getSeguimiento());
                        servicio.setTimerseguimiento(mStringFilterList.get(i).getTimerseguimiento());
                        servicio.setTokenreserva(mStringFilterList.get(i).getTokenreserva());

                        filterList.add(servicio);
                    }
                }

                // count is the number of copies collected, so a constraint with no matches yields
                // 0 and an empty list.
                results.count = filterList.size();
                results.values = filterList;

            } else {
                results.count = mStringFilterList.size();
                results.values = mStringFilterList;

            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // This runs on the UI thread, so replacing beanList and then notifying keeps getCount
            // and getView consistent with each other.
            beanList = (ArrayList<AServicio>) results.values;
            notifyDataSetChanged();

        }
    }
}
