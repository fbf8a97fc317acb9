/*
 * Turns ASDRutum stops into rows, by position in mItemList. Each row shows the item number with
 * the address, a reference, the zone and the transfer staff. bind hides the reference and transfer
 * lines when they are empty. Its click listener, replaced on every bind, rebinds the old and new
 * selected rows and then hands the stop to SDRutasMainItem.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.ASDRutum;
import com.pelrarex.tmmanager.item.SDRutasMainItem;

import java.util.ArrayList;

/**
 * Lists route stops. A click reports the stop to SDRutasMainItem. Rows come directly from
 * mItemList.
 */
public class AdapterRecycleSRuta extends RecyclerView.Adapter<AdapterRecycleSRuta.ViewHolder> {

    private SDRutasMainItem mMainItem;
    private ArrayList<ASDRutum> mItemList;

    /**
     * Position of the last clicked row, starting at 0. Only the click handler reads it, to choose
     * which rows to rebind.
     */
    private int selected_position = 0;

    public AdapterRecycleSRuta() {
    }

    public AdapterRecycleSRuta(ArrayList<ASDRutum> list, SDRutasMainItem mainItem) {
        mItemList = list;
        mMainItem = mainItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recycle_srutas, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        viewHolder.bind(mItemList.get(position), mMainItem, position);
    }


    @Override
    public int getItemCount() {

        return mItemList == null ? 0 : mItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_ndireccion)
        TextView tv_ndireccion;

        @BindView(R.id.tv_referencia)
        TextView tv_referencia;

        @BindView(R.id.tv_zona)
        TextView tv_zona;

        @BindView(R.id.tv_ptraslado)
        TextView tv_ptraslado;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

            public void bind(ASDRutum ruta, SDRutasMainItem mMainItem, int position){
                // Example: item 3 gives "3 - " followed by the address. getItem must be non-null,
                // because toString is called on it.
                tv_ndireccion.setText(ruta.getItem().toString()+" - "+ruta.getDireccion());
                tv_referencia.setText(ruta.getReferenciaruta());
                tv_zona.setText(ruta.getZona());
                tv_ptraslado.setText(ruta.getPersonaltraslado());

                // Visibility is set in both branches because a recycled holder keeps the state of
                // its previous row. An empty value gives GONE, which also removes the line's
                // space, and any other value gives VISIBLE. Both fields must be non-null, because
                // length() is called on them.
                if (ruta.getPersonaltraslado().length()==0){
                    tv_ptraslado.setVisibility(View.GONE);
                }else {
                    tv_ptraslado.setVisibility(View.VISIBLE);
                }

                if (ruta.getReferenciaruta().length()==0){
                    tv_referencia.setVisibility(View.GONE);
                }else {
                    tv_referencia.setVisibility(View.VISIBLE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Hides the bind parameter with the live adapter position. NO_POSITION
                        // means the holder is no longer tied to a data item, so nothing happens.
                        int position = getAdapterPosition();

                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        notifyItemChanged(selected_position);
                        selected_position = getAdapterPosition();
                        notifyItemChanged(selected_position);
                        mMainItem.clickItem(ruta);

                    }
                });



            }
        }
    }
