/*
 * Listener contract: clickItem gets the chosen ASDRutum, and deleteItem also gets its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Serviciosdatos.ASDRutum;

public interface SDRutasMainItem {

    void clickItem(ASDRutum item);
    void deleteItem(ASDRutum item,int position);

}
