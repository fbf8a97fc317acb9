/*
 * Shows ASProceso rows in a RecyclerView, lets a text query narrow them by movil or estado and
 * reports the clicked row to a ServiciosProcesoMainItem. performFiltering builds the sublist off
 * the UI thread, and publishResults swaps it into itemListFiltered and redraws; getItemCount and
 * onBindViewHolder read only that field. Each ViewHolder fills its text views, hides movil or
 * observaciones when blank and sets a click listener that redraws the old and new selected
 * positions before calling clickItem.
 */
package com.pelrarex.tmmanager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Serviciosprocesos.ASProceso;
import com.pelrarex.tmmanager.item.ServiciosProcesoMainItem;

import java.util.ArrayList;

/**
 * Lists ASProceso rows and filters them by a text query. A click on a row is passed to mMainItem.
 * Rows are served from itemListFiltered, which is null, so 0 rows, until a filter has run.
 */
public class AdapterRecycleServiciosProceso extends RecyclerView.Adapter<AdapterRecycleServiciosProceso.ViewHolder> implements Filterable {

    Context context;
    private ArrayList<ASProceso> mItemList;
    private ArrayList<ASProceso> itemListFiltered;
    private ServiciosProcesoMainItem mMainItem;
    /**
     * Adapter position of the last clicked row; it starts at 0, so the first click also redraws
     * row 0.
     */
    private int selected_position = 0;
    int xidtienda, xidcliente, xpuntos, xvidproducto;
    Double xcantidad, xcantidadminima, xcostocompra, xcostoproducto;
    String xunidadmedida, xtoken, android_id;
    int xiteracion;

    public AdapterRecycleServiciosProceso() {}

    public AdapterRecycleServiciosProceso(ArrayList<ASProceso> itemList, ServiciosProcesoMainItem mainItem) {
        this.mItemList = itemList;
        this.mMainItem = mainItem;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query must not be null, since toString is called on it.
                String charString = charSequence.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<ASProceso> shownList;

                // An empty query makes the filtered list the same instance as mItemList.
                if (charString.isEmpty()) {
                    shownList = mItemList;
                } else {
                    ArrayList<ASProceso> filteredList = new ArrayList<>();

                    // Only movil and estado are matched, case-insensitively, as substrings; for
                    // example "pro" keeps a row whose getDesestado() is "En PROCESO". Both getters
                    // must return non-null text.
                    for (ASProceso row : mItemList) {
                        if (row.getMovil().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getDesestado().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; the value is either mItemList or the new list from
                // performFiltering.
                itemListFiltered = (ArrayList<ASProceso>) filterResults.values;
                // A full refresh, since the new list may differ from the old one in length and
                // order.
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_recycle_serviciosproceso, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull AdapterRecycleServiciosProceso.ViewHolder viewHolder, int i) {
        // The position indexes the filtered list, not mItemList.
        ASProceso proceso = itemListFiltered.get(i);
        viewHolder.bind(proceso, mMainItem, i);
    }

    @Override
    public int getItemCount() {
        // itemListFiltered is null before the first publishResults, which shows no rows instead of
        // failing.
        return itemListFiltered == null ? 0 : itemListFiltered.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_estado)
        TextView tv_estado;
        @BindView(R.id.tv_movil)
        TextView tv_movil;
        @BindView(R.id.tv_observaciones)
        TextView tv_observaciones;
        @BindView(R.id.tv_agente)
        TextView tv_agente;
        @BindView(R.id.tv_fechor)
        TextView tv_fechor;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // AdapterRecycleServiciosProceso$ViewHolder_ViewBinding, which throws if any id is
            // missing.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ASProceso proceso, ServiciosProcesoMainItem mainItem, int i) {
            tv_estado.setText(proceso.getDesestado());
            tv_movil.setText(proceso.getMovil());
            tv_observaciones.setText(proceso.getObservaciones());
            tv_agente.setText(proceso.getAgente());
            // Date and IP share one line; fechor "x" and ipregistro "y" give "x | y".
            String xfechor = proceso.getFechor() + " | " + proceso.getIpregistro();
            tv_fechor.setText(xfechor);

            // A blank or whitespace-only movil hides its view; the else branch is needed because a
            // recycled holder may have been hidden by an earlier row. getMovil must not return
            // null here.
            if (proceso.getMovil().trim().length() == 0)
                tv_movil.setVisibility(View.GONE);
            else
                tv_movil.setVisibility(View.VISIBLE);

            // Same rule for observaciones: hidden when blank, shown again otherwise so that
            // recycled rows are reset.
            if (proceso.getObservaciones().trim().length() == 0)
                tv_observaciones.setVisibility(View.GONE);
            else
                tv_observaciones.setVisibility(View.VISIBLE);

            // A new listener replaces the old one on each bind, so a recycled row reports the
            // proceso from its latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks on a holder with no valid adapter position, for example one being
                    // removed, are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Redraws the old selection, then the new one; bind sets no selected look, so
                    // both only rebind the same data.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    mainItem.clickItem(proceso);
                }
            });
        }
    }
}
