/*
 * Listener contract: clickItem gets the chosen AFMovile, and deleteItem also gets its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Flotamoviles.AFMovile;

public interface FlotaMovilesMainItem {

    void clickItem(AFMovile item);
    void deleteItem(AFMovile item,int position);

}
