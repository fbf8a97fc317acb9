/*
 * Shows a searchable list of fleet vehicles: the activity passes the full list and a click
 * receiver, getFilter narrows it by text on a worker thread, and the UI thread then swaps in the
 * visible list and redraws. Rows index only itemListFiltered, which stays null, so the list is
 * empty, until a filter result has been published, even when mItemList holds records. Each bound
 * row shows one record, offers a popup menu on its options icon and reports a card tap to
 * mMainItem with that record.
 */
package com.pelrarex.tmmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Flotamoviles.AFMovile;
import com.pelrarex.tmmanager.item.FlotaMovilesMainItem;

import java.util.ArrayList;

public class AdapterRecycleFlotaMoviles extends RecyclerView.Adapter<AdapterRecycleFlotaMoviles.ViewHolder> implements Filterable {

    /**
     * Row last tapped; it starts at 0, so the first tap also refreshes row 0.
     */
    private int selected_position = 0;
    private ArrayList<AFMovile> mItemList;
    private FlotaMovilesMainItem mMainItem;
    Context context;
    String android_id;

    int xiteracion,xidtienda,xidcliente,xvidproducto,xpuntos;
    Double xcostocompra,xcostoproducto,xcantidad,xcantidadminima;
    String xunidadmedida,xtoken;

    /**
     * Rows actually shown; it is null until publishResults runs and may be the very same list
     * object as mItemList after an empty query.
     */
    private ArrayList<AFMovile> itemListFiltered;

    public AdapterRecycleFlotaMoviles() {}

    public AdapterRecycleFlotaMoviles(ArrayList<AFMovile> mItemList, FlotaMovilesMainItem mMainItem) {
        this.mItemList = mItemList;
        this.mMainItem = mMainItem;
    }
    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The shown list is swapped only in publishResults, on the UI thread.
                ArrayList<AFMovile> shownList;
                // An empty query hands back mItemList itself rather than a copy, so the view then
                // shows the full source list.
                if (charString.isEmpty()) {
                    shownList = mItemList;
                } else {
                    ArrayList<AFMovile> filteredList = new ArrayList<>();
                    for (AFMovile e : mItemList) {
                        // Case-insensitive substring match over six text fields, keeping a record
                        // if any one of them contains the query; e.g. query "abc" keeps a vehicle
                        // whose turno is "ABC-1" even if no other field matches. Each getter must
                        // return non-null, or toLowerCase throws.
                        if (e.getMovil().toLowerCase().contains(charString.toLowerCase())
                                || e.getDatasociado().toLowerCase().contains(charString.toLowerCase())
                                || e.getDesestado().toLowerCase().contains(charString.toLowerCase())
                                || e.getPaselan().toLowerCase().contains(charString.toLowerCase())
                                || e.getDatvehiculo().toLowerCase().contains(charString.toLowerCase())
                                || e.getTurno().toLowerCase().contains(charString.toLowerCase())
                        ) {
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
                // The whole list is replaced and redrawn, while selected_position keeps its old
                // number, which now refers to a position in the new list.
                itemListFiltered = (ArrayList<AFMovile>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    @NonNull
    @Override
    public AdapterRecycleFlotaMoviles.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View movilItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recycle_flotamoviles, parent, false);
        return new ViewHolder(movilItem);
    }
    @Override
    public void onBindViewHolder(@NonNull AdapterRecycleFlotaMoviles.ViewHolder holder, int position) {
        // The position indexes the filtered list, not mItemList.
        holder.bind(itemListFiltered.get(position), mMainItem, position);

    }

    @Override
    public int getItemCount() {
        return itemListFiltered==null ? 0 : itemListFiltered.size();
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
        @BindView(R.id.tv_turno)
        TextView tv_turno;
         @BindView(R.id.tv_cantidadproduccion)
         TextView tv_cantidadproduccion;
        @BindView(R.id.iv_opciones)
        ImageView iv_opciones;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        /**
         * Runs on every rebind, so each call overwrites all text, the image and both listeners,
         * and those listeners capture this call's movil.
         */
        public void bind(AFMovile movil, FlotaMovilesMainItem mMainItem, int position)
        {
            // Vincular todos los datos a los widgets de la vista, incluidas las imágenes y el texto
            tv_movil.setText(movil.getMovil());
            tv_datasociado.setText( movil.getDatasociado());
            tv_estado.setText(movil.getDesestado());
            tv_paselan.setText(movil.getPaselan());
            tv_placa.setText(movil.getPlaca());
            tv_datvehiculo.setText(movil.getDatvehiculo());
            tv_fechor.setText(movil.getFechor());
            tv_turno.setText(movil.getTurno());
            // importes
            Float cantpro = Float.parseFloat(String.valueOf(movil.getProduccion()));
            // Both amounts pass through their string form before parsing, so each must print as a
            // number; e.g. produccion 12.5 and cuenta 3 give "S/ 12.50 - 3". String.format uses
            // the device locale, so the decimal separator can differ.
            Float cantcuenta = Float.parseFloat(String.valueOf(movil.getCuenta()));
            tv_cantidadproduccion.setText("S/ "+String.format("%.2f",cantpro) +
                    " - "+String.format("%.0f",cantcuenta));
             // imagen
            if(movil.getImaasoc().trim().length() == 0)
            {
                // No photo: the recycled holder drops the one it showed.
                Picasso.get().load((String) null).into(siv_conductor);
            } else {
                // A non-blank address is fetched by Picasso into the round image; a blank or
                // whitespace-only one is cleared in the branch above, and getImaasoc must not be
                // null.
                Picasso.get()
                        .load(movil.getImaasoc())
                        .into(siv_conductor);
            }


            context = iv_opciones.getContext();
            iv_opciones.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is anchored to the options icon and rebuilt from mnu_flota on each
                    // tap.
                    PopupMenu popupMenu = new PopupMenu(context,iv_opciones);
                    popupMenu.getMenuInflater().inflate(R.menu.mnu_flota, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
            // manejo de clic en la tarjeta
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on a holder whose item was removed or whose position is not yet known
                    // are ignored.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Actualice el elemento seleccionado anteriormente, así como el elemento recién seleccionado
                    notifyItemChanged(selected_position);
                    // The old and new rows are both refreshed so they rebind; the old one is
                    // notified first because selected_position is overwritten right after.
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);

                    // enviamos una respuesta al clic implementando sus métodos en la actividad
                    mMainItem.clickItem(movil);
                }
            });
        }

    }

}
