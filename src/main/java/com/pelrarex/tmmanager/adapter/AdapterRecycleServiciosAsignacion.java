/*
 * Shows ASAsignacion rows in a RecyclerView, lets a text query narrow them and reports the clicked
 * row to a ServiciosAsignacionMainItem. The filter builds the matching sublist in
 * performFiltering, which Android runs off the UI thread, and swaps it into itemListFiltered in
 * publishResults, which then redraws the list. getItemCount and onBindViewHolder read only that
 * field. Each ViewHolder fills its views from one row and sets a click listener that redraws the
 * old and new selected positions before calling clickItem.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Serviciosasignacion.ASAsignacion;
import com.pelrarex.tmmanager.item.ServiciosAsignacionMainItem;

import java.util.ArrayList;

/**
 * Lists ASAsignacion rows and filters them by a text query. A click on a row is passed to
 * mMainItem. Rows are served from itemListFiltered, not from mItemList.
 */
public class AdapterRecycleServiciosAsignacion extends RecyclerView.Adapter<AdapterRecycleServiciosAsignacion.ViewHolder> implements Filterable {

    Context context;
    private ArrayList<ASAsignacion> mItemList;
    private ArrayList<ASAsignacion> itemListFiltered;
    private ServiciosAsignacionMainItem mMainItem;
    /**
     * Adapter position of the last clicked row; it starts at 0, so the first click also redraws
     * row 0.
     */
    private int selected_position = 0;
    int xidtienda, xidcliente, xpuntos, xvidproducto;
    Double xcantidad, xcantidadminima, xcostocompra, xcostoproducto;
    String xunidadmedida, xtoken, android_id;
    int xiteracion;

    public AdapterRecycleServiciosAsignacion() {}

    /**
     * The list is kept by reference. itemListFiltered stays null until a filter runs, so the
     * adapter shows 0 rows until getFilter().filter(...) has been called.
     */
    public AdapterRecycleServiciosAsignacion(ArrayList<ASAsignacion> itemList, ServiciosAsignacionMainItem mainItem) {
        this.mItemList = itemList;
        this.mMainItem = mainItem;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter that keeps no state of its own and reads mItemList at the
        // time it runs.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query must not be null, since toString is called on it.
                String charString = charSequence.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<ASAsignacion> shownList;

                // An empty query makes the filtered list the same instance as mItemList.
                if (charString.isEmpty()) {
                    shownList = mItemList;
                } else {
                    ArrayList<ASAsignacion> filteredList = new ArrayList<>();

                    // Matching is a case-insensitive substring test on five fields; placa, fechor
                    // and distancia are not searched. For example the query "ab" keeps a row whose
                    // getMovil() is "AB12". Every one of the five getters must return non-null
                    // text, as toLowerCase is called on each.
                    for (ASAsignacion row : mItemList) {
                        if (row.getMovil().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getDatasociado().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getDesestado().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getPaselan().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getDatvehiculo().toLowerCase().contains(charString.toLowerCase()) ) {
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
                // Runs on the UI thread; the cast matches performFiltering, which stores either
                // mItemList or a new ArrayList of ASAsignacion.
                itemListFiltered = (ArrayList<ASAsignacion>) filterResults.values;
                // A full refresh, since the new list may differ from the old one in length and
                // order.
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_recycle_serviciosasignacion, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull AdapterRecycleServiciosAsignacion.ViewHolder viewHolder, int i) {
        // The position indexes the filtered list, so it only matches mItemList when the query is
        // empty.
        ASAsignacion asignacion = itemListFiltered.get(i);
        viewHolder.bind(asignacion, mMainItem, i);
    }

    @Override
    public int getItemCount() {
        // itemListFiltered is null before the first publishResults, which shows no rows instead of
        // failing.
        return itemListFiltered == null ? 0 : itemListFiltered.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.siv_conductor)
        ShapeableImageView siv_conductor;
        @BindView(R.id.tv_movil)
        TextView tv_movil;
        @BindView(R.id.tv_datasociado)
        TextView tv_datasociado;
        @BindView(R.id.tv_estado)
        TextView tv_estado;
        @BindView(R.id.tv_paselan)
        TextView tv_paselan;
        @BindView(R.id.tv_placa)
        TextView tv_placa;
        @BindView(R.id.tv_datvehiculo)
        TextView tv_datvehiculo;
        @BindView(R.id.tv_fechor)
        TextView tv_fechor;
        @BindView(R.id.tv_distancia)
        TextView tv_distancia;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // AdapterRecycleServiciosAsignacion$ViewHolder_ViewBinding, which throws if any id is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ASAsignacion asignacion, ServiciosAsignacionMainItem mainItem, int i) {
            tv_movil.setText(asignacion.getMovil());
            tv_datasociado.setText(asignacion.getDatasociado());
            tv_estado.setText(asignacion.getDesestado());
            tv_paselan.setText(asignacion.getPaselan());
            tv_placa.setText(asignacion.getPlaca());
            tv_datvehiculo.setText(asignacion.getDatvehiculo());
            tv_fechor.setText(asignacion.getFechor());
            // The distance is turned into text and parsed back to a float, then formatted to two
            // decimals; for example 3.14159 shows as 3.14. Parsing throws NumberFormatException if
            // that text is not a number, and the format uses the default locale, so the decimal
            // mark may be a comma.
            float menospunto = Float.parseFloat(String.valueOf(asignacion.getDistancia()));
            String xagradecemos = String.format("%.2f", menospunto);
            String gracias = "Se encuentra a una distancia de: " + xagradecemos + " Km.";
            tv_distancia.setText(gracias);
            // Picasso loads the image asynchronously into siv_conductor.
            Picasso.get().load(asignacion.getImaasoc()).into(siv_conductor);
            // A new listener replaces the old one on each bind, so a recycled row reports the
            // asignacion and mainItem from its latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION while the holder has no valid place in the
                    // list, for example during removal; such a click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Redraws the old selection, then the new one; onBindViewHolder sets no
                    // selected look, so both redraws only rebind the same data.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    mainItem.clickItem(asignacion);
                }
            });
        }
    }
}
