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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Clientes.ACliente;
import com.pelrarex.tmmanager.item.ClienteMainItem;

import java.util.ArrayList;

/**
 * Lists clients from the source list but shows only the rows in itemListFiltered. Tapping a
 * card highlights it and passes the client to mMainItem.
 */
public class AdapterRecycleClientes extends RecyclerView.Adapter<AdapterRecycleClientes.ViewHolder> implements Filterable {

    /**
     * Adapter position of the last tapped card. It starts at 0, so the first tap also refreshes
     * row 0.
     */
    private int selected_position = 0;
    private ArrayList<ACliente> mItemList;
    private ClienteMainItem mMainItem;
    /**
     * Position of the highlighted row, as captured in bind. -1 means no row is highlighted.
     */
    int row_index = -1;

    Context context;
    String android_id;

    int xiteracion,xidtienda,xidcliente,xvidproducto,xpuntos;
    Double xcostocompra,xcostoproducto,xcantidad,xcantidadminima;
    String xunidadmedida,xtoken;

    /**
     * Rows actually shown. This stays null until a filter result is published, and getItemCount
     * reports 0 while it is null.
     */
    private ArrayList<ACliente> itemListFiltered;

    public AdapterRecycleClientes() {}

    public AdapterRecycleClientes(ArrayList<ACliente> mItemList, ClienteMainItem mMainItem) {
        this.mItemList = mItemList;
        this.mMainItem = mMainItem;
    }

    @Override
    public Filter getFilter() {
        // Matches the query, ignoring case, as a substring of the commercial name.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<ACliente> shownList;
                // An empty query shows the whole source list itself, not a copy.
                if (charString.isEmpty()) {
                    shownList = mItemList;
                } else {
                    ArrayList<ACliente> filteredList = new ArrayList<>();
                    for (ACliente e : mItemList) {
                        // Every client needs a non-null commercial name for this comparison.
                        if (e.getNombrecomercial().toLowerCase().contains(charString.toLowerCase()))
                            {
                                filteredList.add(e);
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
                // This runs on the UI thread, so the shown list is swapped there before the full
                // refresh.
                // The highlight follows the selected record to its place in the new list.
                ACliente seleccionado = row_index >= 0 ? itemListFiltered.get(row_index) : null;
                itemListFiltered = (ArrayList<ACliente>) filterResults.values;
                row_index = itemListFiltered.indexOf(seleccionado);
                notifyDataSetChanged();

            }
        };
    }

    @NonNull
    @Override
    public AdapterRecycleClientes.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        View movilItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recycle_clientes, parent, false);
        return new ViewHolder(movilItem);
    }
    @Override
    public void onBindViewHolder(@NonNull AdapterRecycleClientes.ViewHolder holder, int position) {
        // The position indexes the filtered list, not mItemList.
        holder.bind(itemListFiltered.get(position), mMainItem, position);

    }

    @Override
    public int getItemCount() {
        return itemListFiltered==null ? 0 : itemListFiltered.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.siv_cliente)
        ShapeableImageView siv_cliente;
        @BindView(R.id.tv_ruc)
        TextView tv_ruc;
        @BindView(R.id.tv_cliente)
        TextView tv_cliente;
        @BindView(R.id.tv_tipopago)
        TextView tv_tipopago;
        @BindView(R.id.tv_estado)
        TextView tv_estado;
        @BindView(R.id.iv_opciones)
        ImageView iv_opciones;
        @BindView(R.id.linear_item)
        LinearLayout linear_item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        /**
         * Fills the card and wires its clicks. The position is the filtered-list index at bind
         * time and decides the highlight.
         */
        public void bind(ACliente cliente, ClienteMainItem mMainItem, int position)
        {
            // Vincular todos los datos a los widgets de la vista, incluidas las imágenes y el texto
            tv_ruc.setText(cliente.getRucempresa());
            tv_cliente.setText( cliente.getNombrecomercial());
            tv_tipopago.setText(cliente.getTipopagodetalle());
            tv_estado.setText(cliente.getEstado());

            // imagen
            Picasso.get()
                    .load(cliente.getLogoempresa())
                    .into(siv_cliente);

            context = iv_opciones.getContext();
            iv_opciones.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // manejo de clic en la tarjeta
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder that is being removed or is not yet laid out has no position, so
                    // its taps are ignored.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Actualice el elemento seleccionado anteriormente, así como el elemento recién seleccionado
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);

                    // enviamos una respuesta al clic implementando sus métodos en la actividad
                    mMainItem.clickItem(cliente);

                    // Set after the refresh requests above. Those rebinds run later and see the
                    // new value, so only this row gets the selected background.
                    row_index=position;    }
            });
            // Every bind sets one background or the other, so a recycled holder never keeps an old
            // highlight.
            if(row_index==position){
                linear_item.setBackgroundResource(R.drawable.d_selecciona);
            }
            else
            { linear_item.setBackgroundResource(R.drawable.d_noselecciona);
            }
        }

    }

}
