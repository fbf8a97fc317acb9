/*
 * Binds ASDPersonal records one-to-one, by position, onto rows showing name, primary phone,
 * secondary phone and a Picasso-loaded photo. bind fills the views and installs a new click
 * listener each time. That listener moves selected_position, rebinds the old and new rows, and
 * passes the record to the SDPersonalMainItem given to bind.
 */
package com.pelrarex.tmmanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.pelrarex.tmmanager.R;
import com.pelrarex.tmmanager.data.Get.Serviciosdatos.ASDPersonal;
import com.pelrarex.tmmanager.item.SDPersonalMainItem;

import java.util.ArrayList;

/**
 * Lists personal records with primary and secondary phones. A click reports the record to
 * SDPersonalMainItem. This adapter is not filterable: rows come straight from mItemList.
 */
public class AdapterRecycleSPersonal extends RecyclerView.Adapter<AdapterRecycleSPersonal.ViewHolder> {

    private SDPersonalMainItem mMainItem;
    private ArrayList<ASDPersonal> mItemList;



    /**
     * Row chosen by the last click, starting at 0. It is used only to pick which rows to rebind.
     */
    private int selected_position = 0;

    /**
     * With no list set, getItemCount returns 0, so no row is ever bound.
     */
    public AdapterRecycleSPersonal() {
    }

    public AdapterRecycleSPersonal(ArrayList<ASDPersonal> list, SDPersonalMainItem mainItem) {
        mItemList = list;
        mMainItem = mainItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recycle_spersonaltraslado, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // position always lies within 0 to size minus 1, because getItemCount reports the size of
        // this same list.
        viewHolder.bind(mItemList.get(position), mMainItem, position);
    }


    @Override
    public int getItemCount() {

        return mItemList == null ? 0 : mItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.siv_personal)
        ShapeableImageView siv_personal;

        @BindView(R.id.tv_datusuario)
        TextView tv_datusuario;

        @BindView(R.id.tv_tprincipal)
        TextView tv_tprincipal;

        @BindView(R.id.tv_tsecundario)
        TextView tv_tsecundario;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

            /**
             * Installs the click listener again on every rebind, so a recycled holder never
             * reports the record it showed before.
             */
            public void bind(ASDPersonal personal, SDPersonalMainItem mMainItem, int position){
                tv_datusuario.setText(personal.getDatusuario());
                tv_tprincipal.setText(personal.getTelefonoprincipal());
                tv_tsecundario.setText(personal.getTelefonosecundario());

                Picasso.get().load(personal.getFotourl()).into(siv_personal);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // This local hides the bind parameter and holds the live adapter position.
                        // It is NO_POSITION while the holder is being removed or an update is
                        // pending, and in that case the click is dropped.
                        int position = getAdapterPosition();

                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Rebinds the previous selection, then the clicked row, and only then
                        // reports the record.
                        notifyItemChanged(selected_position);
                        selected_position = getAdapterPosition();
                        notifyItemChanged(selected_position);
                        mMainItem.clickItem(personal);

                    }
                });
            }
        }
    }
