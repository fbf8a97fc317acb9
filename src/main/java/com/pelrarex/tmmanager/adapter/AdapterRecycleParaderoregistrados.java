/*
 * Lists registered stop entries straight from the given list, with no filtering: each row shows
 * order, driver data, vehicle, time and photo, and a tap refreshes the old and new tapped rows and
 * hands that record to mMainItem. The list is used as passed, so rows change only when the caller
 * changes it and notifies the adapter.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Paraderoregistrados.AParaderoregistrado;
import com.pelrarex.tmmanager.item.ParaderoregistradosMainItem;

import java.util.ArrayList;

public class AdapterRecycleParaderoregistrados extends RecyclerView.Adapter<AdapterRecycleParaderoregistrados.ViewHolder> {

    /**
     * Last tapped row, 0 at start, so the first tap also refreshes row 0.
     */
    private int selected_position = 0;
    private ArrayList<AParaderoregistrado> mItemList;
    private ParaderoregistradosMainItem mMainItem;

    public AdapterRecycleParaderoregistrados() {}

    public AdapterRecycleParaderoregistrados(ArrayList<AParaderoregistrado> mItemList, ParaderoregistradosMainItem mMainItem) {
        this.mItemList = mItemList;
        this.mMainItem = mMainItem;
    }

    @NonNull
    @Override
    public AdapterRecycleParaderoregistrados.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // The row is inflated without attaching, since RecyclerView attaches it itself.
        View movilItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recycle_paraderoregistrados, parent, false);
        return new ViewHolder(movilItem);
    }
    @Override
    public void onBindViewHolder(@NonNull AdapterRecycleParaderoregistrados.ViewHolder holder, int position) {
        // Position indexes mItemList directly, with no filtered list in between.
        holder.bind(mItemList.get(position), mMainItem, position);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mItemList==null ? 0 : mItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.siv_conductor)
        ShapeableImageView siv_conductor;
        @BindView(R.id.tv_orden)
        TextView tv_orden;
        @BindView(R.id.tv_datconductor)
        TextView tv_datconductor;
        @BindView(R.id.tv_hora)
        TextView tv_hora;
        @BindView(R.id.tv_movil)
        TextView tv_movil;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
        /**
         * Runs on every rebind, so all text, the photo and the click listener are replaced, and
         * the listener sends this call's movil.
         */
        public void bind(AParaderoregistrado movil, ParaderoregistradosMainItem mMainItem, int position)
        {
            // Vincular todos los datos a los widgets de la vista, incluidas las imágenes y el texto
            tv_orden.setText("Orden: # "+ movil.getContar().toString() );
            tv_datconductor.setText( movil.getDatasoc());
            tv_movil.setText(movil.getMovil());
            tv_hora.setText(movil.getHora());
             // imagen
            if(movil.getImaasoc().trim().length() == 0)
            {
                // No photo: the recycled holder drops the one it showed.
                Picasso.get().load((String) null).into(siv_conductor);
            } else {
                // A non-blank photo address is loaded into the round image; blank or
                // whitespace-only addresses clear it in the branch above, and getImaasoc must not
                // be null.
                Picasso.get()
                        .load(movil.getImaasoc())
                        .into(siv_conductor);
            }
            // manejo de clic en la tarjeta
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignored when the holder no longer maps to an adapter position, e.g. while
                    // its item is being removed.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Actualice el elemento seleccionado anteriormente, así como el elemento recién seleccionado
                    notifyItemChanged(selected_position);
                    // Refreshing the previous row, then storing and refreshing the new one, makes
                    // both rows rebind.
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);

                    // enviamos una respuesta al clic implementando sus métodos en la actividad
                    mMainItem.clickItem(movil);
                }
            });
        }

    }

}
