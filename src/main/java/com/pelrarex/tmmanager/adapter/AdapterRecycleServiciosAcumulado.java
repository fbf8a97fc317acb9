/*
 * Shows a filterable list of accumulated service entries. Each row gives the hour and vehicle
 * category on one line and the service count with the origin zone on the other. getFilter builds
 * the shown list from mItemList, and publishResults stores it in itemListFiltered, which
 * getItemCount and onBindViewHolder read. Until the first result is published, the list is empty.
 * A row click rebinds the old and new selected rows and reports the entry to
 * ServicioAcumuladoMainItem.
 */
package com.pelrarex.tmmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Serviciosacumulado.Aservicioacumulado;
import com.pelrarex.tmmanager.item.ServicioAcumuladoMainItem;

import java.util.ArrayList;

public class AdapterRecycleServiciosAcumulado extends RecyclerView.Adapter<AdapterRecycleServiciosAcumulado.ViewHolder>
        implements Filterable {
    private ServicioAcumuladoMainItem mMainItem;
    /**
     * Read only by the filter. A non-empty query loops over it, so it must be set before one runs.
     */
    private ArrayList<Aservicioacumulado> mItemList;

    /**
     * The rows actually shown. It stays null until publishResults first runs, and getItemCount
     * treats null as zero rows.
     */
    private ArrayList<Aservicioacumulado> itemListFiltered;
    String android_id;

    private int selected_position = 0;

    public AdapterRecycleServiciosAcumulado() {
    }

    public AdapterRecycleServiciosAcumulado(ArrayList<Aservicioacumulado> list, ServicioAcumuladoMainItem mainItem) {
        mItemList = list;
        mMainItem = mainItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recycle_serviciosacumulado, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // position indexes the filtered list, never mItemList.
        viewHolder.bind(itemListFiltered.get(position), mMainItem, position);
    }


    @Override
    public int getItemCount() {

        return itemListFiltered == null ? 0 : itemListFiltered.size();
    }

    Context context;
    int xidcliente, xidtienda, xvidproducto, xpuntos, xiteracion;
    Double xcantidad, xcostocompra, xcantidadminima, xcostoproducto;
    String xtoken, xunidadmedida;
    int xvisualiza=0;



    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_categoria;

        TextView tv_hora;

        TextView tv_cantidad;

        TextView tv_zona;



        /**
         * Only tv_hora and tv_zona are looked up, with findViewById, and these are the two views
         * bind writes to.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tv_hora=itemView.findViewById(R.id.tv_hora);
            tv_zona=itemView.findViewById(R.id.tv_zona);
        }

        public void bind(Aservicioacumulado servicio, ServicioAcumuladoMainItem mMainItem,int position) {

            // Example: a service count of 4 gives "(4) - " followed by the origin zone. getHora
            // and getCantserv must be non-null, because toString is called on them.
            tv_hora.setText(servicio.getHora().toString()+" | "+servicio.getCategoriamovil());
            tv_zona.setText("("+servicio.getCantserv().toString()+") - "+servicio.getZorigen());

            // Replaced on every bind, so a recycled holder reports the entry it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Hides the bind parameter with the live adapter position, and ignores clicks
                    // on a holder that has none.
                    int position = getAdapterPosition();

                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    mMainItem.clickItem(servicio);
                }
            });


        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<Aservicioacumulado> shownList;
                // An empty query shows mItemList itself, not a copy.
                if (charString.isEmpty()) {
                    shownList = mItemList;
                } else {
                    ArrayList<Aservicioacumulado> filteredList = new ArrayList<>();
                    for (Aservicioacumulado model : mItemList) {
                        // Keeps an entry when the query is a case-insensitive substring of its
                        // hour, origin zone or vehicle category. The service count is not
                        // searched. Example: the query "NORTE" keeps an entry whose origin zone is
                        // "Zona Norte".
                        if (model.getHora().toLowerCase().contains(charString.toLowerCase()) || model.getZorigen().toLowerCase().contains(charString.toLowerCase()) ||
                                model.getCategoriamovil().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }
                    shownList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged redraws every row, since entries may have been added or
                // removed in any order. selected_position is not changed here.
                itemListFiltered = (ArrayList<Aservicioacumulado>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }



}
