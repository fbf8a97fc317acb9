/*
 * Shows a searchable list of personal records. Each row holds name, DNI, email, profile, status
 * and a photo that Picasso loads. The Filter from getFilter builds the list to show from
 * mItemList, and publishResults swaps it into itemListFiltered, which getItemCount and
 * onBindViewHolder read. A row click reports the record to PersonalMainItem and records row_index.
 * Each bind then paints its row with the selected or the unselected drawable by comparing its own
 * position with row_index.
 */
package com.pelrarex.tmmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Personal.APersonal;
import com.pelrarex.tmmanager.item.PersonalMainItem;

import java.util.ArrayList;

public class AdapterRecyclePersonal extends RecyclerView.Adapter<AdapterRecyclePersonal.ViewHolder>
        implements Filterable {
    private PersonalMainItem mMainItem;
    /**
     * The full source list. Only the filter reads it, and a non-empty query loops over it, so the
     * two-argument constructor must have set it before such a query runs.
     */
    private ArrayList<APersonal> mItemList;

    /**
     * Rows come from this list, not mItemList. It stays null until a filter result is set, so the
     * list shows nothing until getFilter() has run, e.g. with an empty query.
     */
    private ArrayList<APersonal> itemListFiltered;
    String android_id;

    /**
     * Position of the last click, starting at 0. The click handler uses it to rebind the
     * previously selected row as well as the new one.
     */
    private int selected_position = 0;

    public AdapterRecyclePersonal() {
    }

    public AdapterRecyclePersonal(ArrayList<APersonal> list, PersonalMainItem mainItem) {
        mItemList = list;
        mMainItem = mainItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recycle_personal, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // position indexes the filtered list; mItemList is not read here.
        viewHolder.bind(itemListFiltered.get(position), mMainItem, position);
    }


    @Override
    public int getItemCount() {

        // A null filtered list counts as empty, so RecyclerView can ask for the count before the
        // first filter result arrives.
        return itemListFiltered == null ? 0 : itemListFiltered.size();
    }

    Context context;
    int xidcliente, xidtienda, xvidproducto, xpuntos, xiteracion;
    Double xcantidad, xcostocompra, xcantidadminima, xcostoproducto;
    String xtoken, xunidadmedida;

    /**
     * Position of the highlighted row, or -1 for none. A click sets it, publishResults remaps it,
     * and bind compares it with each row's position.
     */
    int row_index = -1;



    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_personal)
        TextView tv_personal;

        @BindView(R.id.tv_dni)
        TextView tv_dni;

        @BindView(R.id.tv_email)
        TextView tv_email;

        @BindView(R.id.tv_perfil)
        TextView tv_perfil;

        @BindView(R.id.tv_estado)
        TextView tv_estado;

        @BindView(R.id.siv_cliente)
        ShapeableImageView siv_cliente;

        @BindView(R.id.iv_opciones)
        ImageView iv_opciones;

        @BindView(R.id.linear_item)
        LinearLayout linear_item;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every rebind and replaces both click listeners, so a recycled holder always
         * refers to the record and position of its latest bind.
         */
        public void bind(APersonal personal, PersonalMainItem mMainItem, int position) {



            tv_personal.setText(personal.getDatusuario());
            tv_dni.setText(personal.getDni());
            tv_email.setText(personal.getEmail());
            tv_perfil.setText(personal.getPerfil());
            tv_estado.setText(personal.getEstado());
            Picasso.get().load(personal.getFotourl()).into(siv_cliente);



            context = iv_opciones.getContext();

            iv_opciones.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int adapterPosition = getAdapterPosition();

                    // A holder whose item was removed, or whose adapter update is still pending,
                    // has no adapter position, so the click is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Queues rebinds of the old and the new selected row. They run on a later
                    // layout pass, after row_index below has been set, so each row repaints its
                    // background from the new value.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                    mMainItem.clickItem(personal);

                    // remember the bound position as the highlighted row
                    row_index=position;
                }
            });

            // Both branches set a background because a recycled holder keeps the one from its
            // previous row. Example: after a tap on row 2, row_index is 2, so row 2 gets
            // d_selecciona and every other position gets d_noselecciona.
            if(row_index==position){
                linear_item.setBackgroundResource(R.drawable.d_selecciona);
            }else {
                linear_item.setBackgroundResource(R.drawable.d_noselecciona);
            }
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<APersonal> shownList;
                // An empty query shows mItemList itself, not a copy, so later changes to that
                // list appear on the next rebind.
                if (charString.isEmpty()) {
                    shownList = mItemList;
                } else {
                    ArrayList<APersonal> filteredList = new ArrayList<>();
                    for (APersonal model : mItemList) {
                        // The match is a case-insensitive substring test on name, email, status
                        // and profile, but not on DNI. Example: the query "ACT" keeps a record
                        // whose status is "Activo", because "activo" contains "act".
                        if (model.getDatusuario().toLowerCase().contains(charString.toLowerCase()) || model.getEmail().toLowerCase().contains(charString.toLowerCase()) ||
                                model.getEstado().toLowerCase().contains(charString.toLowerCase()) || model.getPerfil().toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the UI thread after performFiltering. notifyDataSetChanged redraws every
                // row because the filtered list can change in any way.
                // The highlight follows the selected record to its place in the new list.
                APersonal seleccionado = row_index >= 0 ? itemListFiltered.get(row_index) : null;
                itemListFiltered = (ArrayList<APersonal>) filterResults.values;
                // indexOf compares with APersonal.equals. Example: a selected record at index 5 of
                // the full list that ends up at index 1 of the result moves the highlight to row
                // 1. If the record is absent from the result, row_index becomes -1 and no row is
                // highlighted.
                row_index = itemListFiltered.indexOf(seleccionado);
                notifyDataSetChanged();
            }
        };
    }



}
